/*
 * Tests the services contact list. Opening it shows a hint toast. Tapping a row asks for the call
 * permission until it is granted, then starts a call to that row's number. A left swipe on a row
 * also places the call.
 */
package com.zennorel.dishantsheth.vu;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServicesTest extends PortalTest {

    @Test
    public void aTappedOrSwipedRowPlacesTheCall() throws Exception {
        Services services = launch(Services.class);
        assertEquals("Swipe left to call !", ShadowToast.getTextOfLatestToast());
        assertEquals(10, services.recyclerView.getAdapter().getItemCount());
        // without the permission a tap asks for it
        row(services.recyclerView, 0).performClick();
        // Before the permission is granted, the tap only asks for it, and the first permission
        // requested is CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(services).getLastRequestedPermission().requestedPermissions[0]);

        // Granting through the application shadow lets the next tap go straight to an ACTION_CALL
        // intent with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(services.recyclerView, 0).performClick();
        Intent call = started(services);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+914162202000", call.getDataString());

        View bank = row(services.recyclerView, 3);
        // The swipe is a hand-built gesture at mid-height of row 3. It goes down near the right
        // edge, makes ten leftward moves of a twelfth of the width 10 ms apart, and lifts a
        // twelfth from the left edge 110 ms after down.
        float y = bank.getTop() + bank.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        services.recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bank.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++)
            services.recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, bank.getWidth() - 10 - i * bank.getWidth() / 12f, y, 0));
        services.recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, bank.getWidth() / 12f, y, 0));
        call = started(services);
        // The swiped row calls its own number, not row 0's.
        assertEquals("tel:+914162202157", call.getDataString());
    }
}
