/*
 * Maps the stored timetable JSON object, keyed by three-letter day names, to one DayDetails field
 * per day. getTimetable in UpcomingClass builds one with Gson from the same string it walks with
 * JSONObject. The keys are the ones getDay produces, and a day absent from the JSON leaves its
 * field null after Gson parsing.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class WeekDetails {

    /**
     * Each SerializedName must match its day key exactly, such as "MON", or Gson leaves that day
     * null.
     */
    @SerializedName("MON")
    private DayDetails monday;

    @SerializedName("TUE")
    private DayDetails tuesday;

    @SerializedName("WED")
    private DayDetails wednesday;

    @SerializedName("THU")
    private DayDetails thursday;

    @SerializedName("FRI")
    private DayDetails friday;

    @SerializedName("SAT")
    private DayDetails saturday;

    @SerializedName("SUN")
    private DayDetails sunday;

    public DayDetails getMonday() {
        return monday;
    }

    public void setMonday(DayDetails monday) {
        this.monday = monday;
    }

    public DayDetails getTuesday() {
        return tuesday;
    }

    public void setTuesday(DayDetails tuesday) {
        this.tuesday = tuesday;
    }

    public DayDetails getWednesday() {
        return wednesday;
    }

    public void setWednesday(DayDetails wednesday) {
        this.wednesday = wednesday;
    }

    public DayDetails getThursday() {
        return thursday;
    }

    public void setThursday(DayDetails thursday) {
        this.thursday = thursday;
    }

    public DayDetails getFriday() {
        return friday;
    }

    public void setFriday(DayDetails friday) {
        this.friday = friday;
    }

    public DayDetails getSaturday() {
        return saturday;
    }

    public void setSaturday(DayDetails saturday) {
        this.saturday = saturday;
    }

    public DayDetails getSunday() {
        return sunday;
    }

    public void setSunday(DayDetails sunday) {
        this.sunday = sunday;
    }
}
