/*
 * Holds one event as Gson reads it from the events reply, each field filled from the JSON key
 * named in its SerializedName. There are only getters, so the values come from deserialization
 * alone.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

/**
 * One event card; fromDate starts with its "yyyy-MM-dd" date.
 */
public class EventInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("organizer")
    private String organizer;
    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("venue")
    private String venue;
    /**
     * This is an int, so a reply without the key leaves the fee at 0 rather than null.
     */
    @SerializedName("registrationFee")
    private int registrationFee;
    @SerializedName("contact")
    private String contact;
    /**
     * The URL is kept as text; nothing in this class loads it.
     */
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getVenue() {
        return venue;
    }

    public int getRegistrationFee() {
        return registrationFee;
    }

    public String getContact() {
        return contact;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }
}
