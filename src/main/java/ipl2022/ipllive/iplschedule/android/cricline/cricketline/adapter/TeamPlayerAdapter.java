/*
 * Binds a team's players into RecyclerView rows: the text columns come from the static bindPlayer,
 * and the picture is fetched with Glide only when the player has an image name. Keeping the text
 * binding static lets PlayingXiPlayerView fill its own standalone row through the same holder
 * class without a RecyclerView. The player list is the caller's and is read on every bind and
 * count.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse.PlayingXiMatch;

import java.util.ArrayList;

/**
 * One row per player of a team, in the columns of playing_xi_fragment's header. The image URL is
 * imageUrl with the player's image name appended.
 */
public class TeamPlayerAdapter extends RecyclerView.Adapter<TeamPlayerAdapter.TeamPlayerViewHolder> {

    ArrayList<PlayingXiMatch> players;
    public Activity activity;
    /**
     * Placed directly before the image name with no separator added: a prefix "base/" and the name
     * "p1.png" give "base/p1.png", so the prefix must already end in whatever separator the names
     * need.
     */
    private String imageUrl;

    public TeamPlayerAdapter(Activity activity, ArrayList<PlayingXiMatch> players, String imageUrl) {
        this.players = players;
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public TeamPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_team_player, parent, false);

        return new TeamPlayerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TeamPlayerViewHolder holder, int position) {

        final PlayingXiMatch player = players.get(position);

        // Text is set first for every row; the picture is loaded only below when the image name is
        // non-null, so in other rows the image view is left as it was.
        bindPlayer(holder, player);

        if (player.getImage() != null) {
            // The launcher icon is shown while the picture loads and stays if the load fails.
            Glide.with(activity)
                    .load(imageUrl + player.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher))
                    .into(holder.playerImage);
        }
    }

    /** Name and role, runs, balls, 4s, 6s and strike rate: shared with PlayingXiPlayerView. */
    static void bindPlayer(TeamPlayerViewHolder holder, PlayingXiMatch player) {
        // All seven text views are set on every call, so a recycled holder never keeps the
        // previous player's text; each view must exist in the layout the holder was built from.
        holder.nameText.setText(player.getName());
        holder.roleText.setText(player.getRole());
        holder.runsText.setText(player.getRuns());
        holder.ballsText.setText(player.getBalls());
        holder.foursText.setText(player.getFours());
        holder.sixesText.setText(player.getSixes());
        holder.strikeRateText.setText(player.getStrikeRate());
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public static class TeamPlayerViewHolder extends RecyclerView.ViewHolder {
        public ImageView playerImage;
        public TextView nameText;
        public TextView roleText;
        public TextView runsText;
        public TextView ballsText;
        public TextView foursText;
        public TextView sixesText;
        public TextView strikeRateText;

        public TeamPlayerViewHolder(View view) {
            super(view);

            // These ids are looked up both in adapter_team_player and in the layout
            // PlayingXiPlayerView inflates; an id missing from a layout leaves its field null, and
            // bindPlayer's setText on that field would then throw. playerImage is used only by
            // onBindViewHolder.
            playerImage = (ImageView) view.findViewById(R.id.playerImg);
            nameText = (TextView) view.findViewById(R.id.txtPlayerName);
            roleText = (TextView) view.findViewById(R.id.txtPlayerRole);
            runsText = (TextView) view.findViewById(R.id.txtRuns);
            ballsText = (TextView) view.findViewById(R.id.txtBalls);
            foursText = (TextView) view.findViewById(R.id.txtFours);
            sixesText = (TextView) view.findViewById(R.id.txtSixes);
            strikeRateText = (TextView) view.findViewById(R.id.txtStrikeRate);
        }
    }
}
