package com.zennorel.dishantsheth.vu;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Exchange: the ads in tab 0 (ViewAds) and the form to publish one in tab 1 (PublishAds).
 */
public class Exchange extends TabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_exchange, "Exchange", R.id.exchange_tabs, R.id.exchange_pager,
                new TabsPagerAdapter(getSupportFragmentManager(),
                        new String[]{"View Ads", "Publish Ad"}, new Fragment[]{new ViewAds(), new PublishAds()}));
    }
}
