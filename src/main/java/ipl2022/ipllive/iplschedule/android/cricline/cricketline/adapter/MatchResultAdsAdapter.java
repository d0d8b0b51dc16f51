/*
 * Lists finished matches like the plain result adapter but mixes in native ad rows. The caller
 * marks ad slots by putting null into the match list. getItemViewType maps null to the ad type,
 * onCreateViewHolder inflates the ad layout for it, and onBindViewHolder asks AdMobNativeLoader to
 * fill the row's ad container. Match rows get their texts, logos and a click listener that opens
 * HomeActivity with the match's id, type, title and teams.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdMobNativeLoader;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchResultResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.ArrayList;

public class MatchResultAdsAdapter extends RecyclerView.Adapter<MatchResultAdsAdapter.MatchResultAdsViewHolder> {

    ArrayList<MatchResultResponse.MatchResultItem> matches;
    public Activity activity;

    /**
     * View type codes returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder; the two values only need to differ.
     */
    private static final int TYPE_MATCH = 1;
    private static final int TYPE_AD = 2;
    
    public MatchResultAdsAdapter(Activity activity ,ArrayList<MatchResultResponse.MatchResultItem> matches) {
        this.matches = matches;
        this.activity = activity;

    }

    @Override
    public MatchResultAdsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_AD gets the match layout.
        if (viewType == TYPE_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
            return new MatchResultAdsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false);
            return new MatchResultAdsViewHolder(v);
        }
    }
    @Override
    public void onBindViewHolder(final MatchResultAdsViewHolder holder, int position) {

        // The type is derived again from the list entry at this position, so a null entry goes to
        // the ad branch and only real items reach the getters below.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_MATCH) {        final MatchResultResponse.MatchResultItem item = matches.get(position);

            holder.titleText.setText(item.getTitle());
            holder.venueText.setText(item.getVenue());
            holder.matchTimeText.setText(item.getMatchTime());
            holder.leftTeamText.setText(item.getTeamA());
            holder.rightTeamText.setText(item.getTeamB());
            holder.resultText.setText(item.getResult());

            if (item.getTeamAImage() != null) {
                Glide.with(activity)
                        .load(item.getImageBaseUrl() + item.getTeamAImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerInside().error(R.mipmap.ic_launcher))
                        .into(holder.leftTeamImage);
            } else {
                Glide.with(activity).clear(holder.leftTeamImage);
            }

            if (item.getTeamBImage() != null) {
                Glide.with(activity)
                        .load(item.getImageBaseUrl() + item.getTeamBImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerInside().error(R.mipmap.ic_launcher))
                        .into(holder.rightTeamImage);
            } else {
                Glide.with(activity).clear(holder.rightTeamImage);
            }
            // A new listener is set on each bind and captures this item, so a recycled match row
            // opens the match it now shows.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    // The "" + prefix turns null values into the text "null"; MatchT is passed
                    // unchanged and can be null.
                    intent.putExtra("MatchId", "" + item.getMatchId());
                    intent.putExtra("MatchType", "Result");
                    intent.putExtra("MatchT", item.getMatchType());
                    intent.putExtra("Match", "" + item.getTitle());
                    intent.putExtra("TeamA", "" + item.getTeamA());
                    intent.putExtra("TeamB", "" + item.getTeamB());

                    activity.startActivity(intent);
                }
            });
        } else if (viewType == TYPE_AD) {
            // loadSmallAd is called on every bind of an ad row, including when a recycled ad row
            // scrolls back into view.
            AdMobNativeLoader.getInstance().loadSmallAd(activity, holder.adContainer);
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the null ad slots, because they are ordinary list entries.
        return matches.size();
    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids a layout lacks, so
     * each bind branch must touch only the fields its own layout provides.
     */
    public class MatchResultAdsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView resultText;
        public TextView venueText;
        public TextView matchTimeText;
        public TextView leftTeamText;
        public TextView rightTeamText;
        public ImageView leftTeamImage;
        public ImageView rightTeamImage;
        public LinearLayout adContainer;

        public LinearLayout cardView;

        public MatchResultAdsViewHolder(View view) {
            super(view);

            // cardView and the text and image fields are read only in the match branch, and
            // adContainer only in the ad branch.
            cardView = view.findViewById (R.id.card_view);
            titleText = (TextView) view.findViewById(R.id.txtTitle);
            resultText = (TextView) view.findViewById(R.id.txtResult);
            venueText = (TextView) view.findViewById(R.id.txtVenue);
            matchTimeText = (TextView) view.findViewById(R.id.txtMatchTime);
            leftTeamText = (TextView) view.findViewById(R.id.txtLeftSideTeam);
            rightTeamText = (TextView) view.findViewById(R.id.txtRightSideTeam);
            leftTeamImage = (ImageView) view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = (ImageView) view.findViewById(R.id.rightSideTeamImg);
            adContainer = (LinearLayout) view.findViewById(R.id.native_ad_container);
        }
    }

    // Null entries in the list are ad slots
    @Override
    public int getItemViewType(int position) {
        if (matches.get(position) == null)
            return TYPE_AD;
        else
            return TYPE_MATCH;
    }
}
