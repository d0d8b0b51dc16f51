package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse.PlayingXiMatch;

/**
 * One player row of a section: name and role, runs, balls, 4s, 6s and strike rate, bound as
 * TeamPlayerAdapter binds its rows.
 */
public class PlayingXiPlayerView extends LinearLayout {

    public TeamPlayerAdapter.TeamPlayerViewHolder holder;

    public PlayingXiPlayerView(Context context, PlayingXiMatch player) {
        super(context);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.item_playing_xi_player, this, true);
        holder = new TeamPlayerAdapter.TeamPlayerViewHolder(this);
        TeamPlayerAdapter.bindPlayer(holder, player);
    }
}
