package com.zennorel.dishantsheth.vu;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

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
        TabsPagerAdapter pages = (TabsPagerAdapter) ((ViewPager) schedule.findViewById(R.id.exam_pager)).getAdapter();
        Exam_list cat1 = (Exam_list) pages.getItem(0);
        assertEquals(3, cat1.recyclerView.getAdapter().getItemCount());
        assertEquals("09 Feb", text(row(cat1.recyclerView, 1), R.id.exam_Date));
        assertEquals("14:00 ", text(row(cat1.recyclerView, 1), R.id.exam_time));
        assertEquals(0, ((Exam_list) pages.getItem(1)).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anExamOfAnEarlierDayIsMarkedOver() {
        int today = Calendar.getInstance().get(Calendar.DATE);
        ArrayList<ExamInfo> exams = new ArrayList<>();
        for (int day : new int[]{today - 1, today + 1}) {
            ExamInfo exam = new ExamInfo();
            exam.setExam_course("Course");
            exam.setExam_date(String.format("%02d-Jan-2027", day));
            exam.setExam_time("10:00 - 11:30");
            exams.add(exam);
        }
        ExamRecyclerAdapter adapter = new ExamRecyclerAdapter(RuntimeEnvironment.getApplication(), exams);
        int present = RuntimeEnvironment.getApplication().getResources().getColor(R.color.present);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ExamRecyclerAdapter.ExamViewHolder past = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(past, 0);
        assertEquals(present, ((ColorDrawable) past.linearLayout.getBackground()).getColor());
        ExamRecyclerAdapter.ExamViewHolder coming = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(coming, 1);
        assertNotEquals(present, ((ColorDrawable) coming.linearLayout.getBackground()).getColor());
    }
}
