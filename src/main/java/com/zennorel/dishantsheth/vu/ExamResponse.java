/*
 * Gson target for an exam reply: the status object under "result" and the list of ExamInfo entries
 * under "info".
 */
package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExamResponse {
    @SerializedName("result")
    private Status Result;
    @SerializedName("info")
    private ArrayList<ExamInfo> examInfos;

    public Status getResult() {
        return Result;
    }

    public void setResult(Status result) {
        Result = result;
    }

    public ArrayList<ExamInfo> getExamInfos() {
        return examInfos;
    }

    public void setExamInfos(ArrayList<ExamInfo> examInfos) {
        this.examInfos = examInfos;
    }
}
