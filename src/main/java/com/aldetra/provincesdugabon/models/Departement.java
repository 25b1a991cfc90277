/*
 * Holds one department row from the departements lookup. Gson fills it through its field names, so
 * these must match the JSON keys. ItemDetailActivity shows only dnom and numbers the rows itself,
 * and the ids are kept as text.
 */
package com.aldetra.provincesdugabon.models;

public class Departement {
    private String id_dep;
    private String dnom;
    private String id_prov;

    public Departement() {
    }

    public Departement(String id_dep, String dnom, String id_prov) {
        this.id_dep = id_dep;
        this.dnom = dnom;
        this.id_prov = id_prov;
    }

    public String getId_dep() {
        return id_dep;
    }

    public void setId_dep(String id_dep) {
        this.id_dep = id_dep;
    }

    public String getDnom() {
        return dnom;
    }

    public void setDnom(String dnom) {
        this.dnom = dnom;
    }

    public String getId_prov() {
        return id_prov;
    }

    public void setId_prov(String id_prov) {
        this.id_prov = id_prov;
    }
}
