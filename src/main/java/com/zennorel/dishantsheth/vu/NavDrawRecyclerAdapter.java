/*
 * Shows navigation drawer rows in a RecyclerView: each NavDrawInfo becomes a row with its text and
 * a downsized icon, and a tap on the row hands that item to the listener given at construction.
 * onCreateViewHolder inflates a row, and onBindViewHolder looks up the item by position and calls
 * the holder's bind, which fills the views and sets the click handler. The static helpers decode
 * the icon in two passes: first the image size, then the pixels at a power-of-two sample size.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class NavDrawRecyclerAdapter extends RecyclerView.Adapter<NavDrawRecyclerAdapter.NavDrawViewHolder> {


    LayoutInflater layoutInflater;
    /**
     * The constructor replaces this with the caller's own list, not a copy, so getItemCount and
     * onBindViewHolder read whatever that list holds.
     */
    List<NavDrawInfo> data = Collections.emptyList();
    private Context context;

    public interface OnItemClickListener{
        public void onItemClick(NavDrawInfo item);
    }
    private final OnItemClickListener onItemClickListener;

    public NavDrawRecyclerAdapter(Context context, List<NavDrawInfo> data, OnItemClickListener onItemClickListener){
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public NavDrawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = layoutInflater.inflate(R.layout.nav_draw_row, parent, false);
        NavDrawViewHolder navDrawViewHolder = new NavDrawViewHolder(view);
        return navDrawViewHolder;
    }

    @Override
    public void onBindViewHolder(NavDrawViewHolder holder, int position) {
        NavDrawInfo item = data.get(position);
        holder.bind(item, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class NavDrawViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;

        public NavDrawViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.nav_draw_text);
            icon = (ImageView) itemView.findViewById(R.id.nav_draw_icon);
        }


        public void bind(final NavDrawInfo info, final OnItemClickListener onItemClickListener) {
            title.setText(info.getNav_draw_text());
            // Asks for 25 by 25 pixels, but calculateSampleSize only shrinks by powers of two, so
            // the bitmap can come back larger than that.
            icon.setImageBitmap(decodeFromResource(context.getResources(), info.getNav_draw_icon(), 25, 25));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(info);
                }
            });
        }
    }

    /**
     * The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight; the second
     * pass decodes the pixels using the chosen inSampleSize.
     */
    public static Bitmap decodeFromResource(Resources res, int resId, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds=false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        //Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if(height > reqHeight||width>reqWidth){
            final int halfheight = height/2;
            final int halfwidth = width/2;
            // The size doubles while both halves still exceed the target after sampling. For a 100
            // by 100 image and a 25 by 25 target, the halves are 50: 50/1 > 25 gives 2, then 50/2
            // = 25 is not > 25, so 2 is returned and the icon decodes at about 50 by 50.
            while((halfheight/inSampleSize) > reqHeight && (halfwidth/inSampleSize) > reqWidth){
                inSampleSize = inSampleSize * 2;
            }
        }
        return inSampleSize;
    }

}
