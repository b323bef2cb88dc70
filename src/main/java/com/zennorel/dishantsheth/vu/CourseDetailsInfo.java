/*
 * Plain Gson model for one course entry, mapping the keys "Sl.No", "CourseCode", "CourseTitle",
 * "CourseType", "Slot", "FacultyName" and "ClassNbr" onto string fields, each with a getter and a
 * setter.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class CourseDetailsInfo {
    /**
     * Keys here have no spaces, unlike the matching keys in CoursesInfo such as "Course Code", so
     * the two classes read differently shaped JSON.
     */
    @SerializedName("Sl.No")
    private String serial_no;
    @SerializedName("CourseCode")
    private String course_code;
    @SerializedName("CourseTitle")
    private String course_title;
    @SerializedName("CourseType")
    private String course_type;
    @SerializedName("Slot")
    private String course_slot;
    @SerializedName("FacultyName")
    private String course_faculty;
    /**
     * Kept as a string like every other field here; its key is the same "ClassNbr" that
     * DetailedAttendance reads by hand from each attendance record's "details" object.
     */
    @SerializedName("ClassNbr")
    private String class_number;

    public String getClass_number() {
        return class_number;
    }

    public void setClass_number(String class_number) {
        this.class_number = class_number;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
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

    public String getCourse_slot() {
        return course_slot;
    }

    public void setCourse_slot(String course_slot) {
        this.course_slot = course_slot;
    }

    public String getCourse_faculty() {
        return course_faculty;
    }

    public void setCourse_faculty(String course_faculty) {
        this.course_faculty = course_faculty;
    }
}
