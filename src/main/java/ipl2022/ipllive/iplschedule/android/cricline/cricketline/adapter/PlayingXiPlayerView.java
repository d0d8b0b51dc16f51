package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse.PlayingXiMatch;

/**
 * One player row of a section: name and role, runs, balls, 4s, 6s and strike rate.
 */
public class PlayingXiPlayerView extends LinearLayout {

    public TextView nameText;
    public TextView roleText;
    public TextView runsText;
    public TextView ballsText;
    public TextView foursText;
    public TextView sixesText;
    public TextView strikeRateText;

    public PlayingXiPlayerView(Context context, PlayingXiMatch player) {
        super(context);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.item_playing_xi_player, this, true);

        nameText = (TextView) findViewById(R.id.txtPlayerName);
        roleText = (TextView) findViewById(R.id.txtPlayerRole);
        runsText = (TextView) findViewById(R.id.txtRuns);
        ballsText = (TextView) findViewById(R.id.txtBalls);
        foursText = (TextView) findViewById(R.id.txtFours);
        sixesText = (TextView) findViewById(R.id.txtSixes);
        strikeRateText = (TextView) findViewById(R.id.txtStrikeRate);

        nameText.setText(player.getName());
        roleText.setText(player.getRole());
        runsText.setText(player.getRuns());
        ballsText.setText(player.getBalls());
        foursText.setText(player.getFours());
        sixesText.setText(player.getSixes());
        strikeRateText.setText(player.getStrikeRate());
    }
}
