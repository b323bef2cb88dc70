/*
 * Binds a list of daily attendance entries to RecyclerView rows, one row per entry, each with
 * serial, date and status text views. The adapter keeps the list it is given and reads it by
 * position. Each holder looks up its three views once, when it is created, so binding only sets
 * text and the status colour. An entry whose serial equals "No Attendance Posted" is a placeholder
 * row: that serial text is shown in the date column and the other two columns are blanked.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class DetailedAttendanceRecyclerAdapter extends RecyclerView.Adapter<DetailedAttendanceRecyclerAdapter.DAViewHolder> {
    /**
     * The constructor replaces this with the caller's list, and getItemCount and onBindViewHolder
     * read it directly, so a null list passed in throws on first use.
     */
    private List<DailyAttendanceInfo> data = Collections.EMPTY_LIST;
    private LayoutInflater inflater;
    private Context context;
    public DetailedAttendanceRecyclerAdapter(Context context, List<DailyAttendanceInfo> data){
        this.data=data;
        this.context=context;
    }

    @Override
    public DAViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false, because RecyclerView adds
        // the row to the parent itself.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.attendance_details,parent,false);
        DAViewHolder daViewHolder = new DAViewHolder(view);
        return daViewHolder;
    }

    @Override
    public void onBindViewHolder(DAViewHolder holder, int position) {
            final DailyAttendanceInfo dailyAttendanceInfo = data.get(position);
            // The placeholder row never reaches the colour branch below, so its blank status keeps
            // whatever colour the recycled view last had.
            if(dailyAttendanceInfo.getSerial_no().equals("No Attendance Posted")){
                holder.serial.setText("");
                holder.date.setText(dailyAttendanceInfo.getSerial_no());
                holder.status.setText("");
            }
            else {
                holder.serial.setText(dailyAttendanceInfo.getSerial_no());
                String date_data = dailyAttendanceInfo.getAttendance_date();
                holder.date.setText(date_data);
                holder.status.setText(dailyAttendanceInfo.getAttendance_status());
                String status = dailyAttendanceInfo.getAttendance_status();
                // Only the exact strings "Present" and "Absent" set a text color. Any other status
                // takes the row's plain text color, as the date has it.
                if (status.equals("Present")) {
                    holder.status.setTextColor(context.getResources().getColor(R.color.present));
                } else if (status.equals("Absent")) {
                    holder.status.setTextColor(context.getResources().getColor(R.color.absent));
                } else {
                    holder.status.setTextColor(holder.date.getTextColors());
                }
            }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class DAViewHolder extends RecyclerView.ViewHolder {
        TextView serial;
        TextView date;
        TextView status;

        public DAViewHolder(View itemView) {
            super(itemView);

            serial = (TextView) itemView.findViewById(R.id.serial_no);
            date = (TextView) itemView.findViewById(R.id.class_date);
            status = (TextView) itemView.findViewById(R.id.class_status);
        }
    }
}
