/*
 * Holds three text variants for a home photo entry, enText, zhText and allText, each stored and
 * returned unchanged by its accessors.
 */
package com.belverex.rdq.jmnqa.bean;

public class HomePhotoBean {
    private String enText;
    private String zhText;
    private String allText;

    public String getEnText() {
        return enText;
    }

    public void setEnText(String enText) {
        this.enText = enText;
    }

    public String getZhText() {
        return zhText;
    }

    public void setZhText(String zhText) {
        this.zhText = zhText;
    }

    public String getAllText() {
        return allText;
    }

    public void setAllText(String allText) {
        this.allText = allText;
    }
}
