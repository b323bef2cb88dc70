/*
 * Base class for the tabbed screens. onCreate fixes portrait orientation and turns off the opening
 * animation. A subclass then calls setUp after super.onCreate with its layout, title, tab and
 * pager ids, and adapter. setUp inflates the layout, installs the toolbar and drawer, and links
 * the TabLayout to the ViewPager, so each adapter page gets a tab titled by getPageTitle. The
 * fields stay null until setUp runs.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * A drawer screen of tabs over a ViewPager; back returns to MainActivity, as on the other screens.
 */
public abstract class TabsActivity extends AppCompatActivity {

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Call once from the subclass's onCreate, after super.onCreate. The layout needs views with
     * the ids toolbar, nav_draw and draw_layout, plus the given tabs and pager ids.
     */
    void setUp(int layout, String title, int tabs, int pager, PagerAdapter adapter) {
        setContentView(layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        nav_draw nav_draw = (nav_draw) getSupportFragmentManager().findFragmentById(R.id.nav_draw);
        nav_draw.setUp(R.id.nav_draw, (DrawerLayout) findViewById(R.id.draw_layout), toolbar);

        viewPager = (ViewPager) findViewById(pager);
        // The adapter is set before setupWithViewPager, so the tabs are built from its titles
        // straight away.
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity. The flags then start MainActivity as the only activity in
        // a new task, so back from any tab screen lands on the home screen.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Turns off the transition animation for this switch as well.
        overridePendingTransition(0, 0);
    }
}
