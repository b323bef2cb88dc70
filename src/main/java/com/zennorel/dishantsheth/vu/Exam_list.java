/*
 * A fragment that shows an exam schedule as a vertical list. onCreateView reads which exam to show
 * from the "exam" argument and starts with an empty list. onStart runs each time the fragment
 * becomes visible, and it loads the schedule from a JSON string in private SharedPreferences only
 * when that argument is "CAT1". It then sets a fresh ExamRecyclerAdapter. getExamSchedule turns
 * the stored JSON's "info" array into ExamInfo objects.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exam_list extends Fragment {
    private static String exam_pref_file_name = "exam";
    RecyclerView recyclerView;
    ArrayList<ExamInfo> data;
    public Exam_list() {

    }

    ExamRecyclerAdapter examRecyclerAdapter;
    String exam;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_list, container, false);
        // getArguments() must carry an "exam" string. With no arguments this line throws, and a
        // missing key leaves exam null, so onStart throws.
        exam = getArguments().getString("exam");
        recyclerView = (RecyclerView) view.findViewById(R.id.exam_recycler_view);
        data = new ArrayList<>();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any other value keeps the empty list from onCreateView, so the screen shows no rows.
        if(exam.equals("CAT1")) {
            data = getExamSchedule(getActivity().getApplicationContext());
        }
        examRecyclerAdapter = new ExamRecyclerAdapter(getActivity(),data);
        recyclerView.setAdapter(examRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public ArrayList<ExamInfo> getExamSchedule(Context context){
        ArrayList<ExamInfo> examInfos = new ArrayList<ExamInfo>();
        SharedPreferences preferences = context.getSharedPreferences(exam_pref_file_name, Context.MODE_PRIVATE);
        // If nothing is stored, or the text is not a JSON object holding an "info" array, the
        // JSONException is caught and the empty list is returned.
        String json = preferences.getString("exam","");
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("info");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject exam = jsonArray.getJSONObject(i);
                ExamInfo examInfo = new ExamInfo();
                // getString throws when a key is missing, which ends the loop. Entries already
                // added are kept and returned.
                examInfo.setExam_course(exam.getString("Course Title"));
                Log.i("title",exam.getString("Course Title"));
                examInfo.setExam_date(exam.getString("Exam Date"));
                examInfo.setExam_seat(exam.getString("Seat Location"));
                examInfo.setExam_time(exam.getString("Exam Time"));
                examInfo.setExam_venue(exam.getString("Venue"));
                examInfos.add(examInfo);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return examInfos;
    }

}
