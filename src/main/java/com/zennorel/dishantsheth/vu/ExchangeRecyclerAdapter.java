/*
 * Lists exchange ads as cards showing the owner's name, registration number and description, and
 * reports a tapped card to a listener supplied by the caller. The adapter keeps the list and
 * listener it is given. onBindViewHolder hands both to the holder's bind, which sets the text and
 * installs a click handler on the whole card.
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

public class ExchangeRecyclerAdapter extends RecyclerView.Adapter<ExchangeRecyclerAdapter.ExchangeViewHolder> {
    List<ExchangeAds> data = Collections.emptyList();
    private LayoutInflater layoutInflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * A callback the owner passes in, which receives the ExchangeAds of the card that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ExchangeAds item);
    }
    public ExchangeRecyclerAdapter(Context context,List<ExchangeAds> data,OnItemClickListener onItemClickListener){
        this.data=data;
        this.context=context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ExchangeViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.ad_cards,parent,false);
        ExchangeViewHolder exchangeViewHolder = new ExchangeViewHolder(view);
        return exchangeViewHolder;
    }

    @Override
    public void onBindViewHolder(ExchangeViewHolder holder, int position) {
        final ExchangeAds exchangeAds = data.get(position);
        // bind runs on every rebind, so a recycled card's click handler is replaced and reports
        // the item it now shows.
        holder.bind(exchangeAds,onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ExchangeViewHolder extends RecyclerView.ViewHolder{
        TextView name,regno,desc;

        /**
         * Accessors for the holder's three text views. The setters swap a view reference, not its
         * text.
         */
        public TextView getDesc() {
            return desc;
        }

        public void setDesc(TextView desc) {
            this.desc = desc;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public TextView getRegno() {
            return regno;
        }

        public void setRegno(TextView regno) {
            this.regno = regno;
        }

        public ExchangeViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.ad_owner);
            regno= (TextView) itemView.findViewById(R.id.ad_owner_number);
            desc = (TextView) itemView.findViewById(R.id.ad_desc);
        }
        public void bind(final ExchangeAds exchangeAds, final OnItemClickListener onItemClickListener){
            name.setText(exchangeAds.getName());
            regno.setText(exchangeAds.getRegno());
            desc.setText(exchangeAds.getDesc());

            // The click arrives on the main thread. A null listener given to the constructor would
            // throw here when a card is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(exchangeAds);
                }
            });
        }
    }
}
