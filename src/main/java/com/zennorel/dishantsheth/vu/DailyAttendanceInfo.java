/*
 * Holds one day's attendance entry (serial number, date, slot, day and timing, and status), all as
 * strings under JSON keys with spaces such as "Attendance Date".
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class DailyAttendanceInfo {
    @SerializedName("Sl.No")
    private String serial_no;
    /**
     * The date stays as text exactly as received; nothing here parses or sorts it.
     */
    @SerializedName("Attendance Date")
    private String attendance_date;
    @SerializedName("Attendance Slot")
    private String attendance_Slot;
    @SerializedName("Day And Timing")
    private String day_and_timing;
    /**
     * DetailedAttendance fills each field with getString on these same keys, so a missing key
     * throws and stops parsing of the remaining entries.
     */
    @SerializedName("Attendance Status")
    private String attendance_status;

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    public String getAttendance_Slot() {
        return attendance_Slot;
    }

    public void setAttendance_Slot(String attendance_Slot) {
        this.attendance_Slot = attendance_Slot;
    }

    public String getDay_and_timing() {
        return day_and_timing;
    }

    public void setDay_and_timing(String day_and_timing) {
        this.day_and_timing = day_and_timing;
    }

    public String getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(String attendance_status) {
        this.attendance_status = attendance_status;
    }
}
