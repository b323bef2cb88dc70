/*
 * Builds the drawer list from data and, when an entry is tapped, opens the matching activity from
 * screens. The host must call setUp with its drawer views before any tap, because the click
 * handler uses drawerLayout and containerView, which setUp fills. Opening a screen clears the
 * task, so screens never stack on top of each other.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * The navigation drawer of the main screens: a tap on an entry closes the drawer and opens that
 * screen as the only one of its task, as the screens' back does with MainActivity.
 */
public class nav_draw extends Fragment {

    /**
     * Parallel to data: the entry at index i opens screens.get(i), so both lists must keep the
     * same order and length.
     */
    private static final List<Class<?>> screens = Arrays.<Class<?>>asList(MainActivity.class, Timetable.class,
            AttendanceOverview.class, ExamSchedule.class, Grades.class, FacultySearch.class, Calendar.class,
            Events.class, Exchange.class, Services.class);
    /**
     * Static, so every drawer shares these same NavDrawInfo objects, and their identity is what
     * the click handler matches on.
     */
    private static final List<NavDrawInfo> data = Arrays.asList(new NavDrawInfo("Home", R.drawable.nav_home),
            new NavDrawInfo("Timetable", R.drawable.nav_timetable),
            new NavDrawInfo("Attendance", R.drawable.nav_attendance),
            new NavDrawInfo("Exam schedule", R.drawable.nav_exam),
            new NavDrawInfo("GPA calculator", R.drawable.nav_gpa),
            new NavDrawInfo("Faculty", R.drawable.nav_faculty),
            new NavDrawInfo("Academic calendar", R.drawable.nav_calendar),
            new NavDrawInfo("Events", R.drawable.nav_events),
            new NavDrawInfo("Exchange", R.drawable.nav_exchange),
            new NavDrawInfo("Services", R.drawable.nav_services));

    RecyclerView recyclerView;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    View containerView;

    /**
     * The framework needs this empty public constructor to re-create the fragment.
     */
    public nav_draw() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_nav_draw, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new NavDrawRecyclerAdapter(getActivity(), data, new NavDrawRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NavDrawInfo item) {
                // The drawer closes first, whether or not a new screen starts.
                drawerLayout.closeDrawer(containerView);
                // NavDrawInfo does not override equals, so indexOf finds the tapped entry by
                // identity among the objects in data.
                Class<?> screen = screens.get(data.indexOf(item));
                // Tapping the current screen's entry only closes the drawer. isInstance also
                // matches subclasses of the target.
                if (!screen.isInstance(getActivity())) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), screen);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the task, so the
                    // new screen is the only one left.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        }));
        return recyclerView;
    }

    /**
     * Joins the drawer to the toolbar's toggle; fragmentId is this fragment's view in the drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The id is looked up in the host activity, so it must belong to that activity's current
        // layout.
        containerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState sets the toggle icon to match whether the drawer is open right now.
        drawerToggle.syncState();
    }
}
