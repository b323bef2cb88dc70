/*
 * Gson target for the attendance reply: the "result" key fills the status and "info" fills the
 * list of per-course AttendanceInfo records.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceResponse {

    public Status getResult() {
        return Result;
    }

    public void setResult(Status result) {
        Result = result;
    }

    public ArrayList<AttendanceInfo> getAttendanceInfos() {
        return attendanceInfos;
    }

    public void setAttendanceInfos(ArrayList<AttendanceInfo> attendanceInfos) {
        this.attendanceInfos = attendanceInfos;
    }

    @SerializedName("result")
    private Status Result;

    /**
     * Null, not empty, when the reply has no "info" key.
     */
    @SerializedName("info")
    private ArrayList<AttendanceInfo> attendanceInfos;


}
