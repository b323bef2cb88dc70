/*
 * Pairs a registration number and password that Gson serializes under the keys regno and password;
 * only the number has a getter.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("regno")
    private String regno;

    @SerializedName("password")
    private String password;

    public User(String regno, String password) {
        this.regno = regno;
        this.password = password;
    }

    public String getRegno()
    {
        return this.regno;
    }
}
