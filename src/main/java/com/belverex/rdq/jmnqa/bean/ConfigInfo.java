/*
 * Serializable holder for two string config values, show_more_app and feedback; accessors pass
 * them through unchanged, and both stay null until set.
 */
package com.belverex.rdq.jmnqa.bean;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
    private String show_more_app ;
    private String feedback;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getShow_more_app() {
        return show_more_app;
    }

    public void setShow_more_app(String show_more_app) {
        this.show_more_app = show_more_app;
    }
}
