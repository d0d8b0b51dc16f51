/*
 * Fills each row of a live-match list from a MatchData entry, showing team names, logos, title and
 * time, and picking a finished, upcoming or live look. onBindViewHolder decodes two JSON strings
 * carried by the entry with Gson: the innings data, which supplies scores, overs, format and
 * status, and the runs data, which supplies the rates. A non-blank result takes priority;
 * otherwise the row starts as upcoming and switches to live when the innings status is not "0".
 * The adapter reads the list it was given and keeps no copy, so the caller must notify it after
 * changing that list.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.Innings;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.InningsData;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchData;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchRate;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.RunsData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LiveMatchesAdapter extends RecyclerView.Adapter<LiveMatchesAdapter.LiveMatchViewHolder> {

    ArrayList<MatchData> matches;
    private String imageBaseUrl;
    /**
     * Today's date in dd-MM-yyyy form with the device's default locale, fixed once when the
     * adapter is built and compared as text with each match date, so an adapter kept past midnight
     * still uses the earlier day.
     */
    private String todayDate = "";
    private Context context;

    public LiveMatchesAdapter(Context context ,ArrayList<MatchData> matches, String imageBaseUrl) {
        this.matches = matches;
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;

        todayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    }

    @Override
    public LiveMatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_matches, parent, false);

        return new LiveMatchViewHolder(v);
    }
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public void onBindViewHolder(final LiveMatchViewHolder holder, int position) {

        // All binding runs inside one catch-all block: any exception ends this row's binding
        // silently, and views already set before it keep their values.
        try {
            final MatchData matchData = matches.get(position);

            // Made visible first and then hidden or shown again by the branches below, because a
            // recycled holder can carry any earlier state.
            holder.oversText.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            InningsData data = null;



            // Innings data is parsed only for a non-empty JSON string; with an empty one data
            // stays null and the row gets no scores or rates.
            if (matchData.getJsonData().length() > 0) {

                data = gson.fromJson(matchData.getJsonData(), InningsData.class);
            }


            holder.leftTeamText.setText("" + matchData.getTeamA());
            holder.rightTeamText.setText("" + matchData.getTeamB());
            // The logo URL is the image base URL with the team image name appended directly; with
            // a null name no request is made.
            if (matchData.getTeamAImage() != null) {
                Glide.with(context)
                        .load(imageBaseUrl + matchData.getTeamAImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerInside().error(R.mipmap.ic_launcher))
                        .into(holder.leftTeamImage);
            }

            if (matchData.getTeamBImage() != null) {
                Glide.with(context)
                        .load(imageBaseUrl + matchData.getTeamBImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerInside().error(R.mipmap.ic_launcher))
                        .into(holder.rightTeamImage);
            }


            // A non-blank result marks the match as finished: the result text is shown and scores,
            // overs and rates are hidden. The live badge is made visible, but its background and
            // text are not set here.
            if (matchData.getResult().trim().length() > 0) {
                holder.liveBadge.setVisibility(View.VISIBLE);
                holder.rateLayout.setVisibility(View.GONE);
                holder.oversText.setVisibility(View.GONE);

                holder.resultText.setVisibility(View.VISIBLE);
                holder.resultText.setText("" + matchData.getResult());
                holder.scoreAText.setVisibility(View.GONE);
                holder.scoreBText.setVisibility(View.GONE);

            } else {
                // For this test to hold, the match date must be in the same dd-MM-yyyy text form
                // as todayDate; leading and trailing spaces are ignored. Both outcomes give the
                // badge the upcoming background and hide scores, overs and rates.
                if (todayDate.trim().equals(matchData.getMatchDate().trim())) {
                    holder.liveBadge.setBackgroundResource(R.drawable.upcoming);
                    holder.liveBadge.setText("");
                    holder.scoreAText.setVisibility(View.GONE);
                    holder.scoreBText.setVisibility(View.GONE);
                    holder.rateLayout.setVisibility(View.GONE);
                    holder.oversText.setVisibility(View.GONE);
                } else {
                    holder.liveBadge.setBackgroundResource(R.drawable.upcoming);
                    holder.liveBadge.setText("");
                    holder.scoreAText.setVisibility(View.GONE);
                    holder.scoreBText.setVisibility(View.GONE);
                    holder.rateLayout.setVisibility(View.GONE);
                    holder.oversText.setVisibility(View.GONE);
                }
                // No result exists at this point, so the row stays upcoming unless innings data is
                // present.
                holder.resultText.setVisibility(View.GONE);
                // With innings data present, the runs JSON is parsed as well, and the rate layout
                // is shown before the checks below settle it.
                if (data != null && matchData.getJsonData().length() > 0) {
                    Innings inning = data.getInnings();
                    RunsData runs = gson.fromJson(matchData.getJsonRuns(), RunsData.class);
                    MatchRate rate = runs.getMatchRate();
                     holder.rateLayout.setVisibility(View.VISIBLE);

                    // A status other than "0" means the match is live
                    if (!inning.getStatus().equalsIgnoreCase("0")) {
                        holder.liveBadge.setBackgroundResource(R.drawable.ic_live);
                        holder.liveBadge.setText("");
                        holder.oversText.setVisibility(View.VISIBLE);
                        holder.scoreAText.setVisibility(View.VISIBLE);
                        holder.scoreBText.setVisibility(View.VISIBLE);

                        holder.resultText.setVisibility(View.GONE);
                    }

                    // Names and logos from the innings data overwrite the ones set from the entry,
                    // so the decoded JSON has the last word when both are present.
                    holder.leftTeamText.setText("" + inning.getTeamA());
                    holder.rightTeamText.setText("" + inning.getTeamB());
                    if (inning.getTeamAImage() != null) {
                        Glide.with(context)
                                .load(imageBaseUrl + inning.getTeamAImage())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.ic_launcher)
                                        .centerInside().error(R.mipmap.ic_launcher))
                                .into(holder.leftTeamImage);
                    }

                    if (inning.getTeamBImage() != null) {
                        Glide.with(context)
                                .load(imageBaseUrl + inning.getTeamBImage())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.ic_launcher)
                                        .centerInside().error(R.mipmap.ic_launcher))
                                .into(holder.rightTeamImage);
                    }


                    holder.scoreAText.setText("" + inning.getScoreA());
                    holder.scoreBText.setText("" + inning.getScoreB());

                    // Overs are trimmed and wrapped, so " 12.3 " becomes "Overs (12.3)"; the
                    // second team's overs are shown unwrapped.
                    holder.oversText.setText("Overs (" + inning.getOvers().trim() + ")");
                    holder.oversBText.setText("" + inning.getOversB());
                    holder.rateText.setText("" + rate.getRate());
                     holder.rate2Text.setText("" + rate.getRate2());
                    if(rate.getRate().equalsIgnoreCase("0")) {
                        holder.rateLayout.setVisibility(View.GONE);
                    }

                    // Only a format equal to "Test", matched case-sensitively, hides the rate
                    // layout; every other format shows it.
                    if (inning.getFormat().equals("Test")) {
                        holder.rateLayout.setVisibility(View.GONE);
                    } else {

                        holder.rateLayout.setVisibility(View.VISIBLE);
                    }


                }
            }
            // Set after both branches, so every row that binds without an exception gets its title
            // and time whatever its state.
            holder.titleText.setText("" + matchData.getTitle());
            holder.timeText.setText("" + matchData.getMatchTime());
        } catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Static holder that looks up each child view once per inflated row, so binding does no view
     * searches.
     */
    public static class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        private ImageView favTeamAImage;
        private ImageView favTeamBImage;
        public TextView resultText;
        public RelativeLayout rateLayout;
        public AppCompatTextView liveBadge;
        public TextView titleText;
        public TextView scoreAText;
        public TextView scoreBText;
        public TextView rateText;
        public  TextView rate2Text;
        public TextView oversText;
        public TextView oversBText;
        public TextView leftTeamText;
        public TextView rightTeamText;
        public ImageView leftTeamImage;
        public ImageView rightTeamImage;

        public LiveMatchViewHolder(View view) {
            super(view);

            timeText = (TextView) view.findViewById(R.id.txtTime);
            favTeamAImage = (ImageView) view.findViewById(R.id.favTeamA);
            favTeamBImage = (ImageView) view.findViewById(R.id.favTeamB);
            resultText = (TextView) view.findViewById(R.id.txtResult);
            rateLayout = (RelativeLayout) view.findViewById(R.id.rateLL);
            liveBadge = (AppCompatTextView) view.findViewById(R.id.liveTxt);
            titleText = (TextView) view.findViewById(R.id.txtTitle);
            scoreAText = (TextView) view.findViewById(R.id.scorea);
            scoreBText = (TextView) view.findViewById(R.id.scoreb);
            rateText = (TextView) view.findViewById(R.id.rate);
            rate2Text = (TextView) view.findViewById(R.id.rate2);
            oversText = (TextView) view.findViewById(R.id.overs);
            oversBText = (TextView) view.findViewById(R.id.oversb);
            leftTeamText = (TextView) view.findViewById(R.id.txtLeftSideTeam);
            rightTeamText = (TextView) view.findViewById(R.id.txtRightSideTeam);
            leftTeamImage = (ImageView) view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = (ImageView) view.findViewById(R.id.rightSideTeamImg);

        }
    }
}
