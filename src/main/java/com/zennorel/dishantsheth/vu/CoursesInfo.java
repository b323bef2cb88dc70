/*
 * Holds one course row as Gson reads it from JSON keys that contain spaces, such as "Course Code"
 * and "Faculty Name", with every value kept as a string. Besides the parsed fields it carries a
 * grade that the CGPA adapter reads to choose a colour. DetailedAttendance fills a few of these
 * fields by hand, using the same key names, when it parses the stored course JSON.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class CoursesInfo {
    @SerializedName("Sl.No")
    private String serial_no;
    /**
     * DetailedAttendance trims this value before comparing it with the attendance record's class
     * number, so leading or trailing spaces here do not stop a match.
     */
    @SerializedName("Class Nbr")
    private String class_number;
    @SerializedName("Course Code")
    private String course_code;
    @SerializedName("Course Title")
    private String course_title;
    @SerializedName("Course Type")
    private String course_type;
    /**
     * L, T, P, J and C are each kept as separate text fields; the CGPA adapter shows C as the
     * credit count.
     */
    @SerializedName("L")
    private String l_component;
    @SerializedName("T")
    private String t_component;
    @SerializedName("P")
    private String p_component;
    @SerializedName("J")
    private String j_component;
    @SerializedName("C")
    private String c_component;
    @SerializedName("Course Option")
    private String course_option;
    /**
     * Slot and venue are kept as raw text; DetailedAttendance copies Venue onto the attendance
     * details by matching class number.
     */
    @SerializedName("Slot")
    private String course_slot;
    @SerializedName("Venue")
    private String course_venue;
    /**
     * Faculty name as received; DetailedAttendance trims prefixes and tags from a separate copy
     * read from the attendance JSON, not from this field.
     */
    @SerializedName("Faculty Name")
    private String course_faculty;
    @SerializedName("Status")
    private String course_status;
    @SerializedName("Ref.No")
    private String ref_no;

    private String grade;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }


    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getClass_number() {
        return class_number;
    }

    public void setClass_number(String class_number) {
        this.class_number = class_number;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getL_component() {
        return l_component;
    }

    public void setL_component(String l_component) {
        this.l_component = l_component;
    }

    public String getT_component() {
        return t_component;
    }

    public void setT_component(String t_component) {
        this.t_component = t_component;
    }

    public String getP_component() {
        return p_component;
    }

    public void setP_component(String p_component) {
        this.p_component = p_component;
    }

    public String getJ_component() {
        return j_component;
    }

    public void setJ_component(String j_component) {
        this.j_component = j_component;
    }

    public String getC_component() {
        return c_component;
    }

    public void setC_component(String c_component) {
        this.c_component = c_component;
    }

    public String getCourse_option() {
        return course_option;
    }

    public void setCourse_option(String course_option) {
        this.course_option = course_option;
    }

    public String getCourse_slot() {
        return course_slot;
    }

    public void setCourse_slot(String course_slot) {
        this.course_slot = course_slot;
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

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }
}
