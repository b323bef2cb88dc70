package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * The "result" of every reply: code 200 when the request went well, and the server's message.
 */
public class Status {
    /**
     * code is 0 when "code" is missing, and no caller treats 0 as success.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
