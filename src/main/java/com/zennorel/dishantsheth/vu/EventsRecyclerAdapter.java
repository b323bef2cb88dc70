/*
 * Binds event records to horizontally scrolled cards, filling seven text fields and one image per
 * card. The constructor keeps the caller's list and context. onCreateViewHolder inflates the same
 * card layout for every position, and onBindViewHolder copies each field from the EventInfo at
 * that position, loading the picture from its URL through Picasso.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class EventsRecyclerAdapter extends RecyclerView.Adapter<EventsRecyclerAdapter.EventViewHolder> {
    private List<EventInfo> data= Collections.emptyList();
    private LayoutInflater layoutInflater;
    private Context context;
    public EventsRecyclerAdapter(Context context, List<EventInfo> data){
        this.data=data;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }
    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.events_item, parent, false);
        return new EventViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        EventInfo eventInfo = data.get(position);
        String date = eventInfo.getFromDate();
        // Only the first ten characters of the start date are shown, and a shorter string throws
        // StringIndexOutOfBoundsException.
        holder.event_date.setText(date.substring(0,10));
        holder.event_place.setText(eventInfo.getVenue());
        // String.valueOf turns the fee into text. If the fee were an int, setText would instead
        // treat it as a string resource id.
        holder.event_cost.setText(String.valueOf(eventInfo.getRegistrationFee()));
        holder.event_call.setText(eventInfo.getContact());
        String img_url = eventInfo.getImageUrl();
        // Picasso shows the splash drawable until the download finishes, and it cancels an earlier
        // load into the same ImageView when a recycled card is rebound.
        Picasso.with(context).load(img_url).placeholder(R.drawable.splash).into(holder.event_img);
        holder.event_description.setText(eventInfo.getDescription());
        // toUpperCase uses the device's default locale, and a null name or organizer throws here.
        holder.event_name.setText(eventInfo.getName().toUpperCase());
        holder.event_host.setText(eventInfo.getOrganizer().toUpperCase());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        TextView event_name,event_date,event_place,event_call,event_cost,event_description,event_host;
        ImageView event_img;
        public EventViewHolder(View itemView, int viewType) {
            super(itemView);
            event_name = (TextView) itemView.findViewById(R.id.event_name);
            event_date = (TextView) itemView.findViewById(R.id.event_date);
            event_place = (TextView) itemView.findViewById(R.id.event_place);
            event_call = (TextView) itemView.findViewById(R.id.event_call);
            event_cost = (TextView) itemView.findViewById(R.id.event_cost);
            event_img = (ImageView) itemView.findViewById(R.id.event_img);
            event_description = (TextView) itemView.findViewById(R.id.event_description);
            event_host = (TextView) itemView.findViewById(R.id.host_name);
        }
    }
}
