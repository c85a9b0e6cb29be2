/*
 * Holds one selectable record item: an int image value, the text shown beneath it and a selection
 * flag that callers switch through setSelect.
 */
package com.belverex.rdq.jmnqa.bean;

public class RecordBean {
    private int imageSrc;
    private String bottomText;
    private boolean isSelect;

    public int getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
