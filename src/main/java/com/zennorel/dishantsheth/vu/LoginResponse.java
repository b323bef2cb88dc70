package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sign-in: only the Status under "result".
 */
public class LoginResponse {
    /**
     * Gson maps this field by the annotation, so the Java field name doesn't matter.
     */
    @SerializedName("result")
    private Status Result;

    public Status getResult() {
        return Result;
    }
}
