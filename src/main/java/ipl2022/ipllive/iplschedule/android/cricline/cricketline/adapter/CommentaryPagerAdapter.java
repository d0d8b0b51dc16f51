/*
 * Turns a list of live matches into ViewPager pages by borrowing a LiveMatchesAdapter. Each page
 * is a holder that this adapter creates and binds, and the holder's view is then added straight to
 * the pager. setMatches swaps the list and rebuilds the inner adapter together, so both read the
 * same list. Because getItemPosition returns POSITION_NONE, a notifyDataSetChanged rebuilds every
 * page. A click on a page starts HomeActivity, passing the match's id, type and names as string
 * extras.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchData;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity.HomeActivity;

import java.util.ArrayList;

/**
 * One page per live match, each bound by LiveMatchesAdapter's holder and binding. Tapping a page
 * opens HomeActivity on the match's live line.
 */
public class CommentaryPagerAdapter extends PagerAdapter {

    ArrayList<MatchData> matches;
    public Activity activity;
    private String teamUrl;
    /**
     * Used only to create and bind holders; it is never attached to a RecyclerView.
     */
    private LiveMatchesAdapter matchAdapter;

    public CommentaryPagerAdapter(Activity activity, ArrayList<MatchData> matches, String teamUrl) {
        this.activity = activity;
        this.teamUrl = teamUrl;
        setMatches(matches);
    }

    /**
     * The inner adapter is rebuilt on each call, so page binding always reads the newest list.
     */
    public void setMatches(ArrayList<MatchData> matches) {
        this.matches = matches;
        matchAdapter = new LiveMatchesAdapter(activity, matches, teamUrl);
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page gets a new holder rather than a recycled one, and the view type passed is
        // always 0.
        LiveMatchesAdapter.LiveMatchViewHolder holder = matchAdapter.onCreateViewHolder(container, 0);
        matchAdapter.onBindViewHolder(holder, position);

        final MatchData item = matches.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HomeActivity.class);
                // The id is turned into text, so 512 becomes "512". "Live" tags the source. The
                // title and team names are concatenated too, so a null value arrives as the text
                // "null".
                intent.putExtra("MatchId", "" + item.getMatchId());
                intent.putExtra("MatchType", "Live");
                // MatchT takes getMatchType directly, without concatenation, so this extra can be
                // null.
                intent.putExtra("MatchT", item.getMatchType());
                intent.putExtra("Match", "" + item.getTitle());
                intent.putExtra("TeamA", "" + item.getTeamA());
                intent.putExtra("TeamB", "" + item.getTeamB());

                activity.startActivity(intent);
            }
        });

        // The returned view is the object that isViewFromObject compares against and that
        // destroyItem later removes.
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Every page is rebuilt on notifyDataSetChanged, so each poll shows the new scores.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
