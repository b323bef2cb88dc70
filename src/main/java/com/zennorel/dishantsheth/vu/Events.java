/*
 * Shows a horizontally paged list of event cards under a toolbar and navigation drawer. onCreate
 * sets up the views and the snapping once. onStart runs getEvents each time the screen becomes
 * visible. getEvents asks the server through Retrofit and, when the body reports code 200, builds
 * a fresh adapter and layout manager from the returned list. Back leaves for MainActivity on a
 * cleared task.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Events extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    EventsRecyclerAdapter eventsRecyclerAdapter;
    List<EventInfo> event_data;
    ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The portrait lock and the zero transition are set before super.onCreate, so the screen
        // opens without an animation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Events");

        // Navigation Drawer
        nav_draw drawer_fragment = (nav_draw) getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        drawer_fragment.setUp(R.id.nav_draw,(DrawerLayout) findViewById(R.id.draw_layout),toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.events_recycler_view);
        event_data = new ArrayList<>();
        // PagerSnapHelper makes a fling stop on one whole card at a time. It is attached before
        // any adapter exists and stays attached for each adapter set later.
        final SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getEvents();
    }

    public void getEvents(){
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks can touch the views
        // directly.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<EventResponse> call = apiInterface.getEvents();
        call.enqueue(new Callback<EventResponse>() {
            @Override
            public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                EventResponse eventResponse = response.body();
                // The cards are built only when the status code inside the body is 200. Any other
                // code, or no body on a non-2xx reply, leaves the list as it was.
                if (eventResponse == null)
                    return;
                Status s = eventResponse.getStatus();
                if(s.getCode() == 200){
                    // The server's list replaces event_data wholesale, and a new adapter and
                    // layout manager are set on every successful fetch rather than updating the
                    // old ones.
                    event_data = eventResponse.getEventInfos();
                    eventsRecyclerAdapter= new EventsRecyclerAdapter(getApplicationContext(),event_data);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
                    recyclerView.setAdapter(eventsRecyclerAdapter);
                    // One indicator, though each return to the screen fetches again.
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());
                }
            }

            // On a network or parsing failure nothing on screen changes.
            @Override
            public void onFailure(Call<EventResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. NEW_TASK with CLEAR_TASK then starts
        // MainActivity as the only activity in its task, and the flag plus the zero transition
        // suppress the switch animation.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        overridePendingTransition(0, 0);
    }
}
