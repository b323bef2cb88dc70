/*
 * Plain mutable model for one course's details, with getters and setters for every field and no
 * logic between them. Under Gson's default naming, the JSON keys code, type, slot and class go
 * into the course_ fields through @SerializedName, and the other fields match by their own names.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a course's timetable and attendance details.
 */
public class HourDetails {

    private int attended;
    private String classNbr;
    private int total;
    @SerializedName("code")
    private String course_code;
    @SerializedName("type")
    private String course_type;
    @SerializedName("slot")
    private String course_slot;
    /**
     * "class" is a Java keyword, so the field needs another name and the annotation maps the JSON
     * key to it.
     */
    @SerializedName("class")
    private String course_class;
    private String course_name;
    private String course_time;
    private String course_faculty;
    /**
     * Kept as a separate double; nothing here derives it from attended and total.
     */
    private double course_attendance;

    public int getAttended() {
        return attended;
    }

    public void setAttended(int attended) {
        this.attended = attended;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Leaves strings null and numbers 0, so every value comes from setters or deserialization.
     */
    public HourDetails() {
    }

    /**
     * Sets only the eight course fields; attended, total and classNbr keep their defaults of 0, 0
     * and null until their setters run.
     */
    public HourDetails(String course_code, String course_type, String course_slot, String course_class, String course_name, String course_time, String course_faculty, double course_attendance) {
        this.course_code = course_code;
        this.course_type = course_type;
        this.course_slot = course_slot;
        this.course_class = course_class;
        this.course_name = course_name;
        this.course_time = course_time;
        this.course_faculty = course_faculty;
        this.course_attendance = course_attendance;
    }

    public String getClassNbr() {
        return classNbr;
    }

    public void setClassNbr(String classNbr) {
        this.classNbr = classNbr;
    }

    public double getCourse_attendance() {
        return course_attendance;
    }

    public void setCourse_attendance(double course_attendance) {
        this.course_attendance = course_attendance;
    }

    public String getCourse_faculty() {
        return course_faculty;
    }

    public void setCourse_faculty(String course_faculty) {
        this.course_faculty = course_faculty;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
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

    public String getCourse_slot() {
        return course_slot;
    }

    public void setCourse_slot(String course_slot) {
        this.course_slot = course_slot;
    }

    public String getCourse_class() {
        return course_class;
    }

    public void setCourse_class(String course_class) {
        this.course_class = course_class;
    }
}
