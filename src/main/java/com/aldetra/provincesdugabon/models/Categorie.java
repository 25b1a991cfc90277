/*
 * Holds one category record from the categories endpoint. Gson fills the private fields by name,
 * so id_ru, titre, url and tb_name must match the JSON keys exactly. The empty constructor lets
 * Gson create instances, and every value is kept as text.
 */
package com.aldetra.provincesdugabon.models;

public class Categorie {

    private String id_ru;
    private String titre;
    private String url;
    private String tb_name;

    public Categorie() {
    }

    public Categorie(String id_ru, String titre, String url, String tb_name) {
        this.id_ru = id_ru;
        this.titre = titre;
        this.url = url;
        this.tb_name = tb_name;
    }

    public String getId_ru() {
        return id_ru;
    }

    public void setId_ru(String id_ru) {
        this.id_ru = id_ru;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTb_name() {
        return tb_name;
    }

    public void setTb_name(String tb_name) {
        this.tb_name = tb_name;
    }
}
