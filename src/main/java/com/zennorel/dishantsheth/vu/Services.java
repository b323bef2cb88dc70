/*
 * Activity that lists campus contact numbers, where tapping a row places a phone call. onCreate
 * locks the screen to portrait, sets up the toolbar and the nav_draw fragment, builds a fixed list
 * with addData, and hands it to ServicesRecyclerAdapter. The adapter's click handler either dials
 * the number or asks for the call permission. Pressing back returns to MainActivity as a fresh
 * task with no transition animation.
 */
package com.zennorel.dishantsheth.vu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Services extends AppCompatActivity {


    Toolbar toolbar;
    RecyclerView recyclerView;
    ServicesRecyclerAdapter servicesRecyclerAdapter;
    List<ServiceModel> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is locked to portrait, and overridePendingTransition(0, 0) turns off the
        // opening animation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Services");

        // setUp receives the fragment's id, the DrawerLayout from this layout and the toolbar just
        // set as the action bar.
        nav_draw navDraw = (nav_draw) getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        navDraw.setUp(R.id.nav_draw, (DrawerLayout)findViewById(R.id.draw_layout), toolbar);

        // The list must exist before the addData calls, which append to it; the order of those
        // calls is the order of the rows.
        data = new ArrayList<>();

        addData("Health Center 1", "+914162202000", R.drawable.ambulance);
        addData("Health Center 2", "+914162202217", R.drawable.ambulance);
        addData("VIT University", "+914162243091", R.drawable.university);
        addData("Indian Bank VIT Branch", "+914162202157", R.drawable.indian_bank);
        addData("UG Admissions Office", "+914162240005", R.drawable.vit_ug);
        addData("Finance Office", "+914162202259", R.drawable.finance);
        addData("Student Welfare", "+914162202200", R.drawable.dsw);
        addData("Chief Warden (Men)", "+914162202127", R.drawable.mens_hostel);
        addData("Chief Warden (Ladies)", "+914162202919", R.drawable.girls_hostel);
        addData("Dominos Pizza", "+914162244445", R.drawable.dominos);

        recyclerView = (RecyclerView) findViewById(R.id.services_recycler_view);
        servicesRecyclerAdapter = new ServicesRecyclerAdapter(getApplicationContext(), data, new ServicesRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ServiceModel item) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Spaces around the stored number are trimmed before it becomes a tel: URI.
                String no = "tel:" + item.getService_number().trim();
                callIntent.setData(Uri.parse(no));
                // ACTION_CALL needs CALL_PHONE. If it is not granted, the tap asks for it instead,
                // and the next tap places the call.
                if (ActivityCompat.checkSelfPermission(Services.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                } else {
                    ActivityCompat.requestPermissions(Services.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(servicesRecyclerAdapter);
        Toast.makeText(getApplicationContext(), "Swipe left to call !", Toast.LENGTH_LONG).show();

    }


    /**
     * Builds one ServiceModel from a name, a number and a drawable resource id, and appends it to
     * data. Calling it before data is created would throw.
     */
    public void addData(String title, String number, int drawable){
        ServiceModel serviceModel = new ServiceModel();
        serviceModel.setService_name(title);
        serviceModel.setService_number(number);
        serviceModel.setService_drawable(drawable);
        data.add(serviceModel);
    }

    @Override
    public void onBackPressed() {
        // The default back handling normally finishes this activity. MainActivity is then started
        // with NEW_TASK and CLEAR_TASK, which clear the existing task so MainActivity becomes its
        // only activity.
        super.onBackPressed();
        Intent home = new Intent(getApplicationContext(), MainActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(home);
        overridePendingTransition(0,0);
    }
}
