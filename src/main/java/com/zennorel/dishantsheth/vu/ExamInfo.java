/*
 * Holds one exam entry: course title, date, time, venue and seat, all as text. Through
 * @SerializedName, Gson fills the fields from JSON keys that contain spaces, such as "Exam Date".
 * The setters also let code build entries by hand from the same keys.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class ExamInfo {
    @SerializedName("Course Title")
    private String exam_course;
    /**
     * The exam adapter splits this on "-" into day, short English month and year.
     */
    @SerializedName("Exam Date")
    private String exam_date;
    @SerializedName("Exam Time")
    private String exam_time;
    @SerializedName("Venue")
    private String exam_venue;
    @SerializedName("Seat Location")
    private String exam_seat;

    public String getExam_course() {
        return exam_course;
    }

    public void setExam_course(String exam_course) {
        this.exam_course = exam_course;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getExam_venue() {
        return exam_venue;
    }

    public void setExam_venue(String exam_venue) {
        this.exam_venue = exam_venue;
    }

    public String getExam_seat() {
        return exam_seat;
    }

    public void setExam_seat(String exam_seat) {
        this.exam_seat = exam_seat;
    }
}
