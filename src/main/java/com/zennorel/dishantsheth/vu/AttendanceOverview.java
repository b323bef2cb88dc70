/*
 * Shows the cached attendance of each course as a list and opens the detailed view of a tapped
 * course. onCreate sets up the toolbar and navigation drawer, and onStart rebuilds the list from
 * the JSON stored under the "attendance" key of the "attendance" preferences, parsing it by hand
 * into AttendanceInfo records. Back always returns to MainActivity as the root of a fresh task.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceOverview extends AppCompatActivity {

    /**
     * Preferences file read by readFromPreferences; the attendance cache lives in a separate file.
     */
    private static String shared_pref_file_name = "credentials";
    private static String attendance_pref_file_name = "attendance";

    Toolbar toolbar;
    RecyclerView recyclerView;
    ApiInterface apiInterface;
    ArrayList<AttendanceInfo> data;
    AttendanceOverviewRecyclerAdapter attendanceOverviewRecyclerAdapter;
    private LoadingScreen loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Orientation Portrait only
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /*Disable Animation*/
        overridePendingTransition(0,0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_overview);

        //find view by Id
        recyclerView = (RecyclerView) findViewById(R.id.attendance_overview_recycler_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Attendance");

        nav_draw nav_draw = (nav_draw)getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        nav_draw.setUp(R.id.nav_draw,(DrawerLayout)findViewById(R.id.draw_layout),toolbar);

        // Replaced in onStart before the adapter is built, so this empty list only covers the gap
        // until then.
        data = new ArrayList<>();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Done in onStart rather than onCreate so that returning to this screen rereads the
        // preferences and shows the latest cache.
        data = getattendance(getApplicationContext());

        // A fresh adapter per start wraps the new list; the click handler passes the course's
        // class number and the tag "overview" to DetailedAttendance.
        attendanceOverviewRecyclerAdapter = new AttendanceOverviewRecyclerAdapter(getApplicationContext(), data, new AttendanceOverviewRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AttendanceInfo attendanceInfo) {
                String classNbr = attendanceInfo.getClass_number();
                Intent intent = new Intent(getApplicationContext(), DetailedAttendance.class);
                intent.putExtra("classNbr", classNbr);
                intent.putExtra("calling", "overview");
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(attendanceOverviewRecyclerAdapter);
    }


    // Function to get attendance from shared preferences
    public ArrayList<AttendanceInfo> getattendance(Context context) {

        // Every failure below is caught, so the caller gets an empty list when nothing is stored
        // (the default cannot be parsed as an object) and a partial list when a later entry lacks
        // a key.
        ArrayList<AttendanceInfo> attendanceInfos = new ArrayList<>();

        SharedPreferences sharedPreferences = context.getSharedPreferences(attendance_pref_file_name, MODE_PRIVATE);

        // Reading the stored JSON (key "attendance") from the preferences
        String json = sharedPreferences.getString("attendance", "");

        Log.i("attendance", json);

        try {

            JSONObject jsonObject = new JSONObject(json);
            String arr = "";

            // The "info" value is turned back into text and reparsed as an array, so a value that
            // is not an array throws and ends in the catch.
            arr = jsonObject.get("info").toString();


            JSONArray jsonArray = new JSONArray(arr);

            // Copying courses list to local ArrayList of Attendance info class
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject course_attendance = jsonArray.getJSONObject(i);

                // Each record is filled only with the counts, the percentage and five details
                // fields; venue and the daily list stay null.
                AttendanceInfo attendanceInfo = new AttendanceInfo();
                attendanceInfo.setAttended_classes(course_attendance.getInt("attended_classes"));
                attendanceInfo.setTotal_classes(course_attendance.getInt("total_classes"));
                attendanceInfo.setPercentage(course_attendance.getDouble("percentage"));

                JSONObject details = course_attendance.getJSONObject("details");
                attendanceInfo.setCourse_code(details.getString("CourseCode"));
                attendanceInfo.setCourse_faculty(details.getString("FacultyName"));
                attendanceInfo.setCourse_type(details.getString("CourseType"));
                attendanceInfo.setCourse_title(details.getString("CourseTitle"));
                attendanceInfo.setClass_number(details.getString("ClassNbr"));

                // Added only after every key was read, so an entry that throws is left out while
                // earlier ones are kept.
                attendanceInfos.add(attendanceInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return attendanceInfos;
    }


    /**
     * Reads one string from the credentials file, returning defaultValue when the key is absent.
     */
    public static String readFromPreferences(Context context, String preferenceName, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shared_pref_file_name, Context.MODE_PRIVATE);
        return sharedPreferences.getString(preferenceName, defaultValue);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // NEW_TASK with CLEAR_TASK ends every activity in the task and starts MainActivity as its
        // only one, so Back lands on MainActivity rather than on the previous screen.
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0,0);

    }
}
