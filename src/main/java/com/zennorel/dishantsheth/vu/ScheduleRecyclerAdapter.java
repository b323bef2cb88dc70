/*
 * Renders class hours as RecyclerView rows. Each row shows the time, venue, course and faculty
 * from an HourDetails and has a colour strip chosen by its attendance. onBindViewHolder fetches
 * the item by position, and bind fills the views, picks the colour and wires a tap to the listener
 * given at construction.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class ScheduleRecyclerAdapter extends RecyclerView.Adapter<ScheduleRecyclerAdapter.ScheduleViewHolder> {


    /**
     * A raw-typed empty list used as the default until the constructor replaces it with the
     * caller's list.
     */
    List<HourDetails> data = Collections.EMPTY_LIST;
    LayoutInflater layoutInflater;
    Context context;

    public interface OnItemClickListener{
        public void onItemClick(HourDetails item);
    }
    private final OnItemClickListener onItemClickListener;

    public ScheduleRecyclerAdapter(Context context, List<HourDetails> data, OnItemClickListener onItemClickListener){
        this.data = data;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.timetable_item, parent, false);
        ScheduleViewHolder scheduleViewHolder = new ScheduleViewHolder(view);
        return scheduleViewHolder;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        HourDetails item = data.get(position);
        holder.bind(item, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView venue;
        TextView course;
        TextView faculty;
        LinearLayout indicator;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.class_time);
            venue = (TextView) itemView.findViewById(R.id.class_venue);
            course = (TextView) itemView.findViewById(R.id.class_course);
            faculty = (TextView) itemView.findViewById(R.id.class_faculty);
            indicator = (LinearLayout) itemView.findViewById(R.id.attendance_indicator);

        }

        public void bind(final HourDetails hourDetails, final OnItemClickListener onItemClickListener) {
            time.setText(hourDetails.getCourse_time());
            venue.setText(hourDetails.getCourse_class());
            course.setText(hourDetails.getCourse_name());
            faculty.setText(hourDetails.getCourse_faculty());

            // Attendance is rounded up before the thresholds are applied: under 75 uses absent, 75
            // to 79 uses border, and 80 or more uses present. For example, 74.2 rounds to 75 and
            // gets the border colour, not absent.
            int attend = (int)Math.ceil(hourDetails.getCourse_attendance());
            // Together the three ranges cover every int, so each bind sets a colour and a recycled
            // row never keeps the previous item's colour.
            if(attend<75)
                indicator.setBackgroundColor(context.getResources().getColor(R.color.absent));
            else if(attend>74 && attend<80)
                indicator.setBackgroundColor(context.getResources().getColor(R.color.border));
            else if(attend>=80)
                indicator.setBackgroundColor(context.getResources().getColor(R.color.present));


            // A new listener is set on each bind, so a tap reports the item now shown rather than
            // one from an earlier bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(hourDetails);
                }
            });
        }
    }
}
