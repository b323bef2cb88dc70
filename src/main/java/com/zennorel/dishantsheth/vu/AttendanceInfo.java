/*
 * Holds one course's attendance record: the course identity fields, the attended and total class
 * counts with their percentage, a nested details object and a per-day list. Gson fills it from the
 * attendance reply, matching the snake_case fields by name and the annotated ones by their JSON
 * keys, while AttendanceOverview fills the flat fields by hand through the setters.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceInfo {

    /**
     * Gson matches unannotated fields by their exact name, so renaming any of these fields changes
     * which JSON key fills it.
     */
    private String class_number;

    private String course_title;

    private String course_venue;

    private String course_faculty;

    private String course_code;

    private String course_type;

    /**
     * Filled only by Gson; the hand-built records in AttendanceOverview copy the details values
     * into the flat fields instead and never set this.
     */
    @SerializedName("details")
    private CourseDetailsInfo courseDetailsInfo;



    public String getClass_number() {
        return class_number;
    }

    public void setClass_number(String class_number) {
        this.class_number = class_number;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_venue() {
        return course_venue;
    }

    public void setCourse_venue(String course_venue) {
        this.course_venue = course_venue;
    }

    public String getCourse_faculty() {
        return course_faculty;
    }

    public void setCourse_faculty(String course_faculty) {
        this.course_faculty = course_faculty;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public ArrayList<DailyAttendanceInfo> getDailyAttendanceInfos() {
        return dailyAttendanceInfos;
    }

    public void setDailyAttendanceInfos(ArrayList<DailyAttendanceInfo> dailyAttendanceInfos) {
        this.dailyAttendanceInfos = dailyAttendanceInfos;
    }

    @SerializedName("daily_attendance")
    private ArrayList<DailyAttendanceInfo> dailyAttendanceInfos;

    public int getAttended_classes() {
        return attended_classes;
    }

    public void setAttended_classes(int attended_classes) {
        this.attended_classes = attended_classes;
    }

    public int getTotal_classes() {
        return total_classes;
    }

    public void setTotal_classes(int total_classes) {
        this.total_classes = total_classes;
    }

    /**
     * Compared against 75 by the overview adapter to choose the green or red row, and rounded up
     * for display by the row holders.
     */
    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public CourseDetailsInfo getCourseDetailsInfo() {
        return courseDetailsInfo;
    }

    public void setCourseDetailsInfo(CourseDetailsInfo courseDetailsInfo) {
        this.courseDetailsInfo = courseDetailsInfo;
    }

    /**
     * Primitive fields keep their default of 0 when the key is absent from the JSON.
     */
    @SerializedName("attended_classes")
    private int attended_classes;

    @SerializedName("total_classes")
    private int total_classes;

    @SerializedName("percentage")
    private double percentage;

}
