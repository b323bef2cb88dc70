package com.zennorel.dishantsheth.vu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

/**
 * Exchange: the ads in tab 0 (ViewAds) and the form to publish one in tab 1 (PublishAds).
 * Each return to tab 0, as after a post, fetches the ads again.
 */
public class Exchange extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a local so that the page listener reaches the same instance the pager shows.
        final ViewAds viewAds = new ViewAds();
        setUp(R.layout.activity_exchange, "Exchange", R.id.exchange_tabs, R.id.exchange_pager,
                new TabsPagerAdapter(getSupportFragmentManager(),
                        new String[]{"View Ads", "Publish Ad"}, new Fragment[]{viewAds, new PublishAds()}));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This fires on a change of page, not for the first page shown at start.
                if (position == 0)
                    viewAds.getAds();
            }
        });
    }
}
