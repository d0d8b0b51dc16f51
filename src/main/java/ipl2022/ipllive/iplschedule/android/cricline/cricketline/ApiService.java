/*
 * Declares the Retrofit endpoints the app calls. BaseFragment.createService turns it into a
 * working client for a given base URL, and each relative path here is resolved against that URL.
 * Methods with a @Body map send its entries as a JSON object through the Gson converter that
 * buildRetrofit installs, and the converter parses each reply into the model type named in the
 * Call. A method only builds a Call; no request goes out until the caller executes or enqueues it,
 * and a Call can run only once.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    @POST("LiveLine_Match")
    Call<ArrayList<MatchEntry>> getLiveMatches(@Body Map<String, String> params);

    @POST("SeriesMatches")
    Call<ArrayList<MatchSummary>> getSeriesMatches(@Body Map<String, String> params);

    /**
     * getSportsNews, getUpcomingMatches and getLiveLine take no parameters and use GET instead of
     * POST.
     */
    @GET("SportsNews")
    Call<NewsResponse> getSportsNews();

    /**
     * Sent as a POST, but with no body parameter, unlike the other POST endpoints.
     */
    @POST("LiveSeries")
    Call<ArrayList<SeriesInfo>> getLiveSeries();

    @POST("Pointstable")
    Call<PointsTable> getPointsTable(@Body Map<String, String> body);

    @POST("MatchStats")
    Call<MatchDetailResponse> getMatchStats(@Body Map<String, String> params);

    @POST("MatchOdds")
    Call<OddsModels> getMatchOdds(@Body Map<String, String> params);

    /**
     * The reply is parsed into MatchScheduleResponse, so that type must match this endpoint's
     * JSON.
     */
    @POST("GetAllPlayers")
    Call<MatchScheduleResponse> getAllPlayers(@Body Map<String, String> params);

    @GET("upcomingMatches")
    Call<UpcomingMatchesResponse> getUpcomingMatches();

    @GET("LiveLine")
    Call<ArrayList<MatchData>> getLiveLine();

    @POST("MatchResults")
    Call<MatchResultResponse> getMatchResults(@Body Map<String, String> params);
}
