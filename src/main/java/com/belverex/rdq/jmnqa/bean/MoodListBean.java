package com.belverex.rdq.jmnqa.bean;

/**
 * One entry of a record row: an icon and its word. Type 1 is a normal entry, type 2 the notes.
 * The mood "ad" marks a placeholder without an image.
 */
public class MoodListBean {
    private int imageSrc;
    private int type;
    private String mood;

    public int getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }
}
