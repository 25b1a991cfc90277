/*
 * Holds one ethnic group from the ethnies lookup, filled by Gson through its field names.
 * ItemDetailActivity shows enom as the row title and localisation on an indented second line.
 */
package com.aldetra.provincesdugabon.models;

public class Ethnie {
    private String enom;
    private String localisation;

    public Ethnie() {
    }

    public Ethnie(String enom, String localisation) {
        this.enom = enom;
        this.localisation = localisation;
    }

    public String getEnom() {
        return enom;
    }

    public void setEnom(String enom) {
        this.enom = enom;
    }

    public String getLocalisation() {
        return localisation;
    }

    public void setLocalisation(String localisation) {
        this.localisation = localisation;
    }
}
