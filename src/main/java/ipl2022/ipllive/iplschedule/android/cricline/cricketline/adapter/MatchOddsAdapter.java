/*
 * Binds each odds entry to one row, copying session, batting team, rate, overs and score strings
 * straight into text views. The only derived value is the time, which is cut to the part from the
 * first space up to the last colon when it has that shape. The adapter reads the list it was given
 * and keeps no copy, so changes to that list need a notify call from the caller.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.OddsModels;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter<MatchOddsAdapter.MatchOddsViewHolder> {

    ArrayList<OddsModels.MatchOdds> odds;
    private Context context;

    public MatchOddsAdapter(Context context ,ArrayList<OddsModels.MatchOdds> odds) {
        this.odds = odds;
        this.context = context;
    }

    @Override
    public MatchOddsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent; RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_odds, parent, false);

        return new MatchOddsViewHolder(v);
    }
    /**
     * Gives callers outside RecyclerView the raw entry at a position; a position outside the list
     * throws.
     */
    public Object getItem(int position) {
        return odds.get(position);
    }
    @Override
    public void onBindViewHolder(final MatchOddsViewHolder holder, int position) {

        // Every field is set on each bind, so a recycled row never shows values from its earlier
        // entry.
        final OddsModels.MatchOdds item = odds.get(position);

        holder.sessionAText.setText(item.getSessionA());
        holder.sessionBText.setText(item.getSessionB());
        holder.battingTeamText.setText(item.getBattingTeam());
        holder.rateAText.setText(item.getRateA());
        holder.rateBText.setText(item.getRateB());
        holder.oversText.setText(item.getOvers());
        holder.scoreText.setText(item.getScore());
        // Shows the part of the time from the first space up to the last colon
        if(item.getTime() != null && item.getTime().contains(" ") && item.getTime().lastIndexOf(":") > item.getTime().indexOf(" ")){
            // Only a time with a space followed later by a colon is cut. The begin index keeps the
            // space, so "AB 19:30:45" shows " 19:30".
            holder.timeText.setText(item.getTime().substring(item.getTime().indexOf(" "),item.getTime().lastIndexOf(":")));
        } else {
            // Any other time is shown as it is, so a recycled row keeps no earlier time.
            holder.timeText.setText(item.getTime());
        }


    }

    @Override
    public int getItemCount() {
        return odds.size();
    }

    /**
     * Holds the eight text views of one odds row, found once when the row is inflated.
     */
    public static class MatchOddsViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionAText;
        public TextView sessionBText;
        public TextView battingTeamText;
        public TextView rateAText;
        public TextView rateBText;
        public TextView oversText;
        public TextView scoreText;
        public TextView timeText;


        public MatchOddsViewHolder(View view) {
            super(view);


            sessionAText = (TextView) view.findViewById(R.id.SessionA);
            sessionBText = (TextView) view.findViewById(R.id.SessionB);
            battingTeamText = (TextView) view.findViewById(R.id.Battingteam);
            rateAText = (TextView) view.findViewById(R.id.MrateA);
            rateBText = (TextView) view.findViewById(R.id.MrateB);
            oversText  = (TextView) view.findViewById(R.id.oversions);
            scoreText = (TextView) view.findViewById(R.id.Score);
            timeText = (TextView) view.findViewById(R.id.time);

        }
    }
}
