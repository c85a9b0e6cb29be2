/*
 * Plain holder for a camera tip: title and content text, two int photo values and an isAllTrue
 * flag, each stored and returned unchanged through its accessors.
 */
package com.belverex.rdq.jmnqa.bean;

public class CameraSkillBean {
    private String content;
    private String title;
    private int firstPhoto;
    private int secondPhoto;
    /**
     * Exposed as isAllTrue and setAllTrue, the boolean-property naming that drops the is prefix in
     * the setter.
     */
    private boolean isAllTrue;

    public boolean isAllTrue() {
        return isAllTrue;
    }

    public void setAllTrue(boolean allTrue) {
        isAllTrue = allTrue;
    }

    public int getFirstPhoto() {
        return firstPhoto;
    }

    public void setFirstPhoto(int firstPhoto) {
        this.firstPhoto = firstPhoto;
    }

    public int getSecondPhoto() {
        return secondPhoto;
    }

    public void setSecondPhoto(int secondPhoto) {
        this.secondPhoto = secondPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
