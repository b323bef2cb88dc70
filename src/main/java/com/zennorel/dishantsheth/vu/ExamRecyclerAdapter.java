package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter for the exam list. A row's indicator turns the "present" color once the exam is judged
 * to be over by day and hour.
 */
public class ExamRecyclerAdapter extends RecyclerView.Adapter<ExamRecyclerAdapter.ExamViewHolder> {
    private ArrayList<ExamInfo> data = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;

    public ExamRecyclerAdapter(Context context, ArrayList<ExamInfo> data){
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.exam_item,parent,false);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        // Only the day of the month and the hour are compared with the exam. Month and year are
        // not compared.
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DATE);
        // Calendar.HOUR is the 12-hour-clock hour, from 0 to 11.
        int time = c.get(Calendar.HOUR);

        ExamInfo examInfo = data.get(position);
        holder.exam_name.setText(examInfo.getExam_course());

        // Exam time is split on "-" and only the start part is shown. Its first two characters are
        // parsed as the hour, e.g. "14:00 - 17:00" gives 14.
        String[] timing = examInfo.getExam_time().split("-");
        holder.exam_time.setText(timing[0]);

        // Exam date needs at least two "-"-separated parts. The first two are trimmed and shown
        // joined by a space, and the first is parsed as the day number.
        String[] dated = examInfo.getExam_date().split("-");
        holder.exam_date.setText(dated[0].trim()+" "+dated[1].trim());
        holder.exam_venue.setText(examInfo.getExam_venue());
        holder.exam_seat.setText(examInfo.getExam_seat());

        int exam_time = Integer.parseInt(timing[0].trim().substring(0,2));
        int exam_date = Integer.parseInt(dated[0].trim());
        // This converts to the 12-hour form so it can be compared with Calendar.HOUR, e.g. 15
        // becomes 3.
        if(exam_time>12)
            exam_time -=12;
        // A later day, or the same day and a later hour, marks the exam as over.
        if(date>exam_date){
            holder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.present));
        }
        if((date==exam_date)&&(time>exam_time)){
            holder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.present));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        TextView exam_name;
        TextView exam_time;
        TextView exam_venue;
        TextView exam_seat;
        TextView exam_date;
        LinearLayout linearLayout;
        public ExamViewHolder(View itemView) {
            super(itemView);
            exam_name = (TextView) itemView.findViewById(R.id.exam_course);
            exam_time = (TextView) itemView.findViewById(R.id.exam_time);
            exam_venue = (TextView) itemView.findViewById(R.id.exam_venue);
            exam_seat = (TextView) itemView.findViewById(R.id.exam_seat);
            exam_date = (TextView) itemView.findViewById(R.id.exam_Date);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.exam_indicator);
        }
    }
}
