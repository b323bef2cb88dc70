package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * One ad of the exchange, under the keys that ExchangeUpload posts.
 */
public class ExchangeAds {
    @SerializedName("name")
    private String name;
    /**
     * regno is a string, kept as the server sends it; nothing here checks its form.
     */
    @SerializedName("regno")
    private String regno;
    @SerializedName("desc")
    private String desc;

    public String getName() {
        return name;
    }

    public String getRegno() {
        return regno;
    }

    public String getDesc() {
        return desc;
    }
}
