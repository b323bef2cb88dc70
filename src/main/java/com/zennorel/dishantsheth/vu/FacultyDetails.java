/*
 * Shows one faculty member's details, all taken from the launching Intent's extras rather than
 * fetched. onCreate binds the toolbar and text views, then copies name, school, cabin,
 * designation, email and employee id from fixed extra keys. Both the back button and the toolbar's
 * up arrow return to FacultySearch on a cleared task.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FacultyDetails extends AppCompatActivity {
    private Toolbar toolbar;
    TextView fac_name,fac_designation,fac_school,fac_cabin, fac_email_id, fac_phone, fac_open_hours,fac_employee_id;
    ImageView profile_image;
    ArrayList<FacultyListValue> arrayList;
    ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_details);

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Faculty Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        profile_image = (ImageView) findViewById(R.id.profile_image);
        fac_name = (TextView) findViewById(R.id.fac_name);
        fac_designation = (TextView) findViewById(R.id.fac_designation);
        fac_school = (TextView) findViewById(R.id.fac_school);
        fac_cabin = (TextView) findViewById(R.id.fac_cabin1);
        fac_email_id = (TextView) findViewById(R.id.fac_email_id1);
        fac_phone = (TextView) findViewById(R.id.fac_phone1);
        fac_employee_id = (TextView) findViewById(R.id.fac_employee_id1);

        // getExtras() must be non-null, so the launching Intent has to carry extras. The cabin
        // view takes the "venue_fac" value.
        fac_name.setText(getIntent().getExtras().getString("name_fac"));
        fac_school.setText(getIntent().getExtras().getString("school_fac"));
        fac_cabin.setText(getIntent().getExtras().getString("venue_fac"));
        fac_designation.setText(getIntent().getExtras().getString("designation_fac"));
        fac_email_id.setText(getIntent().getExtras().getString("email_fac"));
        fac_employee_id.setText(getIntent().getExtras().getString("empid_fac"));

        if(fac_email_id.getText().equals(""))
            fac_email_id.setText("NA");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), FacultySearch.class);
        // NEW_TASK with CLEAR_TASK makes FacultySearch the only activity in its task, and
        // NO_ANIMATION with the zero transition suppresses the switch animation.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
