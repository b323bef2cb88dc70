/*
 * Sets up the home screen: portrait orientation, no opening animation, the toolbar as action bar
 * with an up button and the title "Home", and the drawer fragment joined to that toolbar.
 */
package com.zennorel.dishantsheth.vu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Home screen: the UpcomingClass card under the toolbar, with the navigation drawer.
 */
public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Once nav_draw.setUp installs its ActionBarDrawerToggle, the up button shows the drawer
        // toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Home");

        // The fragment is found by id after setContentView, so it must be declared in this layout.
        // setUp also needs this layout's draw_layout.
        nav_draw nav_draw = (nav_draw) getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        nav_draw.setUp(R.id.nav_draw, (DrawerLayout) findViewById(R.id.draw_layout), toolbar);
    }
}
