/*
 * Tests the home screen. The upcoming-class card looks up the timetable slot for a weekday and
 * hour, shows the course, splits the venue into building and room, and previews attendance as
 * extra classes are added. The weekday key stays English whatever the default locale. Each drawer
 * entry after the first opens its own screen.
 */
package com.zennorel.dishantsheth.vu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends PortalTest {

    @Test
    public void upcomingClassCardPreviewsAttendance() throws Exception {
        signIn("21BCE0001", "alpha123");
        MainActivity home = launch(MainActivity.class);
        UpcomingClass card = (UpcomingClass) home.getSupportFragmentManager().findFragmentById(R.id.upcoming_fragment);
        // the card as at 07:xx on a Monday: slot 1, CSE2001 in SJT301, 9 of 10 attended
        card.dayOfTheWeek = "MON";
        card.nextHour = 7;
        card.getTimetable(home);
        assertEquals("Data Structures and Algorithms", card.name.getText().toString());
        // The venue is split into building SJT and room 301.
        assertEquals("SJT", card.building.getText().toString());
        assertEquals("301", card.number.getText().toString());
        assertEquals("90%", card.att_value.getText().toString());
        // Plus adds a projected attended class: 10/11 is 90.9%, shown as 91%.
        card.plus.performClick();
        assertEquals("1", card.attended.getText().toString());
        assertEquals("91%", card.att_value.getText().toString());
        // Two minus taps add projected misses: 10/13 is 76.9%, shown as 77%.
        card.minus.performClick();
        card.minus.performClick();
        assertEquals("2", card.missed.getText().toString());
        assertEquals("77%", card.att_value.getText().toString());
        // Tapping the attended counter hides it and drops that class: 9/12 is 75%.
        card.attended.performClick();
        assertEquals(View.GONE, card.attended.getVisibility());
        assertEquals("75%", card.att_value.getText().toString());
        // a free hour shows the no-class picture
        card.nextHour = 10;
        card.getTimetable(home);
        assertEquals(View.VISIBLE, card.message_image.getVisibility());
        assertEquals(View.GONE, card.name.getVisibility());
    }

    @Test
    public void theDayIsFoundInAnyLanguage() throws Exception {
        signIn("21BCE0001", "alpha123");
        Locale locale = Locale.getDefault();
        try {
            // French day names are not English abbreviations, so the key must be built without the
            // default locale.
            Locale.setDefault(Locale.FRENCH);
            MainActivity home = launch(MainActivity.class);
            UpcomingClass card = (UpcomingClass) home.getSupportFragmentManager().findFragmentById(R.id.upcoming_fragment);
            assertTrue(card.dayOfTheWeek, Arrays.asList("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN").contains(card.dayOfTheWeek));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void drawerOpensEveryScreen() throws Exception {
        MainActivity home = launch(MainActivity.class);
        RecyclerView entries = (RecyclerView) home.findViewById(R.id.nav_draw);
        // Entry 0 starts nothing, and the others must open these screens in this order.
        Class<?>[] screens = {null, Timetable.class, AttendanceOverview.class, ExamSchedule.class, Grades.class,
                FacultySearch.class, Calendar.class, Events.class, Exchange.class, Services.class};
        assertEquals(screens.length, entries.getAdapter().getItemCount());
        row(entries, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so each later next call sees only
        // the screen started by its own tap.
        assertNull(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        for (int i = 1; i < screens.length; i++) {
            row(entries, i).performClick();
            next(home, screens[i]);
        }
    }
}
