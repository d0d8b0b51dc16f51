package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchData;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchDetailResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchEntry;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchResultResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchScheduleResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.MatchSummary;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.NewsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.OddsModels;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.PointsTable;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.SeriesInfo;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Model.UpcomingMatchesResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

import z3.a_2;
import z3.f_2;
import z3.o_2;

/**
 * Paths have no leading slash, so they resolve under the base URL's path instead of replacing it.
 * Each method returns an unexecuted Call, which runs once, when it is executed or enqueued.
 */
public interface ApiService {

    /**
     * Path strings are sent exactly as written, case included, e.g. "Pointstable" and
     * "upcomingMatches".
     */
    @o_2("LiveLine_Match")
    Call<ArrayList<MatchEntry>> getLiveMatches(@a_2 Map<String, String> params);

    @o_2("SeriesMatches")
    Call<ArrayList<MatchSummary>> getSeriesMatches(@a_2 Map<String, String> params);

    /**
     * getSportsNews, getUpcomingMatches and getLiveLine take no parameters and use f_2 instead of
     * o_2.
     */
    @f_2("SportsNews")
    Call<NewsResponse> getSportsNews();

    @o_2("LiveSeries")
    Call<ArrayList<SeriesInfo>> getLiveSeries();

    @o_2("Pointstable")
    Call<PointsTable> getPointsTable(@a_2 Map<String, String> body);

    @o_2("MatchStats")
    Call<MatchDetailResponse> getMatchStats(@a_2 Map<String, String> params);

    @o_2("MatchOdds")
    Call<OddsModels> getMatchOdds(@a_2 Map<String, String> params);

    @o_2("GetAllPlayers")
    Call<MatchScheduleResponse> getAllPlayers(@a_2 Map<String, String> params);

    @f_2("upcomingMatches")
    Call<UpcomingMatchesResponse> getUpcomingMatches();

    @f_2("LiveLine")
    Call<ArrayList<MatchData>> getLiveLine();

    @o_2("MatchResults")
    Call<MatchResultResponse> getMatchResults(@a_2 Map<String, String> params);
}
