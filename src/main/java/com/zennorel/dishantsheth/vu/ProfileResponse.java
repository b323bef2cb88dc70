/*
 * Gson target for a profile reply: 'result' is read into a Status and 'info' into ProfileInfo, and
 * each stays null if the JSON lacks that key.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("result")
    private Status Result;

    @SerializedName("info")
    private ProfileInfo profileInfo;

    public Status getResult() {
        return Result;
    }

    public void setResult(Status result) {
        Result = result;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }
}
