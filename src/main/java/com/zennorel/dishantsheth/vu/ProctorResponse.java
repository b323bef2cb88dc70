/*
 * Gson target for a proctor reply: the JSON 'result' object is read into a Status and 'info' into
 * ProctorDetails, and either one stays null when its key is absent.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class ProctorResponse {

    @SerializedName("result")
    private Status Result;

    @SerializedName("info")
    private ProctorDetails proctorDetails;

    public Status getResult() {
        return Result;
    }

    public void setResult(Status result) {
        Result = result;
    }

    public ProctorDetails getProctorDetails() {
        return proctorDetails;
    }

    public void setProctorDetails(ProctorDetails proctorDetails) {
        this.proctorDetails = proctorDetails;
    }
}
