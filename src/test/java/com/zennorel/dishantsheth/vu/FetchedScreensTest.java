/*
 * Tests the two screens that fetch shared data without a sign-in. Events show as cards with one
 * item decoration, and the calendar shows the semester title above its dated occasions. When the
 * server answers 404, events keep no adapter and the calendar shows an error where the semester
 * goes.
 */
package com.zennorel.dishantsheth.vu;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FetchedScreensTest extends PortalTest {

    @Test
    public void eventsShowAsPagedCards() throws Exception {
        Events events = launch(Events.class);
        await(() -> events.recyclerView.getAdapter() != null);
        assertEquals(3, events.recyclerView.getAdapter().getItemCount());
        assertEquals(1, events.recyclerView.getItemDecorationCount());
        View card = row(events.recyclerView, 0);
        assertEquals("CODE SPRINT", text(card, R.id.event_name));
        assertEquals("CODING CLUB", text(card, R.id.host_name));
        assertEquals("2027-01-22", text(card, R.id.event_date));
        assertEquals("100", text(card, R.id.event_cost));
    }

    @Test
    public void calendarListsEachOccasionWithItsDate() throws Exception {
        // Calendar is this package's screen, not java.util.Calendar, which is not imported here.
        Calendar calendar = launch(Calendar.class);
        await(() -> calendar.recyclerView.getAdapter() != null);
        assertEquals("Winter Semester 2026-27", calendar.semester.getText().toString());
        assertEquals(7, calendar.recyclerView.getAdapter().getItemCount());
        View first = row(calendar.recyclerView, 0);
        assertEquals("Commencement of classes", text(first, R.id.calendar_occasion));
        assertEquals("04-Jan-2027", text(first, R.id.calendar_date));
    }

    @Test
    public void screensTheServerRefusesStayUp() throws Exception {
        serverAnswersNotFound();
        Events events = launch(Events.class);
        // settle waits until every request has finished, so the 404 replies are handled before the
        // checks.
        settle();
        assertEquals(null, events.recyclerView.getAdapter());
        Calendar calendar = launch(Calendar.class);
        settle();
        assertEquals("Could not load the calendar", calendar.semester.getText().toString());
    }
}
