/*
 * Shows a list of drawable images in a RecyclerView and turns each null entry into a native ad
 * row. getItemViewType picks each row's kind from its list entry, onCreateViewHolder inflates the
 * layout for that kind, and onBindViewHolder either sets the image or has the shared ad loader
 * fill the row's container.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;

import java.util.ArrayList;

/**
 * One row per team image, given as a drawable id; null entries are native ad rows. Serves both the
 * team schedule and the squad list. The context must be an Activity for the ad rows.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

    /**
     * The caller's own list is kept and read on every count, type and bind call, so the caller
     * must notify the adapter after changing it.
     */
    ArrayList<Integer> images;
    private Context context;

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_AD = 2;

    public ScheduleAdapter(ArrayList<Integer> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_AD gets the image layout.
        if (viewType == TYPE_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
            return new ScheduleViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_schedule, parent, false);
            return new ScheduleViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            // The Integer is unboxed to a resource id here; this branch is reached only for
            // non-null entries, so unboxing never sees a null.
            holder.scheduleImage.setImageResource(images.get(position));
        } else {
            // Each bind of an ad row starts a new ad load into that holder's container, so a row
            // that scrolls back into view loads again.
            AdMobNativeLoader.getInstance().loadSmallAd((Activity) context, holder.adContainer);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public ImageView scheduleImage;
        public LinearLayout adContainer;

        public ScheduleViewHolder(View view) {
            super(view);

            // In an ad row scheduleImg is absent and scheduleImage stays null, and in an image row
            // adContainer stays null; onBindViewHolder touches only the field that matches the
            // row's type.
            scheduleImage = (ImageView) view.findViewById(R.id.scheduleImg);
            adContainer = (LinearLayout) view.findViewById(R.id.native_ad_container);
        }
    }

    // Null entries in the list are ad slots
    @Override
    public int getItemViewType(int position) {
        // For example, images [a, null, b] give types 1, 2, 1.
        if (images.get(position) == null)
            return TYPE_AD;
        else
            return TYPE_IMAGE;
    }
}
