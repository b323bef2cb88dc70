package com.zennorel.dishantsheth.vu;

import android.os.Bundle;

/**
 * Timetable: a tab per day, MON to SUN as in WeekDetails, each a timetable_list of that "day".
 */
public class Timetable extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each title is also the "day" argument of its timetable_list, so renaming a tab changes
        // which day its page reads.
        setUp(R.layout.activity_timetable, "Timetable", R.id.timetable_tabs, R.id.timetable_pager,
                new TabsPagerAdapter(this, getSupportFragmentManager(),
                        new String[]{"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"}, timetable_list.class, "day"));
    }
}
