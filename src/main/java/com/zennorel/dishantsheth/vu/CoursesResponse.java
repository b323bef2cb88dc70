/*
 * Gson wrapper for a courses reply: the "result" key goes into a Status and the "info" array into
 * a list of CoursesInfo, one element per array entry.
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CoursesResponse {
    @SerializedName("result")
    private Status Result;
    @SerializedName("info")
    private ArrayList<CoursesInfo> coursesInfos;

    public Status getResult() {
        return Result;
    }

    public void setResult(Status result) {
        Result = result;
    }

    public ArrayList<CoursesInfo> getCoursesInfos() {
        return coursesInfos;
    }

    public void setCoursesInfos(ArrayList<CoursesInfo> coursesInfos) {
        this.coursesInfos = coursesInfos;
    }
}
