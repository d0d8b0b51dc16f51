/*
 * Stand-in for the app's settings and API server: the settings URL (MyApplication.serverUrl) and
 * every ApiService path under the baseURL and newsURL of strings.xml, on 127.0.0.1.
 *
 * Every answer comes from a JSON data file (stubs/data/sample.json by default), read again on each
 * request, so an edit is seen at once. Top-level keys of the file:
 *   settings        the settings object, answered as {"myapp":[settings]}
 *   liveMatches     the live matches (MatchData); jsondata and jsonruns may be written as objects,
 *                   they are sent as JSON text in a quoted string, as the app's models expect
 *   results         the finished matches, newest first (MatchResultResponse.MatchResultItem)
 *   upcoming        the upcoming matches (UpcomingMatchesResponse.UpcomingMatch)
 *   players         MatchId -> players of that match (MatchScheduleResponse.PlayingXiMatch)
 *   odds            MatchId -> odds of that match (OddsModels.MatchOdds)
 *   stats           MatchId -> details of that match (MatchDetailResponse.MatchDetailItem)
 *   news            the news articles (NewsResponse.Article)
 *   pointsTable     seriesid -> standings of that series (PointsTable.TeamStanding)
 *   seriesMatches   seriesid -> matches of that series (MatchSummary)
 *   liveSeries      the series (SeriesInfo)
 *
 * Run: java -cp <test classes>:<gson jar> stubserver.StubServer [data file]   (port 8089)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer {

    public static final int PORT = 8089;

    private final HttpServer server;
    private final File dataFile;

    private StubServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Binds 127.0.0.1:port and starts answering from dataFile. */
    public static StubServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(http, dataFile);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "stubs/data/sample.json");
        start(PORT, file);
        System.out.println("Stand-in server on http://127.0.0.1:" + PORT + "/ answering from "
                + file.getAbsolutePath() + " (Ctrl-C stops it)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            JsonObject body = readBody(exchange);
            JsonElement answer = answer(route, body);
            if (answer == null) {
                send(exchange, 404, "{\"error\":\"unknown path\"}");
            } else {
                send(exchange, 200, answer.toString());
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":" + new JsonPrimitive(String.valueOf(e)) + "}");
        }
    }

    /** The answer to one request, or null for a path this server does not know. */
    private JsonElement answer(String route, JsonObject body) throws IOException {
        switch (route) {
            case "GET /settings":
                return object("myapp", array(data().get("settings")));
            case "GET /api/LiveLine":
                return withJsonText(data().getAsJsonArray("liveMatches"));
            case "POST /api/LiveLine_Match":
                return withJsonText(find(data().getAsJsonArray("liveMatches"), "MatchId", param(body, "MatchId")));
            case "POST /api/MatchResults":
                return object("Matches", window(data().getAsJsonArray("results"),
                        Integer.parseInt(param(body, "start")), Integer.parseInt(param(body, "end"))));
            case "GET /api/upcomingMatches":
                return status("status", true, "data", data().getAsJsonArray("upcoming"));
            case "POST /api/GetAllPlayers":
                return byKey(data().getAsJsonObject("players"), param(body, "MatchId"), "success", "data");
            case "POST /api/MatchOdds": {
                JsonElement odds = data().getAsJsonObject("odds").get(param(body, "MatchId"));
                return object("odds", odds == null ? new JsonArray() : odds);
            }
            case "POST /api/MatchStats": {
                JsonElement stats = data().getAsJsonObject("stats").get(param(body, "MatchId"));
                return status("success", stats != null, "data", stats == null ? new JsonArray() : array(stats));
            }
            case "POST /api/Pointstable":
                return byKey(data().getAsJsonObject("pointsTable"), param(body, "seriesid"), "success", "pointsst");
            case "POST /api/SeriesMatches": {
                JsonElement matches = data().getAsJsonObject("seriesMatches").get(param(body, "seriesid"));
                return matches == null ? new JsonArray() : withJsonText(matches.getAsJsonArray());
            }
            case "POST /api/LiveSeries":
                return data().getAsJsonArray("liveSeries");
            case "GET /news/SportsNews":
                return status("success", true, "NewsList", data().getAsJsonArray("news"));
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The JSON object the app posts (a Retrofit @Body map); empty when there is no body. */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** A body value as text (the app sends ids and numbers as strings), or "" when absent. */
    private static String param(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The matches at positions start to end, both included, counting from 1: the results screen
     * asks 1..10, 11..20, ..., the home screen 0..10 (the same first ten).
     */
    private static JsonArray window(JsonArray all, int start, int end) {
        JsonArray page = new JsonArray();
        for (int position = Math.max(start, 1); position <= end && position <= all.size(); position++) {
            page.add(all.get(position - 1));
        }
        return page;
    }

    /** The items whose key equals value as text: the match of a MatchId, or an empty list. */
    private static JsonArray find(JsonArray items, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            JsonElement id = item.getAsJsonObject().get(key);
            if (id != null && id.getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** {flag: true, list: map[key]} when the data file has that key, else {flag: false, list: []}. */
    private static JsonObject byKey(JsonObject map, String key, String flag, String list) {
        JsonElement items = map.get(key);
        return status(flag, items != null, list, items == null ? new JsonArray() : items);
    }

    /**
     * Copies of the matches with jsondata and jsonruns turned into JSON text when the data file
     * writes them as objects: the app's models read them as strings and parse them again.
     */
    private static JsonArray withJsonText(JsonArray matches) {
        JsonArray sent = new JsonArray();
        for (JsonElement element : matches) {
            JsonObject match = element.getAsJsonObject().deepCopy();
            for (String key : new String[]{"jsondata", "jsonruns"}) {
                JsonElement value = match.get(key);
                if (value != null && (value.isJsonObject() || value.isJsonArray())) {
                    match.addProperty(key, new Gson().toJson(value));
                }
            }
            sent.add(match);
        }
        return sent;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject status(String flag, boolean ok, String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.addProperty(flag, ok);
        object.add(key, value);
        return object;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
