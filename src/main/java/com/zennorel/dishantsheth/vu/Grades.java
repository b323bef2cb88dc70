/*
 * GPA calculator screen. It loads cached course entries from the "courses" preferences, merges
 * entries that share a course code by adding their C values, and shows them in a list that does
 * not scroll itself. Each tap on a course moves its grade along the fixed S-to-N cycle, rebuilds a
 * Calculator over the whole list and refreshes the GPA text, progress ring and credit total
 * through setValues. onCreate must fill the grade list before onStart wires up the tap handler,
 * and all view setup is repeated on every onStart.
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
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Grades extends AppCompatActivity {

    private static String shared_pref_file_name = "credentials";
    private static String course_pref_file_name = "courses";
    Toolbar toolbar;
    TextView t1, t2;
    TextView r_credits, gpa_view;
    RecyclerView recyclerView;
    CgpaRecyclerAdapter cgpaRecyclerAdapter;
    CircularProgressBar circularProgressBar;
    double predicted_GPA;
    double registered_credits;
    /**
     * Grade cycle in the order S, A, B, C, D, E, F, N; addArrayData fills it once in onCreate.
     */
    ArrayList<String> grades;
    ArrayList<CoursesInfo> data;
    private LoadingScreen loadingScreen;
    ApiInterface apiInterface;
    Calculator calculator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grades);
        data = new ArrayList<>();
        grades = new ArrayList<>();
        addArrayData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("GPA Calculator");
        nav_draw navigation_draw = (nav_draw) getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        navigation_draw.setUp(R.id.nav_draw, (DrawerLayout) findViewById(R.id.draw_layout), toolbar);

        t1 = (TextView)findViewById(R.id.text1);
        t2 = (TextView)findViewById(R.id.text2);
        r_credits = (TextView)findViewById(R.id.registered_credits);
        gpa_view = (TextView) findViewById(R.id.gpa_value);
        recyclerView = (RecyclerView) findViewById(R.id.cgpa_recycler_view);

        // Courses are re-read and re-merged on each start, so grades picked before the screen
        // stopped are replaced.
        data = getCourses(getApplicationContext());
        data = concat_courses(data);
        // Every course except the last is set to S before the first Calculator is built.
        for (int i = 0; i < data.size()-1; i++) {
            data.get(i).setGrade("S");
        }
        calculator = new Calculator(getApplicationContext(), data);
        cgpaRecyclerAdapter = new CgpaRecyclerAdapter(getApplicationContext(), data, new CgpaRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CoursesInfo course) {
                String current_grade = course.getGrade();

                // cycle to the next grade, wrapping from the last back to the first
                int position = grades.indexOf(current_grade);
                // indexOf gives 0 to 7 for a known grade: "A" at 1 moves to "B", and "N" at 7
                // wraps to "S"; a grade missing from the list gives -1, which takes this branch
                // and also yields "S".
                if (position < 7 ) {
                    String next_grade = grades.get(position + 1);
                    course.setGrade(next_grade);
                    // A new Calculator is built over the changed list before setValues reads GPA
                    // and credits from it.
                    calculator = new Calculator(getApplicationContext(),data);
                    setValues();
                }
                else if (position == 7) {
                    String next_grade = grades.get(0);
                    course.setGrade(next_grade);
                    calculator = new Calculator(getApplicationContext(),data);
                    setValues();
                }
            }
        });
        recyclerView.setLayoutManager(new CustomLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(cgpaRecyclerAdapter);

        circularProgressBar = (CircularProgressBar) findViewById(R.id.circularprogressbar);
        circularProgressBar.setColor(getResources().getColor(R.color.graph_color));
        setValues();
    }

    public ArrayList<CoursesInfo> getCourses (Context context) {
        ArrayList<CoursesInfo> c = new ArrayList<>();
        SharedPreferences courses_preferences = context.getSharedPreferences(course_pref_file_name, MODE_PRIVATE);
        String json = courses_preferences.getString("courses", "");

        // An empty or unparsable cache makes JSONObject throw; the exception is swallowed and the
        // list keeps whatever entries were read before the failure, possibly none.
        try {
            JSONObject jObject = new JSONObject(json);
            JSONArray jsonArray = jObject.getJSONArray("info");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject r = jsonArray.getJSONObject(i);
                CoursesInfo coursesInfo = new CoursesInfo();
                coursesInfo.setCourse_code(r.getString("Course Code"));
                coursesInfo.setCourse_title(r.getString("Course Title"));
                coursesInfo.setC_component(r.getString("C"));
                c.add(coursesInfo);
            }
        }
        catch (Exception ex) {

        }
        return c;
    }

    // merges entries sharing a course code by summing their credits
    public ArrayList<CoursesInfo> concat_courses (ArrayList<CoursesInfo> dataList) {
        ArrayList<CoursesInfo> p = new ArrayList<>();

        for(int i = 0; i < dataList.size() ; i++) {
            for (int j = i+1; j < dataList.size(); j++) {
                if(dataList.get(i).getCourse_code().equals(dataList.get(j).getCourse_code())) {
                    // Works in place on dataList: the later duplicate keeps the sum and the
                    // earlier one is removed, so [X 3, Y 2, X 1] becomes [Y 2, X 4]. i-- with
                    // break restarts the scan at the same index. A non-numeric C value throws
                    // NumberFormatException out of this method.
                    int component = Integer.parseInt(dataList.get(i).getC_component()) + Integer.parseInt(dataList.get(j).getC_component());
                    dataList.get(j).setC_component(String.valueOf(component));
                    dataList.remove(i);
                    i--;
                    break;
                }
            }
        }
        return dataList;
    }

    public static String readFromPreferences(Context context, String preference_file_key, String defaultValue) {
        // Always reads from the credentials file; the second argument is the key looked up inside
        // it.
        SharedPreferences sharedPref = context.getSharedPreferences(shared_pref_file_name, Context.MODE_PRIVATE);
        return sharedPref.getString(preference_file_key, defaultValue);
    }

    public void addArrayData() {
        grades.add("S");
        grades.add("A");
        grades.add("B");
        grades.add("C");
        grades.add("D");
        grades.add("E");
        grades.add("F");
        grades.add("N");
    }

    public void setValues(){
        predicted_GPA = calculator.getGPA();
        circularProgressBar.setProgressBarWidth(15);
        registered_credits = calculator.getTotal_credits();
        // The credits are whole numbers, so the double is shown without its fraction: 24.0 shows
        // "24" and 8.0 shows "8".
        String c = String.valueOf((int) registered_credits);
        t2.setText("Existing Credits - " + c);
        // The ring is given ten times the GPA, so a GPA of 8.5 sets progress 85.
        circularProgressBar.setProgress((float)(predicted_GPA*10));
        gpa_view.setText(String.valueOf(predicted_GPA));
    }

    public class CustomLayoutManager extends LinearLayoutManager {

        public CustomLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            // Reports no vertical scrolling, so the RecyclerView does not scroll its own rows.
            return false;
        }
    }

    /*
   * code for the working of back arrow
   * */
    @Override
    public void onBackPressed() {
        // super finishes this screen, then MainActivity starts as the root of a fresh task with
        // the old task cleared and no transition animation.
        super.onBackPressed();
        Intent goBack = new Intent(getApplicationContext(), MainActivity.class);
        goBack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        goBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        goBack.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(goBack);
        overridePendingTransition(0, 0);
    }
}
