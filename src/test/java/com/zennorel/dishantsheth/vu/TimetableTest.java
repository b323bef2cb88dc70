/*
 * Drives the Timetable screen after signIn by fetching each day's timetable_list from the pager
 * adapter with getItem and inspecting its RecyclerView, background and hour_data. Index 0 is
 * Monday, 5 is Saturday and 6 is SUN. The last test edits the stored attendance JSON before
 * launching, so it relies on the screen building its hours from SharedPreferences.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TimetableTest extends PortalTest {

    @Test
    public void dayTabsListTheHoursAndOpenTheirAttendance() throws Exception {
        signIn("21BCE0001", "alpha123");
        Timetable timetable = launch(Timetable.class);
        TabLayout tabs = (TabLayout) timetable.findViewById(R.id.timetable_tabs);
        assertEquals(7, tabs.getTabCount());
        assertEquals("SUN", tabs.getTabAt(6).getText().toString());
        timetable_list monday = (timetable_list) ((TabsPagerAdapter) ((ViewPager) timetable.findViewById(R.id.timetable_pager)).getAdapter()).getItem(0);
        assertEquals(5, monday.recyclerView.getAdapter().getItemCount());
        View first = row(monday.recyclerView, 0);
        assertEquals("08:00 AM", text(first, R.id.class_time));
        assertEquals("Data Structures and Algorithms", text(first, R.id.class_course));
        assertEquals("RAJESH KUMAR - SCOPE", text(first, R.id.class_faculty));
        // A day with classes has no background; the empty Saturday below gets one, the holiday
        // picture.
        assertNull(monday.linearLayout.getBackground());
        // Clicking a row must start DetailedAttendance with that hour's class number and
        // "timetable" as the calling screen.
        first.performClick();
        Intent detail = next(timetable, DetailedAttendance.class);
        assertEquals("VL2026270100101", detail.getStringExtra("classNbr"));
        assertEquals("timetable", detail.getStringExtra("calling"));
    }

    @Test
    public void aDayWithoutClassesShowsTheHolidayPicture() throws Exception {
        signIn("21BCE0001", "alpha123");
        Timetable timetable = launch(Timetable.class);
        ViewPager pager = (ViewPager) timetable.findViewById(R.id.timetable_pager);
        // Saturday's fragment may not have its recyclerView or adapter right after the pager
        // moves, so the test waits for both to be non-null before counting rows.
        pager.setCurrentItem(5);
        timetable_list saturday = (timetable_list) ((TabsPagerAdapter) pager.getAdapter()).getItem(5);
        await(() -> saturday.recyclerView != null && saturday.recyclerView.getAdapter() != null);
        assertEquals(0, saturday.recyclerView.getAdapter().getItemCount());
        assertNotNull(saturday.linearLayout.getBackground());
    }

    @Test
    public void anHourWithoutAttendanceCarriesNoneOver() throws Exception {
        signIn("21BCE0001", "alpha123");
        // MAT2002, Monday's second hour, loses its attendance entry
        JSONObject attendance = new JSONObject(SignInTest.store("attendance").getString("attendance", ""));
        // Entry 2 of the info array is MAT2002's, and commit writes synchronously, so the
        // Timetable launched next already reads the shortened list.
        attendance.getJSONArray("info").remove(2);
        SignInTest.store("attendance").edit().putString("attendance", attendance.toString()).commit();
        Timetable timetable = launch(Timetable.class);
        timetable_list monday = (timetable_list) ((TabsPagerAdapter) ((ViewPager) timetable.findViewById(R.id.timetable_pager)).getAdapter()).getItem(0);
        assertEquals("MAT2002", monday.hour_data.get(1).getCourse_code());
        // The delta of 0 demands exactly 0 for the hour with no entry. The first hour keeping 90
        // shows that a missing entry neither shifts values nor reuses a neighbour's.
        assertEquals(0, monday.hour_data.get(1).getCourse_attendance(), 0);
        assertEquals(90, monday.hour_data.get(0).getCourse_attendance(), 0);
    }
}
