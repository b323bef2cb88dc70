/*
 * Binds a list of CalendarEvent to rows of the calendar_item layout, one row per event, showing
 * its occasion and date. The list is kept as passed, not copied, so changes to it appear only
 * after the owner notifies the adapter.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for the academic calendar: a row per occasion with its date.
 */
public class CalendarRecyclerView extends RecyclerView.Adapter<CalendarRecyclerView.CalendarViewHolder> {
    private List<CalendarEvent> data;
    private LayoutInflater layoutInflater;

    public CalendarRecyclerView(Context context, List<CalendarEvent> data) {
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is passed so
        // the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.calendar_item, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, so it indexes data
        // directly.
        CalendarEvent calendarEvent = data.get(position);
        holder.occasion.setText(calendarEvent.getOccasion());
        holder.date.setText(calendarEvent.getDate());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        TextView occasion;
        TextView date;

        /**
         * Each holder looks up its two TextViews once, so binding a recycled row only sets text.
         */
        public CalendarViewHolder(View itemView) {
            super(itemView);
            occasion = (TextView) itemView.findViewById(R.id.calendar_occasion);
            date = (TextView) itemView.findViewById(R.id.calendar_date);
        }
    }
}
