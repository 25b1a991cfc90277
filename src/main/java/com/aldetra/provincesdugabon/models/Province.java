/*
 * Holds one province record returned by listProv. Gson maps each JSON key to the field of the same
 * name, so renaming a field breaks that mapping for that key. Area and population are held as text
 * like the ids, so any arithmetic on them needs parsing first. Gson can build instances through
 * the no-argument constructor.
 */
package com.aldetra.provincesdugabon.models;

public class Province {
    private String id_prov;
    private String code;
    private String pnom;
    private String superficie;
    private String population;

    public Province() {
    }

    public Province(String id_prov, String code, String pnom, String superficie, String population) {
        this.id_prov = id_prov;
        this.code = code;
        this.pnom = pnom;
        this.superficie = superficie;
        this.population = population;
    }

    public String getId_prov() {
        return id_prov;
    }

    public void setId_prov(String id_prov) {
        this.id_prov = id_prov;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPnom() {
        return pnom;
    }

    public void setPnom(String pnom) {
        this.pnom = pnom;
    }

    public String getSuperficie() {
        return superficie;
    }

    public void setSuperficie(String superficie) {
        this.superficie = superficie;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }
}
