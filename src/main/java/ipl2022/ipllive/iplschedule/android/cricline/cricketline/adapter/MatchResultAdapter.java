/*
 * Shows finished matches as cards with title, venue, time, team names, logos and result, and opens
 * HomeActivity for the tapped match. onBindViewHolder reads one MatchResultItem per row and loads
 * both logos with Glide from the item's own base URL. It also sets a click listener that packs the
 * match id, type, title and team names into intent extras. Every launch carries MatchType set to
 * "Result".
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
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchResultResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.ArrayList;

public class MatchResultAdapter extends RecyclerView.Adapter<MatchResultAdapter.MatchResultViewHolder> {

    ArrayList<MatchResultResponse.MatchResultItem> matches;
    /**
     * Serves both as the Glide request scope and as the starting point for the next activity, so
     * it must still be alive when a row is bound or tapped.
     */
    public Activity activity;

    public MatchResultAdapter(Activity activity ,ArrayList<MatchResultResponse.MatchResultItem> matches) {
        this.matches = matches;
        this.activity = activity;

    }

    @Override
    public MatchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_matches_result, parent, false);


        return new MatchResultViewHolder(v);
    }
    /**
     * Gives callers outside RecyclerView the raw entry at a position; an index outside the list
     * throws.
     */
    public Object getItem(int position) {
        return matches.get(position);
    }
    @Override
    public void onBindViewHolder(final MatchResultViewHolder holder, int position) {

        final MatchResultResponse.MatchResultItem item = matches.get(position);
        // The text fields are overwritten on every bind, so a recycled card never shows its
        // previous match.
        holder.titleText.setText(item.getTitle());
        holder.venueText.setText(item.getVenue());
        holder.matchTimeText.setText(item.getMatchTime());
        holder.leftTeamText.setText(item.getTeamA());
        holder.rightTeamText.setText(item.getTeamB());
        holder.resultText.setText(item.getResult());

        // A team image is requested only when its name is non-null; with none the image view is
        // cleared, so a recycled row shows no earlier team's logo. The URL is the match's base
        // URL with the image name appended directly, so the base must end in whatever separator
        // the name needs.
        if(item.getTeamAImage()!= null)
        {
            Glide.with(activity)
                    .load(item.getImageBaseUrl() + item.getTeamAImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerInside().error(R.mipmap.ic_launcher))
                    .into(holder.leftTeamImage);
        }
        else
        {
            Glide.with(activity).clear(holder.leftTeamImage);
        }

        if(item.getTeamBImage()!= null)
        {
            Glide.with(activity)
                    .load(item.getImageBaseUrl() + item.getTeamBImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .centerInside().error(R.mipmap.ic_launcher))
                    .into(holder.rightTeamImage);
        }
        else
        {
            Glide.with(activity).clear(holder.rightTeamImage);
        }
        // A new listener is set on each bind and captures this row's item, so a recycled card
        // opens the match it now shows rather than the one it was first bound to.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,HomeActivity.class);
                // The "" + prefix turns a null id, title or team name into the text "null", so
                // these extras are never null strings; MatchT is passed as it is and can be null.
                intent.putExtra("MatchId", "" + item.getMatchId());
                intent.putExtra("MatchType", "Result");
                intent.putExtra("MatchT", item.getMatchType());
                intent.putExtra("Match", "" + item.getTitle());
                intent.putExtra("TeamA", "" + item.getTeamA());
                intent.putExtra("TeamB", "" + item.getTeamB());

              // Started from the adapter's activity, so the new screen joins that activity's task
              // without extra intent flags.
              activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Inner, non-static holder, so each instance keeps a reference to its adapter. It finds the
     * card and its child views once per inflated row.
     */
    public class MatchResultViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView resultText;
        public TextView venueText;
        public TextView matchTimeText;
        public TextView leftTeamText;
        public TextView rightTeamText;
        public ImageView leftTeamImage;
        public ImageView rightTeamImage;

        public LinearLayout cardView;

        public MatchResultViewHolder(View view) {
            super(view);

            cardView = view.findViewById (R.id.card_view);
            titleText = (TextView) view.findViewById(R.id.txtTitle);
            resultText = (TextView) view.findViewById(R.id.txtResult);
            venueText = (TextView) view.findViewById(R.id.txtVenue);
            matchTimeText = (TextView) view.findViewById(R.id.txtMatchTime);
            leftTeamText = (TextView) view.findViewById(R.id.txtLeftSideTeam);
            rightTeamText = (TextView) view.findViewById(R.id.txtRightSideTeam);
            leftTeamImage = (ImageView) view.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = (ImageView) view.findViewById(R.id.rightSideTeamImg);
        }
    }
}
