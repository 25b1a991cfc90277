package com.aldetra.provincesdugabon.models;

/**
 * Gson model of a data source: its name, its address and the address of its favicon.
 */
public class Sources {
    /**
     * Gson fills these by name from the JSON keys nom, url and favicon.
     */
    private String nom;
    private String url;
    private String favicon;

    public Sources() {
    }

    public String getNom() {
        return nom;
    }

    public String getUrl() {
        return url;
    }

    public String getFavicon() {
        return favicon;
    }
}
