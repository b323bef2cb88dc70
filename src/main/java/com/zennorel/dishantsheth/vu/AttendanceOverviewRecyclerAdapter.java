/*
 * Backs the attendance list, drawing each course with one of two row layouts chosen by its
 * percentage: 75 or more uses the type1 layout and holder, less uses type2. getItemViewType picks
 * the type, RecyclerView passes it to onCreateViewHolder to inflate the matching layout, and
 * onBindViewHolder casts the holder by the same type before the holder binds the course and the
 * click listener.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AttendanceOverviewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AttendanceInfo> data;
    private Context context;
    private final OnItemClickListener onItemClickListener;
    public AttendanceOverviewRecyclerAdapter(Context context, List<AttendanceInfo> data, OnItemClickListener onItemClickListener) {
        // The list is kept by reference, so item count and positions follow whatever that list
        // holds.
        this.data=data;
        this.context=context;
        this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AttendanceInfo attendanceInfo);
    }

    /**
     * View type codes returned by getItemViewType and matched in both switches; they must stay
     * distinct.
     */
    private final int GREEN = 0, RED = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            //Inflate layout 1
            case GREEN:
                View v1 = inflater.inflate(R.layout.attendance_overview_type1, parent, false);
                viewHolder = new AttendanceOverviewViewholder1(v1);
                break;

            //Inflate layout 2
            case RED:
                View v2 = inflater.inflate(R.layout.attendance_overview_type2, parent, false);
                viewHolder = new AttendanceOverviewViewholder2(v2);
                break;
        }
        return viewHolder;
    }
    /**
     * Each onCreateViewHolder call writes the new holder here before returning it.
     */
    RecyclerView.ViewHolder viewHolder;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {

            case GREEN:
                AttendanceOverviewViewholder1 vh1 = (AttendanceOverviewViewholder1) holder;
                configureViewHolder1(vh1, position);
                break;

            case RED:
                AttendanceOverviewViewholder2 vh2 = (AttendanceOverviewViewholder2) holder;
                configureViewHolder2(vh2, position);
                break;
        }
    }

    public void configureViewHolder1(AttendanceOverviewViewholder1 vh1, int position) {
        final AttendanceInfo attendanceInfo = data.get(position);
        vh1.bind(attendanceInfo,onItemClickListener);
    }

    public void configureViewHolder2(AttendanceOverviewViewholder2 vh2, int position) {
        final AttendanceInfo attendanceInfo = data.get(position);
        vh2.bind(attendanceInfo,onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {


        // For example 75.0 gives GREEN and 74.9 gives RED; only a NaN percentage fails both tests
        // and reaches the -1 branch.
        AttendanceInfo attendanceInfo = data.get(position);

        /*
                    NOTE:
            check percentage against 75%.
            75%: ">=" means green else red
            */
        if(attendanceInfo.getPercentage()>=75){
            return GREEN;
        }else if(attendanceInfo.getPercentage()<75){
            return RED;
        }
        else return -1;
    }





}
