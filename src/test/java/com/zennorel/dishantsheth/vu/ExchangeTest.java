/*
 * Tests the ads exchange. The first tab lists ads fetched from the server. The second tab fills in
 * the student's name and registration number, checks the mobile number and description, posts the
 * ad and switches back to the first tab, which fetches again. Replies arrive asynchronously, so
 * each check waits with await. When the server answers 404, listing and posting both report
 * failure.
 */
package com.zennorel.dishantsheth.vu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class ExchangeTest extends PortalTest {

    @Test
    public void adsAreListedAndPublished() throws Exception {
        signIn("21BCE0001", "alpha123");
        Exchange exchange = launch(Exchange.class);
        TabsPagerAdapter pages = (TabsPagerAdapter) ((ViewPager) exchange.findViewById(R.id.exchange_pager)).getAdapter();
        ViewAds view = (ViewAds) pages.getItem(0);
        // The list gets its adapter only once the reply is handled, so the check waits for it.
        await(() -> view.recyclerView.getAdapter() != null);
        assertEquals("Selling a scientific calculator, barely used.", text(row(view.recyclerView, 0), R.id.ad_desc));

        TabLayout tabs = (TabLayout) exchange.findViewById(R.id.exchange_tabs);
        tabs.getTabAt(1).select();
        PublishAds publish = (PublishAds) pages.getItem(1);
        // Name and registration number are filled in from the signed-in student's data.
        assertEquals("Asha Verma", publish.name_field.getText().toString());
        assertEquals("21BCE0001", publish.regno_field.getText().toString());
        publish.mobile_field.setText("9876543210");
        publish.desc.setText("Old textbooks, free to a good home.");
        publish.post.performClick();
        // Success is known only from the toast, and by then the pager is back on the first tab.
        await(() -> "Successful upload".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, tabs.getSelectedTabPosition());
        // The ad is read back from the server directly and is the last in the list, so a new ad is
        // appended.
        List<ExchangeAds> ads = ApiClient.getApiClient().create(ApiInterface.class).getAds().execute().body().getAds();
        ExchangeAds last = ads.get(ads.size() - 1);
        assertEquals("Asha Verma", last.getName());
        assertEquals("Old textbooks, free to a good home.", last.getDesc());
        // the View Ads tab fetches again and lists the new ad
        await(() -> view.recyclerView.getAdapter().getItemCount() == ads.size());
        assertEquals(last.getDesc(), text(row(view.recyclerView, ads.size() - 1), R.id.ad_desc));
    }

    @Test
    public void anAdIsCheckedBeforeItIsSent() throws Exception {
        Exchange exchange = launch(Exchange.class);
        PublishAds publish = (PublishAds) ((TabsPagerAdapter) ((ViewPager) exchange.findViewById(R.id.exchange_pager)).getAdapter()).getItem(1);
        // An empty number and numbers of 9 or 11 digits are refused. With a valid 10-digit number,
        // a 121-character description breaks the 120 limit.
        String[][] cases = {{"", "", "Enter mobile number"}, {"987654321", "", "Enter valid mobile number"},
                {"98765432100", "", "Enter valid mobile number"}, {"9876543210", new String(new char[121]).replace('\0', 'x'), "120 characters limit !"}};
        for (String[] c : cases) {
            publish.mobile_field.setText(c[0]);
            publish.desc.setText(c[1]);
            publish.post.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anExchangeTheServerRefusesSaysSo() throws Exception {
        // Every call now returns 404, so both the fetch and the post fail.
        serverAnswersNotFound();
        Exchange exchange = launch(Exchange.class);
        TabsPagerAdapter pages = (TabsPagerAdapter) ((ViewPager) exchange.findViewById(R.id.exchange_pager)).getAdapter();
        ViewAds view = (ViewAds) pages.getItem(0);
        await(() -> view.progressBar.getVisibility() == View.GONE);
        assertEquals("Could not load the ads", view.message.getText().toString());
        PublishAds publish = (PublishAds) pages.getItem(1);
        publish.mobile_field.setText("9876543210");
        // The description is left empty, so an empty description passes the checks and reaches the
        // server.
        publish.post.performClick();
        await(() -> "Upload failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
