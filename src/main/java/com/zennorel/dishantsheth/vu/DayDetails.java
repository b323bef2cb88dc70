package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * One day of the timetable: the slots "1" to "15", each a String for a free hour or an object with
 * "code", "type", "slot" and "class" for a class. Gson keeps either shape when it writes the day
 * back out.
 */
public class DayDetails {
    /**
     * The slots are Object because each may be a string or an object. Gson reads an object into a
     * map, so readers must check the type before casting.
     */
    @SerializedName("1")
    private Object slot1;
    @SerializedName("2")
    private Object slot2;
    @SerializedName("3")
    private Object slot3;
    @SerializedName("4")
    private Object slot4;
    @SerializedName("5")
    private Object slot5;
    @SerializedName("6")
    private Object slot6;
    @SerializedName("7")
    private Object slot7;
    @SerializedName("8")
    private Object slot8;
    @SerializedName("9")
    private Object slot9;
    @SerializedName("10")
    private Object slot10;
    @SerializedName("11")
    private Object slot11;
    @SerializedName("12")
    private Object slot12;
    @SerializedName("13")
    private Object slot13;
    @SerializedName("14")
    private Object slot14;
    @SerializedName("15")
    private Object slot15;
}
