/*
 * A vertical LinearLayout that inflates item_playing_xi_header into itself when it is built; it
 * takes no data and binds nothing.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ipl2022.ipllive.iplschedule.android.cricline.R;

/**
 * The row that closes a section, below its last player.
 */
public class PlayingXiHeaderView extends LinearLayout {

    public PlayingXiHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Passing true for attachToRoot adds the inflated layout as children of this view.
        LayoutInflater.from(context).inflate(R.layout.item_playing_xi_header, this, true);
    }
}
