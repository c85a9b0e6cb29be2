package com.belverex.rdq.jmnqa.bean;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The record of one day, keyed by its "yyyy-MM-dd" date. The String fields are "" when unset,
 * because the fragments compare them with equals. Their values are the English option words, for
 * example flow "Light", mood "I'm   OK" or symptom "Tender   Breasts" (triple spaces included).
 */
public class SymptomBean extends DataSupport {
    private String date = "";
    private String flow = "";
    private String sex = "";
    private String mood = "";
    private String leucorrhea = "";
    private String notes = "";
    private List<String> symptoms;
    private List<String> medicines;
    /**
     * True when the day was recorded inside a period.
     */
    private boolean isPeriod;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getLeucorrhea() {
        return leucorrhea;
    }

    public void setLeucorrhea(String leucorrhea) {
        this.leucorrhea = leucorrhea;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(List<String> symptoms) {
        this.symptoms = symptoms;
    }

    public List<String> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<String> medicines) {
        this.medicines = medicines;
    }

    public boolean isPeriod() {
        return isPeriod;
    }

    public void setPeriod(boolean period) {
        isPeriod = period;
    }
}
