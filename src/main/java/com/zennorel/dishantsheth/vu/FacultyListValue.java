/*
 * Gson model for one faculty record, with plain getters and setters for every field. Each
 * @SerializedName ties a field to the JSON key of the same name. FacultySearch builds raw
 * instances by hand from cached JSON, then filters them on name and venue and sorts them by name.
 * @Expose only changes anything when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type parameter only types emp_open_hours, so the caller picks the shape that value takes;
 * FacultySearch uses the raw type.
 */
public class FacultyListValue<T> {

    @SerializedName("emp_name")
    @Expose
    private String emp_name;
    @SerializedName("emp_designation")
    @Expose
    private String emp_designation;
    @SerializedName("emp_email")
    @Expose
    private String emp_email;
    @SerializedName("emp_id")
    @Expose
    private String emp_id;

    /**
     * Holds whatever the JSON open-hours value is mapped to, typed by T; it stays null unless
     * setEmp_open_hours is called, and FacultySearch never calls it.
     */
    @SerializedName("emp_open_hours")
    @Expose
    private T emp_open_hours;

    @SerializedName("emp_school")
    @Expose
    private String emp_school;
    @SerializedName("emp_venue")
    @Expose
    private String emp_venue;
    @SerializedName("emp_phone")
    @Expose
    private String emp_phone;

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getEmp_designation() {
        return emp_designation;
    }

    public void setEmp_designation(String emp_designation) {
        this.emp_designation = emp_designation;
    }

    public String getEmp_email() {
        return emp_email;
    }

    public void setEmp_email(String emp_email) {
        this.emp_email = emp_email;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public T getEmp_open_hours() {
        return emp_open_hours;
    }

    public void setEmp_open_hours(T emp_open_hours) {
        this.emp_open_hours = emp_open_hours;
    }

    public String getEmp_school() {
        return emp_school;
    }

    public void setEmp_school(String emp_school) {
        this.emp_school = emp_school;
    }

    public String getEmp_venue() {
        return emp_venue;
    }

    public void setEmp_venue(String emp_venue) {
        this.emp_venue = emp_venue;
    }

    public String getEmp_phone() {
        return emp_phone;
    }

    public void setEmp_phone(String emp_phone) {
        this.emp_phone = emp_phone;
    }
}
