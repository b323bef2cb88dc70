package com.zennorel.dishantsheth.vu;

/**
 * One occasion of the academic calendar and its date.
 */
public class CalendarEvent {
    /**
     * Both are kept as strings and shown as given; nothing here parses the date.
     */
    private String occasion;
    private String date;

    public String getOccasion() {
        return occasion;
    }

    public void setOccasion(String occasion) {
        this.occasion = occasion;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
