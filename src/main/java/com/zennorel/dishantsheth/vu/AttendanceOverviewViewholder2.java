/*
 * Holds the views of one red attendance row, for courses under 75 percent, and fills them from an
 * AttendanceInfo in the same steps as the green holder, only against the type2 layout. bind trims
 * the faculty string, builds the course details line, rounds the percentage up and wires the row
 * click back to the adapter's listener.
 */
package com.zennorel.dishantsheth.vu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class AttendanceOverviewViewholder2 extends RecyclerView.ViewHolder {

    /**
     * Same suffixes in the same order as the green holder, so both row types trim faculty names
     * alike; only the first matching suffix is removed.
     */
    String schools[] = {"SITE", "SCOPE", "SENSE", "SELECT", "SAS", "V-SPARC", "SBST", "SCALE", "VFIT", "SMEC", "SSL", "VIT BS"};

    private TextView attendance;
    private TextView attendace_course_name;
    private TextView attendance_course_details;
    private TextView attendance_course_type;

    /**
     * The type2 layout must use the same four view ids, or these lookups return null.
     */
    public AttendanceOverviewViewholder2(View itemView) {
        super(itemView);

        attendance = (TextView) itemView.findViewById(R.id.attendance);
        attendace_course_name = (TextView) itemView.findViewById(R.id.attendance_course_name);
        attendance_course_details = (TextView) itemView.findViewById(R.id.attendance_course_details);
        attendance_course_type = (TextView) itemView.findViewById(R.id.attendance_course_type);

    }

    /**
     * Getters used by bind; setters let a caller swap the view bind writes to.
     */
    public TextView getAttendance() {
        return attendance;
    }

    public void setAttendance(TextView attendance) {
        this.attendance = attendance;
    }

    public TextView getAttendace_course_name() {
        return attendace_course_name;
    }

    public void setAttendace_course_name(TextView attendace_course_name) {
        this.attendace_course_name = attendace_course_name;
    }

    public TextView getAttendance_course_details() {
        return attendance_course_details;
    }

    public void setAttendance_course_details(TextView attendance_course_details) {
        this.attendance_course_details = attendance_course_details;
    }

    public TextView getAttendance_course_type() {
        return attendance_course_type;
    }

    public void setAttendance_course_type(TextView attendance_course_type) {
        this.attendance_course_type = attendance_course_type;
    }

    public void bind(final AttendanceInfo attendanceInfo, final AttendanceOverviewRecyclerAdapter.OnItemClickListener onItemClickListener){
        // This drops the first 5 characters; a shorter string leaves "".
        String faculty = attendanceInfo.getCourse_faculty().substring(Math.min(5, attendanceInfo.getCourse_faculty().length()));
        int modified_length;
        for(int i=0 ; i<schools.length ; i++)
        {
            // This trims the school's length from the end when the school is the suffix. For
            // example, "JOHN DOE SCOPE" becomes "JOHN DOE ".
            if(faculty.endsWith(schools[i]))
            {
                int actual_length = faculty.length();
                int school_length = schools[i].length();
                modified_length = actual_length - school_length;
                faculty = faculty.substring(0, modified_length);
                break;
            }
        }
        // Gives "code | faculty"; a faculty string of five characters or fewer leaves just "code |
        // ".
        String course_details = attendanceInfo.getCourse_code() + " | " + faculty;

        double percentage = attendanceInfo.getPercentage();
        // For example 68.3 rounds up to 69 and shows "69%".
        int ceil_percentage = (int) Math.ceil(percentage);
        getAttendance().setText(String.valueOf(ceil_percentage) + "%");
        getAttendace_course_name().setText(attendanceInfo.getCourse_title());
        getAttendance_course_details().setText(course_details);
        getAttendance_course_type().setText(attendanceInfo.getCourse_type());
        // Set on each bind so a reused holder reports the record it currently shows, not one from
        // an earlier position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(attendanceInfo);
            }
        });
    }

}
