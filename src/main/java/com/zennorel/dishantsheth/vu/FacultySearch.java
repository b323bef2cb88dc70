/*
 * Faculty directory screen. On create it reads a JSON list from a private preferences cache; when
 * the cache is empty it first fetches the list from the API, stores it and feeds it through the
 * same parse path. getOfflineFaculty turns the JSON "info" array into FacultyListValue entries,
 * drops any with a blank name or venue, sorts them by name, shows them in a RecyclerView and then
 * attaches a search listener. Every keystroke rebuilds the adapter from a case-insensitive
 * substring filter over the full list, so clearing the text restores all entries.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultySearch extends AppCompatActivity {

    ApiInterface apiInterface;
    RecyclerView.Adapter adapter;
    /**
     * Both the preferences file name and the key inside it are "faculty"; onCreate and the online
     * callback must agree on both.
     */
    private static String faculty_pref_file_name = "faculty";
    Toolbar toolbar;
    ArrayList<FacultyListValue> facultyListValues;
    /**
     * Full parsed, filtered and sorted list; search results are new lists built from it, so a
     * query never narrows it.
     */
    ArrayList<FacultyListValue> facultyListValueArrayList;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    int value = 0;
    EditText search;
    ProgressBar progressBar;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //code for fixing screen orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //code for going from one activity to other activity without drawing from left to right
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_search);

        //code for making activity to using as toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //code for making backarrow at the title of page
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //code for setting title of page
        getSupportActionBar().setTitle("Faculty");

        //code for Draw layout
        nav_draw navigation_draw = (nav_draw) getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        navigation_draw.setUp(R.id.nav_draw, (DrawerLayout) findViewById(R.id.draw_layout), toolbar);

        //code for text view meassage and progressbar is use for showing changes in recyclerview according to there actio.
        progressBar = (ProgressBar) findViewById(R.id.faculty_progress_bar);
        message = (TextView) findViewById(R.id.faculty_message);

        facultyListValueArrayList = new ArrayList<>();

        //code for recyclerview element
        recyclerView = (RecyclerView) findViewById(R.id.rv_faculty);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        //code for edittext for searching
        search = (EditText) findViewById(R.id.search_bar);
        //code for getting shared preference data

        SharedPreferences preferences = getApplicationContext().getSharedPreferences(faculty_pref_file_name, Context.MODE_PRIVATE);
        // The empty default means nothing is cached yet, which sends the first launch to the
        // network; once a response is saved, later launches read the cache and never call the API
        // from here.
        String json_string = preferences.getString("faculty", "");

        if(json_string.equals("")) {
            getOnlineFaculty();
        }
        else {
            getOfflineFaculty(json_string);
        }
    }

    /**
     * Fetches the faculty list from the API, caches it and shows it.
     */
    public void getOnlineFaculty(){
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<FacultyResponse> call = apiInterface.getFacultyList();

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which lets them touch views directly.
        call.enqueue(new Callback<FacultyResponse>() {
            @Override
            public void onResponse(Call<FacultyResponse> call, Response<FacultyResponse> response) {

                // response.body() is null on a non-2xx reply: nothing is cached and the failure
                // is shown.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                Log.d("Success",response.body().toString());
                FacultyResponse facultyListResponse = response.body();
                // The response is cached before it is displayed, so a later launch can show it
                // without the network.
                saveComplexFacultyPreferences(facultyListResponse, getApplicationContext(), "faculty",
                        faculty_pref_file_name);
                Gson gson = new Gson();
                // Serialising the response again and passing the string on reuses the cache
                // parser, so online and offline data get the same parsing, filtering and sorting.
                String data = gson.toJson(facultyListResponse);
                getOfflineFaculty(data);
            }

            @Override
            public void onFailure(Call<FacultyResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                message.setText("Could not load the faculty list");
            }
        });

    }

    /**
     * Parses the cached faculty JSON and shows the list.
     * @param json_string
     */
    public void getOfflineFaculty(String json_string) {
        JSONArray jsonArray;
        // A JSONException, such as a missing key in one entry, ends the loop early; entries added
        // before it are kept and still shown.
        try {
            JSONObject jObject = new JSONObject(json_string);
            jsonArray = jObject.getJSONArray("info");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject result = jsonArray.getJSONObject(i);
                FacultyListValue facultyListValue = new FacultyListValue();
                facultyListValue.setEmp_name(result.getString("emp_name"));
                facultyListValue.setEmp_designation(result.getString("emp_designation"));
                facultyListValue.setEmp_email(result.getString("emp_email"));
                facultyListValue.setEmp_id(result.getString("emp_id"));
                // The open-hours value is only logged, tagged by whether it is a JSON array; it is
                // not copied into the entry.
                if(result.get("emp_open_hours") instanceof JSONArray) {
                    Log.i("open hour",result.get("emp_open_hours").toString());
                }
                else {
                    Log.i("closed hour", result.get("emp_open_hours").toString());
                }
                facultyListValue.setEmp_school(result.getString("emp_school"));
                facultyListValue.setEmp_venue(result.getString("emp_venue"));
                facultyListValueArrayList.add(facultyListValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //code for removing faculty entry with null fields
        for(int i=0 ; i<facultyListValueArrayList.size() ; i++) {
            FacultyListValue facultyListValue = facultyListValueArrayList.get(i);
            if( facultyListValue.getEmp_venue().trim().equals("") || facultyListValue.getEmp_name().trim().equals("")
                    || facultyListValue.getEmp_venue().trim().equals("") || facultyListValue.getEmp_name().trim().equals(null) ) {
                facultyListValueArrayList.remove(i);
                i--;
            }
        }
        // Entries with an empty name go after all others; the rest use String.compareTo, which is
        // case-sensitive, so "Zed" sorts before "adam".
        Collections.sort(facultyListValueArrayList, new Comparator<FacultyListValue>() {
            @Override
            public int compare(FacultyListValue p1, FacultyListValue p2) {
                if(p1.getEmp_name().equals("") && p2.getEmp_name().equals("")) return 0;
                else if(p1.getEmp_name().equals("")) return 1;
                else if(p2.getEmp_name().equals("")) return -1;
                return p1.getEmp_name().compareTo(p2.getEmp_name()); // Ascending
            }
        });
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        adapter = new RV_FacultyInfo(facultyListValueArrayList,getApplicationContext());
        recyclerView.setAdapter(adapter);

        addTextListener();
    }

    /**
     * code for search
     */
    public void addTextListener() {

        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                query = query.toString().toLowerCase();

                final ArrayList<FacultyListValue> filteredList = new ArrayList<>();

                for (int i = 0; i < facultyListValueArrayList.size(); i++) {

                    final String text = facultyListValueArrayList.get(i).getEmp_name().toLowerCase();
                    if (text.contains(query)) {

                        filteredList.add(facultyListValueArrayList.get(i));
                    }
                }

                // A new layout manager and adapter replace the old ones on each keystroke, so the
                // shown list is rebuilt from scratch rather than updated in place.
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                adapter = new RV_FacultyInfo(filteredList,getApplicationContext());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();  // data set changed
            }
        });
    }

    /**
     * Serialises the whole response with Gson and stores it as one string under key in file_name;
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void saveComplexFacultyPreferences(
            FacultyResponse  obj, Context ctx, String key, String file_name) {
        SharedPreferences prefs = ctx.getSharedPreferences(file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        Log.i("faculty",json);
        editor.putString(key, json);
        editor.apply();
    }
    /*
   * code for the working of back arrow
   * */
    @Override
    public void onBackPressed() {
        // super finishes this screen; the intent then starts MainActivity as the root of a new
        // task with the old task cleared. The no-animation flag plus overridePendingTransition(0,
        // 0) suppress the transition.
        super.onBackPressed();
        Intent goBack = new Intent(getApplicationContext(), MainActivity.class);
        goBack.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        goBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        goBack.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(goBack);
        overridePendingTransition(0, 0);
    }
}
