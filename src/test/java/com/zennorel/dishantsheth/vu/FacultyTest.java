/*
 * Tests the faculty search. The first visit fetches the list, drops entries without a venue, sorts
 * by name and stores it in the faculty preferences. A later visit fills the list from that store
 * at once, and typing in the search box filters it. A tapped entry opens the details screen. A 404
 * reply and an unreachable host both show the same message and leave nothing stored.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FacultyTest extends PortalTest {

    @Test
    public void facultyIsFetchedOnceFilteredAndDetailed() throws Exception {
        FacultySearch search = launch(FacultySearch.class);
        // The adapter is set only when the fetched list has been handled, so its presence marks
        // the end of the fetch.
        await(() -> search.adapter != null);
        // the entry without a venue is dropped; the rest sorted by name
        assertEquals(6, search.adapter.getItemCount());
        View first = row(search.recyclerView, 0);
        assertEquals("ANIL JOSHI", text(first, R.id.faculty_name1));
        assertEquals("531", text(first, R.id.venue2));
        assertFalse(SignInTest.store("faculty").getString("faculty", "").isEmpty());

        // the second visit reads the cache at once
        FacultySearch cached = launch(FacultySearch.class);
        assertEquals(6, cached.adapter.getItemCount());
        // Typing "Me" narrows six entries to two with MEERA NAIR first, so the filter ignores
        // letter case.
        cached.search.setText("Me");
        assertEquals(2, cached.adapter.getItemCount());
        View meera = row(cached.recyclerView, 0);
        assertEquals("MEERA NAIR", text(meera, R.id.faculty_name1));
        meera.performClick();
        Intent details = next(cached, FacultyDetails.class);
        FacultyDetails shown = launch(FacultyDetails.class, details);
        assertEquals("MEERA NAIR", shown.fac_name.getText().toString());
        assertEquals("SMV209B", shown.fac_cabin.getText().toString());
        assertEquals("meera.nair@portal.test", shown.fac_email_id.getText().toString());
        // the toolbar's up arrow goes where back goes
        shadowOf(shown).clickMenuItem(android.R.id.home);
        next(shown, FacultySearch.class);
    }

    @Test
    public void aListThatCannotBeFetchedSaysSo() throws Exception {
        serverAnswersNotFound();
        FacultySearch refused = launch(FacultySearch.class);
        await(() -> refused.progressBar.getVisibility() == View.GONE);
        assertEquals("Could not load the faculty list", refused.message.getText().toString());
        // Port 1 on localhost refuses connections, so this covers a failed connection rather than
        // an HTTP error.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://localhost:1/");
        FacultySearch unreachable = launch(FacultySearch.class);
        await(() -> unreachable.progressBar.getVisibility() == View.GONE);
        assertEquals("Could not load the faculty list", unreachable.message.getText().toString());
        // Neither failure leaves anything in the faculty store.
        assertTrue(SignInTest.store("faculty").getString("faculty", "").isEmpty());
    }
}
