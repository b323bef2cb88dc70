/*
 * Generic Gson holder for a reply whose "Data" key is parsed into any type T and whose "Title"
 * string is kept as the semester.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

public class CalendarResponse<T> {

    @SerializedName("Data")
    private T calendar_info;

    @SerializedName("Title")
    private String semester;

    public T getCalendar_info() {
        return calendar_info;
    }

    public void setCalendar_info(T calendar_info) {
        this.calendar_info = calendar_info;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
