/*
 * Shows the academic calendar: on every start it fetches the calendar from the server, puts the
 * semester name in a header and lists each occasion with its date. The reply's calendar info
 * arrives as a generic object, so it is turned back into JSON with Gson and read through org.json
 * to walk its keys. Back returns to MainActivity as the root of a fresh task.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Calendar extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    ApiInterface apiInterface;
    TextView semester;
    ArrayList<CalendarEvent> data;
    CalendarRecyclerView calendarRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Orientation Portrait only
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        /*Disable Animation*/
        overridePendingTransition(0,0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Academic Calendar");

        nav_draw nav_draw = (nav_draw)getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        nav_draw.setUp(R.id.nav_draw,(DrawerLayout)findViewById(R.id.draw_layout),toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.calendar_recycler_view);
        semester = (TextView) findViewById(R.id.calendar_semester);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart reloads the calendar each time the screen comes back into view.
        getCalendar();
    }

    public void getCalendar(){
        // A new list per fetch keeps repeated starts from stacking old events under new ones.
        data =new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        Call<CalendarResponse> call = apiInterface.getCalendar();
        // enqueue runs the request off the main thread; on Android, Retrofit delivers both
        // callbacks on the main thread, so they can set views directly.
        call.enqueue(new Callback<CalendarResponse>() {
            @Override
            public void onResponse(Call<CalendarResponse> call, Response<CalendarResponse> response) {

                // A non-2xx response or an empty body leaves this null, which is shown as a
                // failure.
                CalendarResponse calendarResponse = response.body();
                if (calendarResponse == null) {
                    // Reusing onFailure keeps one error message; the null throwable is fine
                    // because onFailure never reads it.
                    onFailure(call, null);
                    return;
                }

                semester.setText(calendarResponse.getSemester());

                // Each key of the calendar info object is an occasion, its value the date
                Object obj = calendarResponse.getCalendar_info();
                Gson gson = new Gson();
                // If the conversion fails, calendar_info stays null and keys() throws.
                JSONObject calendar_info= null;

                try {
                    // Serializing with Gson and reparsing gives a JSONObject whose keys can be
                    // iterated whatever concrete type Gson gave the field.
                    String str = gson.toJson(obj);
                    calendar_info = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Iterator<String> iter = calendar_info.keys();

                while (iter.hasNext()) {
                    CalendarEvent calendarEvent = new CalendarEvent();
                    String key = iter.next();
                    Log.i("key",key);
                    calendarEvent.setOccasion(key);

                    try {
                        String date = calendar_info.getString(key);

                        Log.i("key",date);

                        calendarEvent.setDate(date);
                        // Added only when the date read succeeds; a key whose getString throws is
                        // skipped by the empty catch.
                        data.add(calendarEvent);

                    } catch (JSONException e) {
                    }
                }

                // The adapter is built only after the loop, so the list appears at once with all
                // events.
                calendarRecyclerView = new CalendarRecyclerView(getApplicationContext(),data);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(calendarRecyclerView);
            }

            @Override
            public void onFailure(Call<CalendarResponse> call, Throwable t) {
                semester.setText("Could not load the calendar");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As in AttendanceOverview, the task is cleared and MainActivity becomes its only
        // activity.
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0,0);

    }
}
