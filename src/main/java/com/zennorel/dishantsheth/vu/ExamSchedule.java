package com.zennorel.dishantsheth.vu;

import android.os.Bundle;

/**
 * Exam schedule: a tab per exam, each an Exam_list of that "exam".
 */
public class ExamSchedule extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tab title is also its fragment's "exam" argument, so renaming a tab changes what
        // its Exam_list receives.
        setUp(R.layout.activity_exam_schedule, "Exam Schedule", R.id.exam_tabs, R.id.exam_pager,
                new TabsPagerAdapter(this, getSupportFragmentManager(),
                        new String[]{"CAT1", "CAT2", "FAT"}, Exam_list.class, "exam"));
    }
}
