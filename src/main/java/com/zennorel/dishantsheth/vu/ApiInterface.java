/*
 * Declares the REST endpoints as a Retrofit service: seven calls post the User as the JSON request
 * body, postAd posts an ExchangeUpload, and events, faculty, calendar and ads are plain GETs with
 * no body. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.zennorel.dishantsheth.vu;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("login")
    Call<LoginResponse> loginUser(@Body User user);

    @POST("timetable")
    Call<TimetableResponse> getTimetable(@Body User user);

    @POST("courses/android")
    Call<CoursesResponse> getCourses(@Body User user);

    @GET("events")
    Call<EventResponse> getEvents();

    @POST("proctor")
    Call<ProctorResponse> getProctor(@Body User user);

    @POST("exam")
    Call<ExamResponse> getExamSchedule(@Body User user);

    @POST("attendance")
    Call<AttendanceResponse> getAttendance(@Body User user);

    @POST("profile")
    Call<ProfileResponse> getProfile(@Body User user);

    @GET("faculty")
    Call<FacultyResponse> getFacultyList();

    @GET("calendar")
    Call<CalendarResponse> getCalendar();

    @GET("ads")
    Call<ExchangeResponse> getAds();

    @POST("adUpload")
    Call<ExchangeResponse> postAd(@Body ExchangeUpload upload);
}
