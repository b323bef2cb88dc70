/*
 * Builds one day's class schedule from JSON saved in shared preferences and shows it as a
 * clickable list. The Android lifecycle drives it: onCreateView reads the day argument, then
 * onStart calls getTimetable. That call loads course and attendance records through getCourses and
 * getattendance, joins them to each timetable hour by course code and type, and fills hour_data
 * before the adapter is built on that list. The fields nil_count, course_attendance and res carry
 * state between these methods. The static bitmap helpers scale down the holiday background drawn
 * when no hour holds a class.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class timetable_list extends Fragment{

    /**
     * Set in onCreateView and given a new adapter on every onStart.
     */
    RecyclerView recyclerView;
    ScheduleRecyclerAdapter scheduleRecyclerAdapter;
    DayDetails dayDetails;
    WeekDetails weekDetails;
    /**
     * Filled as a side effect of getTimetable and passed to the adapter, so it must be populated
     * before the adapter is created in onStart.
     */
    List<HourDetails> hour_data;
    List<CoursesInfo> courses;
    List<AttendanceInfo> attendanceInfos;
    String day;
    private static String tt_pref_file_name = "timetable";
    private static String course_pref_file_name = "courses";
    private static String attendance_pref_file_name = "attendance";
    String res;
    double course_attendance;
    LinearLayout linearLayout;
    /**
     * Counts the hours of the current day whose timetable value is a plain string rather than a
     * course object; getTimetable sets it and onStart reads it.
     */
    int nil_count = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timetable_list,container, false);
        // getArguments() must be non-null and carry a "day" key, because getTimetable uses this
        // value to select that day's object from the timetable JSON.
        day = getArguments().getString("day");
        recyclerView = (RecyclerView)view.findViewById(R.id.timetable_recycler);
        linearLayout = (LinearLayout)view.findViewById(R.id.timetable_list);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lists are recreated on each start so that returning to the fragment does not append
        // the same hours to the previous list a second time.
        hour_data = new ArrayList<>();
        courses = new ArrayList<>();
        attendanceInfos = new ArrayList<>();
        weekDetails = getTimetable(getActivity().getApplicationContext());
        // The day has 15 hour slots, so a count above 14 means every slot held a string and no
        // class was listed; only then is the holiday image set as the background.
        if(nil_count>14){
            Bitmap b = decodeFromResource(getActivity().getResources(), R.drawable.holiday, 300, 300);
            Drawable d = new BitmapDrawable(getActivity().getResources(), b);
            linearLayout.setBackground(d);
            // Cleared so a later onStart does not reuse this day's count if getTimetable throws
            // before it resets the value itself.
            nil_count=0;
        }

        scheduleRecyclerAdapter = new ScheduleRecyclerAdapter(getActivity(), hour_data, new ScheduleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HourDetails info) {
                // Tapping an hour opens the detailed attendance screen for that class, tagging the
                // caller as "timetable".
                Intent in = new Intent(getActivity().getApplicationContext(),DetailedAttendance.class);
                in.putExtra("classNbr",info.getClassNbr());
                in.putExtra("calling","timetable");
                startActivity(in);
            }
        });
        recyclerView.setAdapter(scheduleRecyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Returns the whole stored JSON deserialised by Gson, but its main effect is filling hour_data
     * with one HourDetails for each hour that holds a course.
     */
    public WeekDetails getTimetable(Context context){
        SharedPreferences share = context.getSharedPreferences(tt_pref_file_name, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = share.getString("timetable","");
        try {
            courses = getCourses(getActivity().getApplicationContext());
            attendanceInfos = getattendance(getActivity().getApplicationContext());
            JSONObject obj = new JSONObject(json);
            // The timetable is keyed by day name and then by hour numbers "1" to "15" as strings.
            JSONObject tt = obj.getJSONObject(day);
            nil_count = 0;
            for(int i=1;i<=15;++i)
            {
                String pos  = String.valueOf(i);
                // get throws JSONException if an hour key is missing, which ends the loop; hours
                // added before that point stay in hour_data.
                Log.i("indi",tt.get(pos).toString());
                // A string value marks an empty hour; any other value is re-parsed as a course
                // object holding code, type, slot and class.
                if(tt.get(pos) instanceof String)
                    nil_count++;
                else
                {
                    String code, type, slot, c_class, title, classNbr, faculty;
                    String course = tt.get(pos).toString();
                    JSONObject course_obj = new JSONObject(course);
                    code = course_obj.getString("code");
                    type = course_obj.getString("type");
                    slot = course_obj.getString("slot");
                    c_class = course_obj.getString("class");
                    title = "";
                    faculty = "";
                    classNbr = "";
                    // The loop does not break, so if several courses match both code and type, the
                    // last match supplies the title, faculty and class number.
                    for(int k=0;k<courses.size();++k)
                    {
                        CoursesInfo info = courses.get(k);
                        if(info.getCourse_code().trim().equals(code))
                            if(info.getCourse_type().trim().equals(type))
                            {
                                title = info.getCourse_title();
                                // Each newline followed by twelve tabs in the faculty text becomes
                                // " - ", joining a multi-line name into one line.
                                faculty = info.getCourse_faculty().replaceAll("\\n\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t"," - ");
                                classNbr = info.getClass_number();
                            }
                    }
                    // course_attendance is reset per hour, so an hour with no matching attendance
                    // entry shows 0.0.
                    course_attendance = 0;
                    // As with courses, the last attendance entry matching both code and type wins.
                    for(int j =0;j<attendanceInfos.size();++j)
                    {
                        AttendanceInfo info = attendanceInfos.get(j);
                        if(info.getCourse_code().trim().equals(code))
                            if(info.getCourse_type().trim().equals(type))
                                course_attendance = info.getPercentage();
                    }
                    // getTime turns the hour key into a display label, for example "3" becomes
                    // "10:00 AM".
                    HourDetails details = new HourDetails(code,type,slot,c_class,title,getTime(pos),faculty,course_attendance);
                    details.setClassNbr(classNbr);
                    hour_data.add(details);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<WeekDetails>(){
        }.getType();
        return gson.fromJson(json,type);
    }

    /**
     * Builds CoursesInfo records from the "info" array of the stored courses JSON. If the
     * preference is absent, the empty default fails to parse, the JSONException is caught and an
     * empty list is returned.
     */
    public List<CoursesInfo> getCourses(Context context){
        List<CoursesInfo> courses = new ArrayList<CoursesInfo>();
        SharedPreferences share = context.getSharedPreferences(course_pref_file_name, Context.MODE_PRIVATE);
        String json = share.getString("courses","");
        Log.i("courses",json);
        try {
            JSONObject courseobj = new JSONObject(json);
            JSONArray array = courseobj.getJSONArray("info");
            for(int i = 0;i<array.length()-1;++i) {
                String course = array.get(i).toString();
                JSONObject course_obj = new JSONObject(course);
                CoursesInfo info = new CoursesInfo();
                // Each getString throws if its key is absent, which stops the loop; only the
                // courses parsed before that point are returned.
                info.setSerial_no(course_obj.getString("Sl.No"));
                info.setClass_number(course_obj.getString("Class Nbr"));
                info.setCourse_code(course_obj.getString("Course Code"));
                info.setCourse_title(course_obj.getString("Course Title"));
                info.setCourse_type(course_obj.getString("Course Type"));
                info.setL_component(course_obj.getString("L"));
                info.setT_component(course_obj.getString("T"));
                info.setP_component(course_obj.getString("P"));
                info.setJ_component(course_obj.getString("J"));
                info.setC_component(course_obj.getString("C"));
                info.setCourse_option(course_obj.getString("Course Option"));
                info.setCourse_slot(course_obj.getString("Slot"));
                info.setCourse_venue(course_obj.getString("Venue"));
                info.setCourse_faculty(course_obj.getString("Faculty Name"));
                info.setCourse_status(course_obj.getString("Status"));
                info.setRef_no(course_obj.getString("Ref.No"));
                courses.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return courses;
    }

    /**
     * Reads attendance records in the same way. This method catches any Exception, so a malformed
     * entry ends parsing and leaves a partial or empty list.
     */
    public List<AttendanceInfo> getattendance(Context context) {
        List<AttendanceInfo> attendanceInfos = new ArrayList<AttendanceInfo>();
        SharedPreferences share = context.getSharedPreferences(attendance_pref_file_name, Context.MODE_PRIVATE);
        String json = share.getString("attendance","");
        Log.i("attendance",json);
        try {
            JSONObject attendanceobj = new JSONObject(json);
            // The "info" value is converted to text and re-parsed as a JSONArray, so this works
            // whether it was stored as an array or as a string holding one.
            String course_info = attendanceobj.get("info").toString();
            JSONArray array = new JSONArray(course_info);
            for(int i=0;i<array.length();++i) {
                JSONObject course_attendance = array.getJSONObject(i);
                AttendanceInfo info = new AttendanceInfo();
                info.setAttended_classes(course_attendance.getInt("attended_classes"));
                info.setTotal_classes(course_attendance.getInt("total_classes"));
                info.setPercentage(course_attendance.getDouble("percentage"));
                // Code and type sit in a nested "details" object; these are the keys getTimetable
                // matches against.
                JSONObject details = course_attendance.getJSONObject("details");
                info.setCourse_code(details.getString("CourseCode"));
                info.setCourse_type(details.getString("CourseType"));
                attendanceInfos.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attendanceInfos;
    }

    /**
     * Maps an hour key to its label, and hour 7 is the lunch break. The result goes through the
     * field res, so a key outside 1 to 15 returns the previous label, or null if none was set yet.
     */
    public String getTime(String start){
        switch(start){
            case "1":res = "08:00 AM";break;
            case "2":res = "09:00 AM";break;
            case "3":res = "10:00 AM";break;
            case "4":res = "11:00 AM";break;
            case "5":res = "12:00 PM";break;
            case "6":res = "1:00 PM";break;
            case "7":res = "Lunch break";break;
            case "8":res = "02:00 PM";break;
            case "9":res = "03:00 PM";break;
            case "10":res = "04:00 PM";break;
            case "11":res = "05:00 PM";break;
            case "12":res = "06:00 PM";break;
            case "13":res = "07:00 PM";break;
            case "14":res = "08:00 PM";break;
            case "15":res = "09:00 PM";break;
        }
        return res;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds set, only fills outWidth and
     * outHeight without allocating pixels. The second pass decodes at the sample size computed
     * from those dimensions.
     */
    public static Bitmap decodeFromResource(Resources resource, int id, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resource, id, options);
        options.inSampleSize = calculateSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resource, id, options);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the target. For a
     * 1200x1200 image and a 300x300 target, the halves are 600. At size 1, 600 > 300 holds for
     * both, so the size becomes 2. At size 2, 300 > 300 fails, so 2 is returned and the image
     * decodes at 600x600.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int width, int height) {
        int original_height = options.outHeight;
        int original_width = options.outWidth;
        int sample_size = 1;
        if (original_height > height || original_width > width) {
            int half_h = original_height / 2;
            int half_w = original_width / 2;
            // The && means doubling stops as soon as either dimension would fall to the target, so
            // neither side ends up smaller than requested.
            while ((half_h / sample_size) > height && (half_w / sample_size) > width)
                sample_size = sample_size * 2;
        }
        return sample_size;
    }

}
