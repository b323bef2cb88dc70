/*
 * Shows the stored attendance of one class, chosen by the "classNbr" intent extra, and lets the
 * user see how attending or missing future classes would change the percentage. onStart reads the
 * attendance JSON and the courses JSON from shared preferences, fills an AttendanceInfo with the
 * totals, course details and venue, and hands the day-by-day rows to a list adapter. Four plus and
 * minus buttons then change predicted counters held in fields, and each change calls setValues to
 * redraw the ring, the label and the attended/total text. Back navigation returns to the screen
 * named by the "calling" extra.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailedAttendance extends AppCompatActivity {
    /**
     * Names of three separate preference files: credentials for readFromPreferences, courses for
     * getCourses, and attendance for getDetailAttendance.
     */
    private static String shared_pref_file_name = "credentials";
    private static String course_pref_file_name = "courses";
    private static String attendance_pref_file_name = "attendance";
    TextView att;
    com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar;
    TextView course_code;
    TextView course_name;
    TextView course_faculty;
    TextView course_venue;
    TextView classes_missed;
    TextView classes_attended;
    TextView total_classes;
    ImageView miss_minus;
    ImageView miss_plus;
    ImageView attend_minus;
    ImageView attend_plus;
    RecyclerView recyclerView;
    DetailedAttendanceRecyclerAdapter detailedAttendanceRecyclerAdapter;
    List<DailyAttendanceInfo> data;
    ApiInterface apiInterface;
    ArrayList<CoursesInfo> coursesInfos;
    AttendanceInfo attendanceInfo;
    Toolbar toolbar;
    /**
     * The percentage from the stored record, passed straight to the progress ring before setValues
     * replaces it with the prediction.
     */
    float actual_attendance;
    /**
     * A fraction from 0 to 1 after setValues, unlike actual_attendance; it is multiplied by 100
     * wherever it is shown.
     */
    float predicted_attendance;
    String class_number;
    /**
     * Counters shared by the four button listeners: an attended class moves total_classes_no and
     * predicted_attended together, a missed one moves only total_classes_no, and miss_count and
     * plus_count track how many of each were added.
     */
    int actual_attended = 0;
    int predicted_attended = 0;
    int total_classes_no = 0;
    int miss_count = 0;
    int plus_count = 0;
    String calling = "";

    /**
     * Tag text cut from the end of the faculty name, taken in array order; only the first tag that
     * ends the name is removed.
     */
    String[] schools = {"SITE", "SCOPE", "SENSE", "SELECT", "SAS", "V-SPARC", "SBST", "SCALE",
            "VFIT", "SMEC", "SSL", "VIT BS"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and the zero transition are set before super.onCreate, so the screen opens
        // in portrait with no animation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_attendance);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Attendance Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        data = new ArrayList<DailyAttendanceInfo>();
        coursesInfos = new ArrayList<CoursesInfo>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views, extras, data and listeners are all set up here rather than in onCreate, so each
        // return to the screen rereads the preferences and resets the predicted counts to the
        // stored values.
        course_code = (TextView) findViewById(R.id.course_code);
        course_name = (TextView) findViewById(R.id.course_name);
        course_faculty = (TextView) findViewById(R.id.course_faculty);
        course_venue = (TextView) findViewById(R.id.course_venue);
        classes_missed = (TextView) findViewById(R.id.miss_classes);
        classes_attended = (TextView) findViewById(R.id.attend_classes);
        total_classes = (TextView) findViewById(R.id.class_count);
        miss_minus = (ImageView) findViewById(R.id.miss_minus);
        miss_plus = (ImageView) findViewById(R.id.miss_plus);
        attend_minus = (ImageView) findViewById(R.id.attend_minus);
        attend_plus = (ImageView) findViewById(R.id.attend_plus);
        att = (TextView) findViewById(R.id.att_per);
        recyclerView = (RecyclerView) findViewById(R.id.class_details_recycler_view);
        circularProgressBar = (com.mikhaellopez.circularprogressbar.CircularProgressBar) findViewById(R.id.attendance_circular_graph);

        class_number = getIntent().getStringExtra("classNbr");
        calling = getIntent().getStringExtra("calling");
        // attendanceInfo must exist before getDetailAttendance runs, because that method fills it
        // as a side effect while returning the daily rows.
        attendanceInfo = new AttendanceInfo();
        data = getDetailAttendance(getApplicationContext());
        detailedAttendanceRecyclerAdapter = new DetailedAttendanceRecyclerAdapter(getApplicationContext(), data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(detailedAttendanceRecyclerAdapter);
        actual_attended = attendanceInfo.getAttended_classes();
        total_classes_no = attendanceInfo.getTotal_classes();
        actual_attendance = (float) attendanceInfo.getPercentage();
        circularProgressBar.setProgress(actual_attendance);
        course_code.setText(attendanceInfo.getCourse_code());
        course_name.setText(attendanceInfo.getCourse_title());
        // Drops the first five characters. A name shorter than five characters leaves "".
        String faculty = attendanceInfo.getCourse_faculty().substring(Math.min(5, attendanceInfo.getCourse_faculty().length()));
        // For example, "Name SCOPE" becomes "Name " with the space kept, and a name that ends in
        // none of the tags is shown unchanged.
        for (int i = 0; i < schools.length; i++) {
            // Only a tag that ends the string is cut, by its length from the end.
            if (faculty.endsWith(schools[i])) {
                int actual_length = faculty.length();
                int school_length = schools[i].length();
                int modified_length = actual_length - school_length;
                faculty = faculty.substring(0, modified_length);
                break;
            }
        }
        course_faculty.setText(faculty);
        course_venue.setText(attendanceInfo.getCourse_venue());
        // Predictions start from the real attended count, with no predicted classes; the counters
        // below change copies and leave actual_attended as it was.
        predicted_attended = actual_attended;
        miss_count = 0;
        plus_count = 0;
        setValues();
        // Both counters show zero even though setValues has just drawn the stored attended/total.
        classes_missed.setText(String.valueOf(0));
        classes_attended.setText(String.valueOf(0));
        miss_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At zero the count cannot go lower; the click only redraws the current values.
                if (miss_count == 0) {
                    setValues();
                    classes_missed.setText(String.valueOf(0));
                } else {
                    total_classes_no = total_classes_no - 1;
                    miss_count = miss_count - 1;
                    classes_missed.setText(String.valueOf(miss_count));
                    setValues();
                }
            }
        });

        miss_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missed class adds to the total only, so 30/40 becomes 30/41.
                miss_count++;
                total_classes_no = total_classes_no + 1;
                classes_missed.setText(String.valueOf(miss_count));
                setValues();
            }
        });

        attend_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same floor as the missed counter: nothing is removed once every added attended
                // class has been taken back.
                if (plus_count == 0) {
                    setValues();
                    classes_attended.setText(String.valueOf(0));
                } else {
                    total_classes_no = total_classes_no - 1;
                    predicted_attended = predicted_attended - 1;
                    plus_count = plus_count - 1;
                    classes_attended.setText(String.valueOf(plus_count));
                    setValues();
                }
            }
        });

        attend_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An attended class adds to both sides, so 30/40 becomes 31/41 and the label moves
                // from 75% to 76% (75.6 rounded up).
                total_classes_no = total_classes_no + 1;
                predicted_attended = predicted_attended + 1;
                plus_count = plus_count + 1;
                classes_attended.setText(String.valueOf(plus_count));
                setValues();
            }
        });
    }

    /**
     * Reads the whole stored attendance JSON and walks its "info" array. For the entry whose
     * details.ClassNbr equals class_number, it copies the totals and course details into
     * attendanceInfo and builds one DailyAttendanceInfo per element of "daily_attendance". Any
     * parse error, including an empty stored string, is printed, and the rows gathered so far are
     * returned, so the list may be empty or partial.
     */
    public ArrayList<DailyAttendanceInfo> getDetailAttendance(Context context) {
        ArrayList<DailyAttendanceInfo> dailyAttendanceInfos = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(attendance_pref_file_name, Context.MODE_PRIVATE);
        String json_string = sharedPreferences.getString("attendance", "");
        try {
            // Loaded first so that the venue lookup below can run inside the matching entry; it
            // also replaces the coursesInfos field.
            coursesInfos = getCourses(getApplicationContext());
            JSONObject jsonObject = new JSONObject(json_string);
            String arr = jsonObject.get("info").toString();
            JSONArray jsonArray = new JSONArray(arr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject course_attendance = jsonArray.getJSONObject(i);
                JSONObject details = course_attendance.getJSONObject("details");
                String class_no = details.getString("ClassNbr");
                // Exact string comparison; a duplicate class number would overwrite attendanceInfo
                // and append its daily rows after those of the first match.
                if (class_no.equals(class_number)) {
                    attendanceInfo.setAttended_classes(course_attendance.getInt("attended_classes"));
                    attendanceInfo.setTotal_classes(course_attendance.getInt("total_classes"));
                    attendanceInfo.setPercentage(course_attendance.getDouble("percentage"));
                    attendanceInfo.setCourse_code(details.getString("CourseCode"));
                    attendanceInfo.setCourse_faculty(details.getString("FacultyName"));
                    attendanceInfo.setCourse_type(details.getString("CourseType"));
                    attendanceInfo.setCourse_title(details.getString("CourseTitle"));
                    attendanceInfo.setClass_number(details.getString("ClassNbr"));
                    JSONArray daily_attendance = course_attendance.getJSONArray("daily_attendance");
                    for (int daily_index = 0; daily_index < daily_attendance.length(); daily_index++) {
                        JSONObject daily = daily_attendance.getJSONObject(daily_index);
                        DailyAttendanceInfo dailyAttendanceInfo = new DailyAttendanceInfo();
                        dailyAttendanceInfo.setSerial_no(daily.getString("Sl.No"));
                        dailyAttendanceInfo.setAttendance_date(daily.getString("Attendance Date"));
                        dailyAttendanceInfo.setAttendance_Slot(daily.getString("Attendance Slot"));
                        dailyAttendanceInfo.setDay_and_timing(daily.getString("Day And Timing"));
                        dailyAttendanceInfo.setAttendance_status(daily.getString("Attendance Status"));
                        dailyAttendanceInfos.add(dailyAttendanceInfo);
                    }
                    for (int course_index = 0; course_index < coursesInfos.size(); course_index++) {
                        CoursesInfo coursesInfo = coursesInfos.get(course_index);
                        // Only this list's side is trimmed; if several courses share the class
                        // number, the last one's venue wins.
                        if (coursesInfo.getClass_number().trim().equals(attendanceInfo.getClass_number())) {
                            attendanceInfo.setCourse_venue(coursesInfo.getCourse_venue());
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dailyAttendanceInfos;
    }

    /**
     * Builds partial CoursesInfo objects holding only code, title, venue and class number, from
     * every element of the stored "info" array except the last. Errors are swallowed, so missing
     * or malformed JSON gives an empty or partial list.
     */
    public ArrayList<CoursesInfo> getCourses(Context context) {
        ArrayList<CoursesInfo> coursesInfos = new ArrayList<CoursesInfo>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(course_pref_file_name, Context.MODE_PRIVATE);
        String json_string = sharedPreferences.getString("courses", "");
        try {
            JSONObject jsonObject = new JSONObject(json_string);
            JSONArray jsonArray = jsonObject.getJSONArray("info");
            for (int i = 0; i < jsonArray.length() - 1; i++) {
                JSONObject course = jsonArray.getJSONObject(i);
                CoursesInfo coursesInfo = new CoursesInfo();
                coursesInfo.setCourse_code(course.getString("Course Code"));
                coursesInfo.setCourse_title(course.getString("Course Title"));
                coursesInfo.setCourse_venue(course.getString("Venue"));
                coursesInfo.setClass_number(course.getString("Class Nbr"));
                coursesInfos.add(coursesInfo);
            }
        } catch (Exception ex) {

        }
        return coursesInfos;
    }

    /**
     * Static helper that reads one string from the credentials file and returns defaultValue when
     * the key is absent.
     */
    public static String readFromPreferences(Context context, String preferenceName, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(shared_pref_file_name, Context.MODE_PRIVATE);
        return sharedPreferences.getString(preferenceName, defaultValue);
    }

    /**
     * Recomputes predicted_attendance as predicted_attended over total_classes_no and redraws from
     * it: the label rounds the percentage up, the ring shows it unrounded, and the colour switches
     * when the value is above 74. For example, 29/40 gives 72.5, shown as 73% in the absent
     * colour, while 30/40 gives 75% in graph_color.
     */
    public void setValues() {
        predicted_attendance = ((float) predicted_attended) / ((float) total_classes_no);
        Log.i("act_attendance",String.valueOf(actual_attendance));
        circularProgressBar.setProgressBarWidth(15);
        int attendance = (int) Math.ceil(predicted_attendance * 100);
        att.setText(String.valueOf(attendance) + "%");
        circularProgressBar.setProgress(predicted_attendance * 100);
        if ((predicted_attendance*100) > 74) {
            circularProgressBar.setColor(getResources().getColor(R.color.graph_color));
        } else {
            circularProgressBar.setColor(getResources().getColor(R.color.absent));
        }
        String tc = String.valueOf(predicted_attended) + "/" + String.valueOf(total_classes_no);
        total_classes.setText(tc);
    }

    /**
     * Finishes this screen through super, then starts the screen named by the "calling" extra:
     * "timetable", "today" or "overview".
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = null;
        if (calling.equals("timetable")) {
            intent = new Intent(getApplicationContext(), Timetable.class);
        } else if (calling.equals("today")) {
            intent = new Intent(getApplicationContext(), MainActivity.class);
        } else if (calling.equals("overview")) {
            intent = new Intent(getApplicationContext(), AttendanceOverview.class);
        }
        // NEW_TASK with CLEAR_TASK drops the existing back stack so the started screen becomes the
        // only one; NO_ANIMATION with the zero transition below makes the switch instant.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same path as the back button.
        onBackPressed();
        return true;
    }
}
