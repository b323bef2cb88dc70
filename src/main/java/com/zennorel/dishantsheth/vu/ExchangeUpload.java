/*
 * Holds one ad's poster name, registration number, description and phone number as text. Gson
 * writes and reads these fields under the short JSON keys name, regno, desc and phone, not under
 * the field names.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class ExchangeUpload {
    @SerializedName("name")
    private String ad_name;
    @SerializedName("regno")
    private String ad_regno;
    @SerializedName("desc")
    private String ad_desc;
    @SerializedName("phone")
    private String ad_phone;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_regno() {
        return ad_regno;
    }

    public void setAd_regno(String ad_regno) {
        this.ad_regno = ad_regno;
    }

    public String getAd_desc() {
        return ad_desc;
    }

    public void setAd_desc(String ad_desc) {
        this.ad_desc = ad_desc;
    }

    public String getAd_phone() {
        return ad_phone;
    }

    public void setAd_phone(String ad_phone) {
        this.ad_phone = ad_phone;
    }
}
