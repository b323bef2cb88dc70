package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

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
        // The day is compared as one number of year, month and day, e.g. 8 Feb 2027 gives
        // 20270108 (months count from 0), then the hour.
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DATE);
        // Calendar.HOUR_OF_DAY is the 24-hour-clock hour, from 0 to 23, as in the exam time.
        int time = c.get(Calendar.HOUR_OF_DAY);

        ExamInfo examInfo = data.get(position);
        holder.exam_name.setText(examInfo.getExam_course());

        // Exam time is split on "-" and only the start part is shown. Its first two characters are
        // parsed as the hour, e.g. "14:00 - 17:00" gives 14.
        String[] timing = examInfo.getExam_time().split("-");
        holder.exam_time.setText(timing[0]);

        // Exam date is day, short English month and year, e.g. "08-Feb-2027". The first two parts
        // are trimmed and shown joined by a space.
        String[] dated = examInfo.getExam_date().split("-");
        holder.exam_date.setText(dated[0].trim()+" "+dated[1].trim());
        holder.exam_venue.setText(examInfo.getExam_venue());
        holder.exam_seat.setText(examInfo.getExam_seat());

        int exam_time = Integer.parseInt(timing[0].trim().substring(0,2));
        int exam_date = Integer.parseInt(dated[2].trim()) * 10000
                + Arrays.asList(new DateFormatSymbols(Locale.ENGLISH).getShortMonths()).indexOf(dated[1].trim()) * 100
                + Integer.parseInt(dated[0].trim());
        // A recycled row may have shown a finished exam, so it starts from the layout's colour.
        holder.linearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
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
