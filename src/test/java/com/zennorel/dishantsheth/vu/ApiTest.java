/*
 * Checks ApiInterface calls against the local portal server that PortalTest starts. Each
 * per-student call is answered with that student's own data, while events, calendar and ads need
 * no user. A wrong password or empty credentials come back as a result code in the body rather
 * than as a failed call.
 */
package com.zennorel.dishantsheth.vu;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ApiTest extends PortalTest {

    @Test
    public void everyCallIsAnsweredForItsOwnStudent() throws Exception {
        ApiInterface api = ApiClient.getApiClient().create(ApiInterface.class);
        User asha = new User("21BCE0001", "alpha123");
        User rohan = new User("21BIT0002", "beta456");
        // Logging one student in does not tie later calls to that student: the other student's
        // proctor lookup right after still gets its own proctor.
        assertEquals(200, api.loginUser(rohan).execute().body().getResult().getCode());
        assertEquals("RAJESH KUMAR", api.getProctor(asha).execute().body().getProctorDetails().getProctor_name());
        assertEquals("KAVYA PILLAI", api.getProctor(rohan).execute().body().getProctorDetails().getProctor_name());
        assertEquals("Rohan Iyer", api.getProfile(rohan).execute().body().getProfileInfo().getName());
        assertEquals(5, api.getCourses(rohan).execute().body().getCoursesInfos().size());
        assertEquals(4, api.getAttendance(rohan).execute().body().getAttendanceInfos().size());
        assertEquals(2, api.getExamSchedule(rohan).execute().body().getExamInfos().size());
        assertEquals(200, api.getTimetable(rohan).execute().body().getResult().getCode());
        assertEquals(3, api.getEvents().execute().body().getEventInfos().size());
        assertEquals("Winter Semester 2026-27", api.getCalendar().execute().body().getSemester());
        assertEquals(200, api.getAds().execute().body().getResult().getCode());

        // A registration number paired with the other student's password gets 401 and no proctor
        // details, and empty credentials get 404.
        ProctorResponse refused = api.getProctor(new User("21BIT0002", "alpha123")).execute().body();
        assertEquals(401, refused.getResult().getCode());
        assertNull(refused.getProctorDetails());
        assertEquals(404, api.getAttendance(new User("", "")).execute().body().getResult().getCode());
    }
}
