/*
 * Holds one faculty member's details as Gson parses them from a JSON object, with each field
 * filled from the key in its SerializedName annotation. Every field is a String with a plain
 * getter and setter, and a key absent from the JSON leaves its field null.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class ProctorDetails {

    /**
     * Gson matches these keys exactly, spaces and case included, so they must equal the names in
     * the JSON; the Java field names play no part in parsing.
     */
    @SerializedName("Faculty ID")
    private String proctor_id;


    @SerializedName("Faculty Name")
    private String proctor_name;

    @SerializedName("Faculty Designation")
    private String proctor_designation;

    @SerializedName("School")
    private String proctor_school;

    @SerializedName("Cabin")
    private String proctor_cabin;

    @SerializedName("Faculty Department")
    private String proctor_department;

    @SerializedName("Faculty Email")
    private String proctor_email;

    /**
     * Unlike the other keys, 'intercom' is lowercase, and a key that differs only in case would
     * not match.
     */
    @SerializedName("Faculty intercom")
    private String proctor_intercom;

    @SerializedName("Faculty Mobile Number")
    private String proctor_mobile;




    /**
     * The accessors only read or write the fields, with no checks or conversions.
     */
    public String getProctor_id() {
        return proctor_id;
    }

    public void setProctor_id(String proctor_id) {
        this.proctor_id = proctor_id;
    }

    public String getProctor_name() {
        return proctor_name;
    }

    public void setProctor_name(String proctor_name) {
        this.proctor_name = proctor_name;
    }

    public String getProctor_designation() {
        return proctor_designation;
    }

    public void setProctor_designation(String proctor_designation) {
        this.proctor_designation = proctor_designation;
    }

    public String getProctor_school() {
        return proctor_school;
    }

    public void setProctor_school(String proctor_school) {
        this.proctor_school = proctor_school;
    }

    public String getProctor_cabin() {
        return proctor_cabin;
    }

    public void setProctor_cabin(String proctor_cabin) {
        this.proctor_cabin = proctor_cabin;
    }

    public String getProctor_department() {
        return proctor_department;
    }

    public void setProctor_department(String proctor_department) {
        this.proctor_department = proctor_department;
    }

    public String getProctor_email() {
        return proctor_email;
    }

    public void setProctor_email(String proctor_email) {
        this.proctor_email = proctor_email;
    }

    public String getProctor_intercom() {
        return proctor_intercom;
    }

    public void setProctor_intercom(String proctor_intercom) {
        this.proctor_intercom = proctor_intercom;
    }

    public String getProctor_mobile() {
        return proctor_mobile;
    }

    public void setProctor_mobile(String proctor_mobile) {
        this.proctor_mobile = proctor_mobile;
    }
}
