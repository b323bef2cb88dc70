package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Events reply: a Status under "result" and the events under "info".
 */
public class EventResponse {
    @SerializedName("result")
    private Status status;
    /**
     * This is null when "info" is absent, not an empty list.
     */
    @SerializedName("info")
    private List<EventInfo> eventInfos;

    public Status getStatus() {
        return status;
    }

    public List<EventInfo> getEventInfos() {
        return eventInfos;
    }
}
