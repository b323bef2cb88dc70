/*
 * Gson target for an exchange reply: the status under "result" and the ads list under "info",
 * exposed read-only.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExchangeResponse {
    @SerializedName("result")
    private Status Result;
    @SerializedName("info")
    private ArrayList<ExchangeAds> ads;

    public Status getResult() {
        return Result;
    }

    public ArrayList<ExchangeAds> getAds() {
        return ads;
    }
}
