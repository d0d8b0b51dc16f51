package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse.PlayingXiMatch;

/**
 * Section title of one team's innings, e.g. "Team A - Innings 1", over the column labels of the
 * player rows that follow it.
 */
public class PlayingXiMatchView extends LinearLayout {

    public TextView titleText;

    public PlayingXiMatchView(Context context, PlayingXiMatch match) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_playing_xi_section, this, true);

        titleText = (TextView) findViewById(R.id.txtSectionTitle);
        titleText.setText(match.getTeam() + " - Innings " + match.getInnings());
    }
}
