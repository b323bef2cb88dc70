/*
 * Shows each ServiceModel as a services_item row and sends both taps and left swipes to the one
 * OnItemClickListener given at construction. The swipe handler is attached when RecyclerView
 * attaches the adapter. It never removes a row: it has the row rebound, which draws it back in
 * place, and then reports the contact.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for the Services contacts. A tap on a row, or a swipe to the left, hands its contact to
 * the listener; a swiped row springs back.
 */
public class ServicesRecyclerAdapter extends RecyclerView.Adapter<ServicesRecyclerAdapter.ServiceViewHolder> {
    private List<ServiceModel> data;
    private LayoutInflater layoutInflater;
    /**
     * Both the tap path and the swipe path call this without a null check, so it must not be null.
     */
    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ServiceModel item);
    }

    public ServicesRecyclerAdapter(Context context, List<ServiceModel> data, OnItemClickListener onItemClickListener) {
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Drag flags 0 and swipe flag LEFT mean rows cannot be dragged and can only be swiped
        // leftward.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false refuses every move, so the list order never changes.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // Rebinding the swiped row brings it back into view instead of leaving it swiped
                // off.
                notifyItemChanged(position);
                // The contact is read by adapter position at swipe time, so it is the one the row
                // shows now.
                onItemClickListener.onItemClick(data.get(position));
            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.services_item, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        final ServiceModel item = data.get(position);
        holder.name.setText(item.getService_name());
        holder.number.setText(item.getService_number());
        holder.icon.setImageResource(item.getService_drawable());
        // A new listener on each bind captures this position's item, so a recycled row reports its
        // current contact, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView number;

        /**
         * Each holder looks up its views once, so binding only sets their contents.
         */
        public ServiceViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.service_icon);
            name = (TextView) itemView.findViewById(R.id.service_name);
            number = (TextView) itemView.findViewById(R.id.service_number);
        }
    }
}
