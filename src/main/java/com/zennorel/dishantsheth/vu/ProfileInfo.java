package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * The student's profile, of which the app keeps the name.
 */
public class ProfileInfo {
    /**
     * Only "name" is mapped; Gson skips any other profile keys.
     */
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
