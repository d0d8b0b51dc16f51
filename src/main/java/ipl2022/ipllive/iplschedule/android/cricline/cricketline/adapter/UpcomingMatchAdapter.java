/*
 * Lists upcoming matches, each row showing the two teams, date, time, venue and match type, with a
 * tap that opens HomeActivity for that match. getItemViewType picks a row's kind,
 * onCreateViewHolder inflates either the ad layout or the match card, and onBindViewHolder fills
 * the card or has the shared ad loader fill the ad container. The match list is the caller's and
 * is read on every count, type and bind call.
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
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.UpcomingMatchesResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.ArrayList;

/**
 * One row per upcoming match; null entries in the list are native ad rows. Team images are loaded
 * from the teamURL resource with the image name appended.
 */
public class UpcomingMatchAdapter extends RecyclerView.Adapter<UpcomingMatchAdapter.UpcomingMatchViewHolder> {

    /**
     * Held by reference; a null element marks an ad position, so the caller inserts nulls where
     * ads should appear and notifies the adapter after any change.
     */
    ArrayList<UpcomingMatchesResponse.UpcomingMatch> matches;
    /**
     * Used for Glide requests, the teamURL string, starting HomeActivity and loading ads, so it
     * has to be a live Activity while rows are bound.
     */
    public Activity activity;

    private static final int TYPE_MATCH = 1;
    private static final int TYPE_AD = 2;

    /**
     * The third argument is passed false by the one caller and changes nothing here.
     */
    public UpcomingMatchAdapter(Activity activity, ArrayList<UpcomingMatchesResponse.UpcomingMatch> matches, boolean isHome) {
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public UpcomingMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_AD gets the match card layout.
        if (viewType == TYPE_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
            return new UpcomingMatchViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_match, parent, false);
            return new UpcomingMatchViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final UpcomingMatchViewHolder holder, int position) {

        // The same type that chose the layout decides here which views of the holder are filled,
        // so a match row never touches adContainer and an ad row never touches the text views.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_MATCH) {
            final UpcomingMatchesResponse.UpcomingMatch item = matches.get(position);

            holder.leftTeamText.setText(item.getTeamA());
            holder.rightTeamText.setText(item.getTeamB());
            holder.matchDateText.setText(item.getMatchDate());
            holder.matchTimeText.setText(item.getMatchTime());
            holder.venueText.setText(item.getVenue());
            holder.matchTypeText.setText(item.getMatchType());

            // Read from resources on every bind and placed directly before each image name with no
            // separator, as in TeamPlayerAdapter.
            String teamUrl = activity.getString(R.string.teamURL);
            // A null image name starts no load, so the logo view keeps whatever the recycled
            // holder showed before; the same holds for team B below.
            if (item.getTeamAImage() != null) {
                Glide.with(activity)
                        .load(teamUrl + item.getTeamAImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher))
                        .into(holder.leftTeamImage);
            }

            if (item.getTeamBImage() != null) {
                Glide.with(activity)
                        .load(teamUrl + item.getTeamBImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher))
                        .into(holder.rightTeamImage);
            }
            // A new listener is set on every bind and captures the item just bound, so a recycled
            // card always opens the match it currently shows.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    // Concatenating with "" turns the id into a String, so HomeActivity reads it
                    // with getStringExtra; an id of 101 is sent as "101". AppTestBase.openMatch
                    // sends the same four keys MatchId, Match, MatchType and MatchT.
                    intent.putExtra("MatchId", "" + item.getMatchId());
                    intent.putExtra("MatchType", "Upcoming");
                    intent.putExtra("MatchT", item.getMatchType());
                    // The screen title is the two team names joined by " vs ", for example "X" and
                    // "Y" give "X vs Y".
                    intent.putExtra("Match", item.getTeamA() + " vs " + item.getTeamB());
                    intent.putExtra("TeamA", "" + item.getTeamA());
                    intent.putExtra("TeamB", "" + item.getTeamB());

                    activity.startActivity(intent);
                }
            });
        } else if (viewType == TYPE_AD) {
            // Each bind of an ad row starts a fresh ad load into its container.
            AdMobNativeLoader.getInstance().loadSmallAd(activity, holder.adContainer);
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Not static, so every holder keeps a reference to its adapter instance.
     */
    public class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView leftTeamText;
        public TextView rightTeamText;
        public TextView matchDateText;
        public TextView matchTimeText;
        public TextView venueText;
        public TextView matchTypeText;
        public ImageView leftTeamImage;
        public ImageView rightTeamImage;
        public LinearLayout adContainer;

        public LinearLayout cardView;

        public UpcomingMatchViewHolder(View view) {
            super(view);

            // In an ad row only adContainer is found and every other field stays null, and in a
            // match row adContainer stays null; onBindViewHolder reads only the fields of its row
            // type.
            cardView = view.findViewById(R.id.card_view);
            leftTeamText = (TextView) view.findViewById(R.id.txtLeftSideTeam);
            rightTeamText = (TextView) view.findViewById(R.id.txtRightSideTeam);
            matchDateText = (TextView) view.findViewById(R.id.txtMatchDate);
            matchTimeText = (TextView) view.findViewById(R.id.txtMatchTime);
            venueText = (TextView) view.findViewById(R.id.txtVenue);
            matchTypeText = (TextView) view.findViewById(R.id.txtMatchType);
            leftTeamImage = (ImageView) view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = (ImageView) view.findViewById(R.id.rightSideTeamImg);
            adContainer = (LinearLayout) view.findViewById(R.id.native_ad_container);
        }
    }

    // Null entries in the list are ad slots
    @Override
    public int getItemViewType(int position) {
        // For example, matches [m1, null, m2] give types 1, 2, 1.
        if (matches.get(position) == null)
            return TYPE_AD;
        else
            return TYPE_MATCH;
    }
}
