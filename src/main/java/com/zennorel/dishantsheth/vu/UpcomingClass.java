/*
 * Shows the class in the coming hour, read from timetable, course and attendance JSON strings
 * stored in SharedPreferences, and lets the user preview how future attended or missed classes
 * would change that course's attendance. onCreateView binds the views and makes empty holders.
 * onStart resets the tap counters and calls getUpcomingClass, which works out the day key and next
 * hour and passes control to getTimetable. getTimetable finds the matching slot, looks up the
 * course and its attendance, fills hourDetails, and then shows either the class card or a "no
 * class" image. The plus, minus and badge taps change only the in-memory attended_classes and
 * total_classes, and setValues redraws the ring from them.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingClass extends Fragment{

    TextView name,building,code,slot,number,attended,missed,plus,minus,att_value;
    CircularProgressBar circularProgressBar;
    /**
     * The stored attendance percentage rounded up, which is the first value shown on the ring.
     */
    int attendance_ceil;
    ImageView message_image;
    LinearLayout linearLayout;

    /**
     * Is 0 outside hours 7 to 20, so getNextHour gives -6 and no slot in 1..15 matches, and the
     * "no class" image is shown.
     */
    int nextHour = 0;
    /**
     * Each SharedPreferences file holds one JSON string, stored under a key with the same name as
     * the file.
     */
    private static String tt_pref_file_name = "timetable";
    private static String course_pref_file_name = "courses";
    private static String attendance_pref_file_name = "attendance";

    /**
     * Both lists are reloaded from SharedPreferences only when the next slot holds a class.
     */
    List<CoursesInfo> courses;
    List<AttendanceInfo> attendanceInfos;

    String dayOfTheWeek;
    /**
     * Holds the matched slot's details and is reused from one call to the next.
     */
    HourDetails hourDetails;
    /**
     * Chooses which view branch getTimetable shows. It is assigned only when a slot matches the
     * next hour, so otherwise it keeps its earlier value.
     */
    boolean class_there = false;
    double att;
    /**
     * Start from the matched attendance record, then each tap changes them; setValues computes the
     * previewed percentage from these two.
     */
    int attended_classes,total_classes;
    /**
     * How many future attended or missed classes are being previewed; the attended and missed
     * badges show these counts.
     */
    int plus_count=0,minus_count=0;

    public UpcomingClass() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upcoming_class, container, false);
        name= (TextView) view.findViewById(R.id.upcoming_course_name);
        building= (TextView) view.findViewById(R.id.upcoming_course_building);
        code= (TextView) view.findViewById(R.id.upcoming_course_code);
        slot= (TextView) view.findViewById(R.id.upcoming_course_slot);
        number= (TextView) view.findViewById(R.id.upcoming_course_class);
        plus= (TextView) view.findViewById(R.id.upcoming_course_plus);
        minus= (TextView) view.findViewById(R.id.upcoming_course_minus);
        attended= (TextView) view.findViewById(R.id.upcoming_course_attended);
        missed= (TextView) view.findViewById(R.id.upcoming_course_missed);
        att_value= (TextView) view.findViewById(R.id.attendance_value);
        message_image= (ImageView) view.findViewById(R.id.message_image);
        linearLayout= (LinearLayout) view.findViewById(R.id.upcoming_class);

        // The badges stay hidden until the first plus or minus tap.
        attended.setVisibility(View.GONE);
        missed.setVisibility(View.GONE);

        circularProgressBar= (CircularProgressBar) view.findViewById(R.id.upcoming_course_attendance);

        courses = new ArrayList<CoursesInfo>();
        hourDetails=new HourDetails();
        attendanceInfos = new ArrayList<AttendanceInfo>();
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Must run before the listeners are used, because it loads attended_classes and
        // total_classes, which the taps then change; the previews start again from none.
        plus_count = 0;
        minus_count = 0;
        attended.setVisibility(View.GONE);
        missed.setVisibility(View.GONE);
        getUpcomingClass();
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One attended class adds to both counts. For example, 30 of 40 becomes 31 of 41.
                attended.setVisibility(View.VISIBLE);
                plus_count++;
                attended.setText(String.valueOf(plus_count));
                attended_classes++;
                total_classes++;
                setValues();
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                missed.setVisibility(View.VISIBLE);
                minus_count++;
                missed.setText(String.valueOf(minus_count));
                total_classes++;
                setValues();
            }
        });
        attended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes one previewed attended class. The badge is visible only while plus_count
                // is above zero, and it is hidden again when the count reaches zero.
                plus_count--;
                if(plus_count == 0)
                {
                    attended.setVisibility(View.GONE);
                    attended_classes--;
                    total_classes--;
                }
                else
                {
                    attended.setText(String.valueOf(plus_count));
                    attended_classes--;
                    total_classes--;
                }
                setValues();
            }
        });
        missed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes one previewed missed class, so only the total goes back down.
                minus_count--;
                if(minus_count == 0)
                {
                    missed.setVisibility(View.GONE);
                    total_classes--;
                }
                else
                {
                    missed.setText(String.valueOf(minus_count));
                    total_classes--;
                }
                setValues();
            }
        });
    }

    public void getUpcomingClass()
    {
        // "EEEE" in English, whatever the device's language, gives the day names that getDay
        // matches.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date();
        dayOfTheWeek = sdf.format(d);

        dayOfTheWeek = getDay(dayOfTheWeek);
        Log.i("day",dayOfTheWeek);

        // The hour always comes from the fixed +5:30 offset, whatever the device's zone is, but
        // the day name above uses the device's default zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        Date currentLocalTime = cal.getTime();
        DateFormat date = new SimpleDateFormat("HH:mm");
        date.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String localTime = date.format(currentLocalTime);
        Log.i("time",localTime);

        // "HH:mm" gives two-digit hours, so "09:05" gives 9.
        int hour = Integer.parseInt(localTime.substring(0,2));
        Log.i("hour",String.valueOf(hour));

        // The minute is only logged.
        int minute = Integer.parseInt(localTime.substring(3,5));
        Log.i("minute",String.valueOf(minute));

        // Only hours 7 to 20 count, which gives nextHour 8 to 21 and slots 2 to 15 through
        // getNextHour. At 10:15, for example, nextHour is 11 and slot 5 is read.
        if(hour>6 && hour<21)
            nextHour = hour + 1;
        else
            nextHour = 0;
        getTimetable(getActivity().getApplicationContext());

    }

    /**
     * Updates the class card as a side effect and returns the whole stored timetable parsed by
     * Gson into WeekDetails. It returns this even when the JSON walk above it threw.
     */
    public WeekDetails getTimetable(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(tt_pref_file_name, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // When nothing is stored this is "". new JSONObject then throws, and the catch skips every
        // view update below.
        String json = sharedPreferences.getString("timetable", "");

        try {

            JSONObject jsonObject = new JSONObject(json);

            // dayOfTheWeek must be one of the keys from getDay, such as "MON". An empty or missing
            // key throws into the catch.
            JSONObject tt = jsonObject.getJSONObject(dayOfTheWeek);

            for (int i = 1; i <= 15; i++) {

                String pos = String.valueOf(i);
                Log.i("indi", getNextHour(nextHour) + " - " + pos);

                // At most one slot can equal the next hour, and the break after it stops the loop.
                if (i == getNextHour(nextHour)) {

                    // A slot holding a plain string means no class. Any other value is turned into
                    // text and parsed again as an object with code, type, slot and class.
                    if (tt.get(pos) instanceof String)
                    {
                        class_there = false;
                    }
                    else
                    {
                        courses = getCourses(getActivity().getApplicationContext());
                        attendanceInfos = getattendance(getActivity().getApplicationContext());
                        String course = tt.get(pos).toString();

                        JSONObject course_obj = new JSONObject(course);

                        String code = course_obj.getString("code");
                        String type = course_obj.getString("type");
                        String slot = course_obj.getString("slot");
                        String c_class = course_obj.getString("class");

                        String name="";
                        String faculty="";
                        // A course matches on its trimmed code and venue. There is no break, so
                        // the last match wins, and name and faculty stay empty when nothing
                        // matches.
                        for (int j=0;j<courses.size();j++)
                        {
                            CoursesInfo coursesInfo = courses.get(j);
                            if(coursesInfo.getCourse_code().trim().equals(code) && coursesInfo.getCourse_venue().trim().equals(c_class))
                            {
                                name= coursesInfo.getCourse_title();
                                // Replaces each newline followed by that run of tabs in the
                                // faculty text with " - ".
                                faculty= coursesInfo.getCourse_faculty().replaceAll("\\n\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t\\t"," - ");

                            }
                        }
                        // Attendance is matched on code and type. With no match, att and the
                        // counts are 0.
                        att = 0;
                        attended_classes = 0;
                        total_classes = 0;
                        for(int y = 0;y<attendanceInfos.size();y++)
                        {
                            AttendanceInfo attendanceInfo = attendanceInfos.get(y);
                            if(attendanceInfo.getCourse_code().trim().equals(code) && attendanceInfo.getCourse_type().trim().equals(type))
                            {
                                att=attendanceInfo.getPercentage();
                                attended_classes=attendanceInfo.getAttended_classes();
                                Log.i("attended_classes",String.valueOf(attended_classes));
                                total_classes=attendanceInfo.getTotal_classes();
                                Log.i("total_classes",String.valueOf(total_classes));
                            }
                        }
                        // The slot string also serves as the course time.
                        hourDetails.setCourse_type(type);
                        hourDetails.setCourse_class(c_class);
                        hourDetails.setCourse_faculty(faculty);
                        hourDetails.setCourse_name(name);
                        hourDetails.setCourse_code(code);
                        hourDetails.setCourse_slot(slot);
                        hourDetails.setCourse_time(slot);
                        hourDetails.setCourse_attendance(att);
                        hourDetails.setAttended(attended_classes);
                        hourDetails.setTotal(total_classes);
                        class_there=true;

                    }   break;
                }

            }

            if(class_there)
            {
                // Shows the class card and hides the message image.
                linearLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
                message_image.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                building.setVisibility(View.VISIBLE);
                code.setVisibility(View.VISIBLE);
                slot.setVisibility(View.VISIBLE);
                number.setVisibility(View.VISIBLE);
                plus.setVisibility(View.VISIBLE);
                minus.setVisibility(View.VISIBLE);
                circularProgressBar.setVisibility(View.VISIBLE);
                att_value.setVisibility(View.VISIBLE);

                // Rounds up, so 82.3 is shown as 83%.
                attendance_ceil = (int)Math.ceil(hourDetails.getCourse_attendance());
                circularProgressBar.setProgress(attendance_ceil);
                att_value.setText(String.valueOf(attendance_ceil)+"%");

                // Splits a venue such as "AB102" into its letters, "AB", for the building and its
                // digits, "102", for the room number.
                String venue1 = hourDetails.getCourse_class();
                String venue2 = hourDetails.getCourse_class();
                venue1= venue1.replaceAll("[^A-Za-z]+","");
                venue2=venue2.replaceAll("\\D+","");
                name.setText(hourDetails.getCourse_name());
                building.setText(venue1);
                number.setText(venue2);
                code.setText(hourDetails.getCourse_code());
                slot.setText(hourDetails.getCourse_slot());
            }
            else
            {
                // Hides the whole card, including any preview badges, and shows the "no class"
                // image in its place.
                name.setVisibility(View.GONE);
                building.setVisibility(View.GONE);
                code.setVisibility(View.GONE);
                slot.setVisibility(View.GONE);
                number.setVisibility(View.GONE);
                plus.setVisibility(View.GONE);
                minus.setVisibility(View.GONE);

                attended.setVisibility(View.GONE);
                missed.setVisibility(View.GONE);

                circularProgressBar.setVisibility(View.GONE);
                att_value.setVisibility(View.GONE);

                message_image.setVisibility(View.VISIBLE);
                // The image is decoded at reduced size, with 400 by 400 as the target.
                Bitmap bitmap = decodeFromResource( getActivity().getResources(), R.drawable.noclass,  400,  400);
                message_image.setImageBitmap(bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Type type = new TypeToken<WeekDetails>() {
        }.getType();
        WeekDetails mDetails = gson.fromJson(json, type);
        return mDetails;
    }

    /**
     * Parses the "info" array of the courses JSON into CoursesInfo objects. On a JSONException,
     * such as a missing field, it returns the entries built before the failure, or an empty list
     * when nothing is stored.
     */
    public List<CoursesInfo> getCourses(Context context)
    {
        List<CoursesInfo> coursesInfos = new ArrayList<CoursesInfo>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(course_pref_file_name, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("courses", "");
        Log.i("courses",json);
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("info");

            for (int i=0;i<jsonArray.length()-1;i++)
            {
                String course = jsonArray.get(i).toString();
                JSONObject course_object = new JSONObject(course);

                CoursesInfo coursesInfo = new CoursesInfo();
                // getString throws when a key is absent, which ends the loop through the catch.
                coursesInfo.setSerial_no(course_object.getString("Sl.No"));
                coursesInfo.setClass_number(course_object.getString("Class Nbr"));
                coursesInfo.setCourse_code(course_object.getString("Course Code"));
                coursesInfo.setCourse_title(course_object.getString("Course Title"));
                coursesInfo.setCourse_type(course_object.getString("Course Type"));
                coursesInfo.setL_component(course_object.getString("L"));
                coursesInfo.setT_component(course_object.getString("T"));
                coursesInfo.setP_component(course_object.getString("P"));
                coursesInfo.setJ_component(course_object.getString("J"));
                coursesInfo.setC_component(course_object.getString("C"));
                coursesInfo.setCourse_option(course_object.getString("Course Option"));
                coursesInfo.setCourse_slot(course_object.getString("Slot"));
                coursesInfo.setCourse_venue(course_object.getString("Venue"));
                coursesInfo.setCourse_faculty(course_object.getString("Faculty Name"));
                coursesInfo.setCourse_status(course_object.getString("Status"));
                coursesInfo.setRef_no(course_object.getString("Ref.No"));
                coursesInfos.add(coursesInfo);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return coursesInfos;
    }

    /**
     * Parses the "info" array of the attendance JSON into AttendanceInfo records with counts,
     * percentage, course code and type. Any exception stops parsing and returns the records read
     * up to that point.
     */
    public List<AttendanceInfo> getattendance(Context context)
    {
        List<AttendanceInfo> attendanceInfos=new ArrayList<AttendanceInfo>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(attendance_pref_file_name, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("attendance", "");
        Log.i("attendance",json);

        try {
            JSONObject jsonObject = new JSONObject(json);
            // "info" is read as text and parsed again as an array.
            String arr = jsonObject.get("info").toString();

            JSONArray jsonArray = new JSONArray(arr);

            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject course_attendance = jsonArray.getJSONObject(i);

                AttendanceInfo attendanceInfo=new AttendanceInfo();

                attendanceInfo.setAttended_classes(course_attendance.getInt("attended_classes"));
                attendanceInfo.setTotal_classes(course_attendance.getInt("total_classes"));
                attendanceInfo.setPercentage(course_attendance.getDouble("percentage"));

                JSONObject details = course_attendance.getJSONObject("details");

                attendanceInfo.setCourse_code(details.getString("CourseCode"));
                attendanceInfo.setCourse_type(details.getString("CourseType"));
                attendanceInfos.add(attendanceInfo);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return attendanceInfos;
    }

    /**
     * Recomputes the percentage from the current counts and recolours the ring. For example, 31 of
     * 41 gives 0.756, then 75.6, which rounds up to 76 and uses the border colour.
     */
    public void setValues(){

        // The cast makes this a float division. With both counts at 0 the result is NaN, and it
        // becomes 0 after the int cast.
        float f = (float) attended_classes/total_classes;
        float x = f*100;

        int att_predicted = (int)Math.ceil(x);
        Log.i("att_predicted",String.valueOf(attended_classes));
        Log.i("att_predicted",String.valueOf(total_classes));
        Log.i("att_predicted",String.valueOf(att_predicted));
        Log.i("att_predicted",String.valueOf(f));
        Log.i("att_predicted",String.valueOf(x));

        circularProgressBar.setProgress(att_predicted);
        // At 74 or below the ring uses the absent colour, from 75 to 79 the border colour, and at
        // 80 or above graph_color. A value of 74 fails both later tests, so it keeps the absent
        // colour.
        if(att_predicted <=74)
            circularProgressBar.setColor(getResources().getColor(R.color.absent));
        if(att_predicted >=75 && att_predicted<=79)
            circularProgressBar.setColor(getResources().getColor(R.color.border));
        else
        {
            if(att_predicted >=80)
                circularProgressBar.setColor(getResources().getColor(R.color.graph_color));
        }
        att_value.setText(String.valueOf(att_predicted)+"%");

    }

    /**
     * Turns an English day name into the three-letter timetable key. Any other input gives "".
     */
    public String getDay(String day)
    {
        String today = "";

        switch (day)
        {
            case "Monday":
                today = "MON";
                break;
            case "Tuesday":
                today = "TUE";
                break;
            case "Wednesday":
                today ="WED";
                break;
            case "Thursday":
                today = "THU";
                break;
            case "Friday":
                today = "FRI";
                break;
            case "Saturday":
                today = "SAT";
                break;
            case "Sunday":
                today = "SUN";
        }
        return today;
    }

    // Timetable slot numbers start at 1 for the 7 o'clock hour
    public int getNextHour(int hour)
    {
        return hour-6;
    }

    /**
     * The first decode fills in only the image's bounds, without loading pixels. The second decode
     * then loads it scaled down by the computed sample size.
     */
    public static Bitmap decodeFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Gives the largest power of two for which half the image still exceeds the request in both
     * dimensions. For example, 1600x1200 with a 400x400 request: halves 800x600 pass at 1, then
     * 400 is not above 400 at 2, so it returns 2 and the result is 800x600.
     */
    public static int calculateSampleSize(

            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
