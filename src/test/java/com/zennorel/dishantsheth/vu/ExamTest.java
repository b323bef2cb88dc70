/*
 * Tests the exam schedule. The pager shows one tab per exam type, each listing the stored exams of
 * that type with date and time. The list adapter paints a row with the present colour once the
 * exam is in the past. The second test builds exams relative to the current time and shifts the
 * default time zone, so its outcome does not depend on when it runs.
 */
package com.zennorel.dishantsheth.vu;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class ExamTest extends PortalTest {

    @Test
    public void cat1TabListsTheStoredExams() throws Exception {
        signIn("21BCE0001", "alpha123");
        ExamSchedule schedule = launch(ExamSchedule.class);
        TabLayout tabs = (TabLayout) schedule.findViewById(R.id.exam_tabs);
        assertEquals("CAT1", tabs.getTabAt(0).getText().toString());
        assertEquals("FAT", tabs.getTabAt(2).getText().toString());
        // Page 0 is the CAT1 list, and page 1 has no exams for this student, so its list is empty.
        TabsPagerAdapter pages = (TabsPagerAdapter) ((ViewPager) schedule.findViewById(R.id.exam_pager)).getAdapter();
        Exam_list cat1 = (Exam_list) pages.getItem(0);
        assertEquals(3, cat1.recyclerView.getAdapter().getItemCount());
        assertEquals("09 Feb", text(row(cat1.recyclerView, 1), R.id.exam_Date));
        assertEquals("14:00 ", text(row(cat1.recyclerView, 1), R.id.exam_time));
        assertEquals(0, ((Exam_list) pages.getItem(1)).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anExamIsMarkedOverOnceItsDayAndHourHavePassed() {
        // The original default zone is saved and restored in finally, so later tests see the real
        // zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            // a zone where it is now 15:xx, so that the exam times below are before and after it
            int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
            // With GMT hour h, the offset 15 - h makes local time 15:xx. At 09:xx GMT, for
            // example, the zone is GMT+06:00. %+03d gives a sign and two digits, such as +06 or
            // -08.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 15 - hour)));
            // this morning, late on this day a month ago, early on this day next month
            int[] months = {0, -1, 1};
            String[] times = {"10:00 - 11:30", "23:00 - 23:59", "01:00 - 02:30"};
            ArrayList<ExamInfo> exams = new ArrayList<>();
            for (int i = 0; i < months.length; i++) {
                Calendar day = Calendar.getInstance();
                day.add(Calendar.MONTH, months[i]);
                ExamInfo exam = new ExamInfo();
                exam.setExam_course("Course");
                // English month names in dd-MMM-yyyy keep the text the same whatever the default
                // locale.
                exam.setExam_date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(day.getTime()));
                exam.setExam_time(times[i]);
                exams.add(exam);
            }
            ExamRecyclerAdapter adapter = new ExamRecyclerAdapter(RuntimeEnvironment.getApplication(), exams);
            int present = RuntimeEnvironment.getApplication().getResources().getColor(R.color.present);
            // One holder is reused for all three binds, so the last bind also checks that the
            // colour set by earlier binds is replaced.
            ExamRecyclerAdapter.ExamViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            for (int position : new int[]{0, 1}) {
                adapter.onBindViewHolder(holder, position);
                assertEquals(present, ((ColorDrawable) holder.linearLayout.getBackground()).getColor());
            }
            // the same row bound again to an exam still to come
            adapter.onBindViewHolder(holder, 2);
            // The exam next month at 01:00 is still to come although its hour is earlier than now,
            // so the hour alone does not decide.
            assertNotEquals(present, ((ColorDrawable) holder.linearLayout.getBackground()).getColor());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
