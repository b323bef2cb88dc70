package com.zennorel.dishantsheth.vu;

/**
 * One entry of the navigation drawer: its title and icon drawable.
 */
public class NavDrawInfo {
    private String nav_draw_text;
    private int nav_draw_icon;

    /**
     * nav_draw finds entries with indexOf, and equals is not overridden here, so each entry must
     * be its own object.
     */
    public NavDrawInfo(String nav_draw_text, int nav_draw_icon) {
        this.nav_draw_text = nav_draw_text;
        this.nav_draw_icon = nav_draw_icon;
    }

    public String getNav_draw_text() {
        return nav_draw_text;
    }

    public int getNav_draw_icon() {
        return nav_draw_icon;
    }
}
