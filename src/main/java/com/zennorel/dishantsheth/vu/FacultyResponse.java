package com.zennorel.dishantsheth.vu;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Faculty reply. FacultySearch caches it whole with Gson and reads the list back from "info".
 */
public class FacultyResponse {
    /**
     * There is no getter; Gson reads and writes this field by reflection.
     */
    @SerializedName("info")
    private ArrayList<FacultyListValue> facultyListValues;
}
