/*
 * Drives the attendance screens after a real sign-in, which stores the student's attendance for
 * the screens to read. The overview colours each course by whether it reaches 75 percent and opens
 * the detail screen for a tapped row. On the detail screen, plus and minus buttons project
 * attended and missed classes into the ratio and percentage. The "calling" extra decides which
 * screen up or back returns to.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends PortalTest {

    @Test
    public void overviewSplitsAt75PercentAndOpensDetails() throws Exception {
        signIn("21BCE0001", "alpha123");
        AttendanceOverview overview = launch(AttendanceOverview.class);
        RecyclerView list = overview.recyclerView;
        assertEquals(5, list.getAdapter().getItemCount());
        // 90%, 80%, 70%, 75% (the boundary is green), 71.43%
        int[] types = {0, 0, 1, 0, 1};
        for (int i = 0; i < types.length; i++)
            assertEquals(types[i], list.getAdapter().getItemViewType(i));
        View red = row(list, 4);
        // 71.43 is shown as 72%, taken upward to a whole percent. The course line is the code, a
        // bar, then the faculty name with a trailing space.
        assertEquals("72%", text(red, R.id.attendance));
        assertEquals("ENG1011 | PRIYA MENON ", text(red, R.id.attendance_course_details));
        // Row 2 is the 70% course. Its class number goes to the detail screen in the classNbr
        // extra, with "overview" as the caller.
        row(list, 2).performClick();
        Intent detail = next(overview, DetailedAttendance.class);
        assertEquals("VL2026270100103", detail.getStringExtra("classNbr"));
        assertEquals("overview", detail.getStringExtra("calling"));
    }

    @Test
    public void detailsPredictMissedAndAttendedClasses() throws Exception {
        signIn("21BCE0001", "alpha123");
        // Launched directly with the same extras the overview sends, reading the attendance the
        // sign-in just stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedAttendance.class)
                .putExtra("classNbr", "VL2026270100103").putExtra("calling", "overview");
        DetailedAttendance detail = launch(DetailedAttendance.class, intent);
        assertEquals("MAT2002", detail.course_code.getText().toString());
        assertEquals("MEERA NAIR ", detail.course_faculty.getText().toString());
        assertEquals("SMV209", detail.course_venue.getText().toString());
        // Ten class entries, seven of them attended, give 7/10 and 70%.
        assertEquals(10, detail.recyclerView.getAdapter().getItemCount());
        assertEquals("Absent", text(row(detail.recyclerView, 1), R.id.class_status));
        assertEquals("7/10", detail.total_classes.getText().toString());
        assertEquals("70%", detail.att.getText().toString());
        // Minus on missed classes at zero stays at zero and leaves the totals unchanged.
        detail.miss_minus.performClick();
        assertEquals("0", detail.classes_missed.getText().toString());
        assertEquals("7/10", detail.total_classes.getText().toString());
        // A projected missed class adds to the total only: 7/11 is 63.6%, shown as 64%.
        detail.miss_plus.performClick();
        assertEquals("7/11", detail.total_classes.getText().toString());
        assertEquals("64%", detail.att.getText().toString());
        // Projected attended classes add to both numbers: 7+2 over 11+2 gives 9/13.
        detail.attend_plus.performClick();
        detail.attend_plus.performClick();
        assertEquals("2", detail.classes_attended.getText().toString());
        assertEquals("9/13", detail.total_classes.getText().toString());
        // Taking one back from each gives 8/11, 72.7%, shown as 73%.
        detail.miss_minus.performClick();
        detail.attend_minus.performClick();
        assertEquals("8/11", detail.total_classes.getText().toString());
        assertEquals("73%", detail.att.getText().toString());
        // the toolbar's up arrow goes where back goes
        shadowOf(detail).clickMenuItem(android.R.id.home);
        next(detail, AttendanceOverview.class);
    }

    @Test
    public void aCourseWithoutAttendanceSaysSo() throws Exception {
        // This student has a course with no attendance entries, and its list shows one placeholder
        // row instead of being empty.
        signIn("21BIT0002", "beta456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedAttendance.class)
                .putExtra("classNbr", "VL2026270200203").putExtra("calling", "timetable");
        DetailedAttendance detail = launch(DetailedAttendance.class, intent);
        assertEquals("No Attendance Posted", text(row(detail.recyclerView, 0), R.id.class_date));
        // With "timetable" as the caller, back leads to Timetable rather than the overview.
        detail.onBackPressed();
        next(detail, Timetable.class);
    }

    @Test
    public void aCourseWithoutAFacultyNameIsShown() throws Exception {
        signIn("21BCE0001", "alpha123");
        // Edits the stored attendance JSON to blank the fifth course's faculty name, then commits
        // it so the next launch reads the edited copy.
        JSONObject attendance = new JSONObject(SignInTest.store("attendance").getString("attendance", ""));
        attendance.getJSONArray("info").getJSONObject(4).getJSONObject("details").put("FacultyName", "");
        SignInTest.store("attendance").edit().putString("attendance", attendance.toString()).commit();
        AttendanceOverview overview = launch(AttendanceOverview.class);
        // An empty name leaves only the code and separator, and the detail screen shows an empty
        // faculty field.
        assertEquals("ENG1011 | ", text(row(overview.recyclerView, 4), R.id.attendance_course_details));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedAttendance.class)
                .putExtra("classNbr", "VL2026270100105").putExtra("calling", "overview");
        assertEquals("", launch(DetailedAttendance.class, intent).course_faculty.getText().toString());
    }
}
