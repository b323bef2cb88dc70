package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * Timetable reply: a Status under "result" and the week under "info".
 */
public class TimetableResponse {
    @SerializedName("result")
    private Status Result;
    /**
     * LoadingScreen stores only this week, not the Status.
     */
    @SerializedName("info")
    private WeekDetails weekDetails;

    public Status getResult() {
        return Result;
    }

    public WeekDetails getWeekDetails() {
        return weekDetails;
    }
}
