// Stand-in for the casino backend (a game's server that can't be had here): a small HTTP server on this
// machine that answers the app's requests from the JSON data it is given.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Data layout: {"games": [{"id", "sectionId", "url", "html", ...}], "<path>": answer, ...}.
 * GET casino/games?ids=.. answers the games with those ids (providers=.. and page=: a page of 52 of those providers'
 * games); GET casino/search?query=&categoryId=&page= a page of 52 games whose name holds the query (categoryId 0 or -1:
 * any category), casino/search/categories?query= the categories (data "casino/categories") that such games have; GET casino/sections/{id}/games?page=&size= a page of
 * that section's games; POST casino/launch {gameId, mode, currency} the launch address of a known game; GET
 * casino/transactions?from=&to= (ms) the rows of data "casino/transactions" dated in that period (a row's "daysAgo" dates it
 * that many days before now, else its "date", yyyy-MM-dd HH:mm); POST leagues [ids] answers the leagues of data "leagues"
 * with those ids, POST sports/{id}/league-events [league ids] the events of that data entry with those "leagueId"s; POST pelladex/calculate [{id, ...}] prices the bet builder's selections from data "pelladex/prices" (id: price). POST
 * auth/sign-in {username, password} opens a session ({token}) for an account of data "accounts" with that password
 * (else 401), auth/sign-out?token= closes it, auth/account?token= answers its account; while a session is open,
 * account/profile answers the latest session's account. Any other path answers the data entry of that name; a path
 * ending in .apk (a release's APK) answers the entry's text as the file's bytes. "{backend}/" in an answer is this
 * server's address. Unknown games and paths answer 404.
 */
public final class BackendServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final JsonObject data;
    private final HttpServer server;
    /** Request lines received, oldest first ("GET /path?query"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Request bodies received, oldest first ("" for none). */
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private JsonObject signedIn;

    public BackendServer(String json) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL to give the app's backend setting. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query));
            bodies.add(requestBody);
        }
        JsonElement answer;
        int status = 404;
        if (path.equals("casino/games") && query != null && query.contains("providers=")) {
            List<String> providers = params(query, "providers");
            answer = page(games(game -> providers.contains(text(game, "casinoProviderId"))), query);
        } else if (path.equals("casino/games")) {
            List<String> ids = params(query, "ids");
            answer = games(game -> ids.contains(game.get("id").getAsString()));
        } else if (path.equals("casino/search") && query != null && query.contains("query=")) {
            String text = first(query, "query", "").toLowerCase();
            String category = first(query, "categoryId", "0");
            answer = page(games(game -> text(game, "name").toLowerCase().contains(text)
                    && (category.equals("0") || category.equals("-1") || category.equals(text(game, "categoryId")))), query);
        } else if (path.equals("casino/search/categories") && query != null) {
            String text = first(query, "query", "").toLowerCase();
            JsonArray found = games(game -> text(game, "name").toLowerCase().contains(text));
            JsonArray categories = new JsonArray();
            if (data.has("casino/categories")) {
                for (JsonElement category : data.getAsJsonArray("casino/categories")) {
                    for (JsonElement game : found) {
                        if (text(game.getAsJsonObject(), "categoryId").equals(text(category.getAsJsonObject(), "id")) && !categories.contains(category)) {
                            categories.add(category);
                        }
                    }
                }
            }
            answer = categories;
        } else if (path.startsWith("casino/sections/") && path.endsWith("/games")) {
            String section = path.split("/")[2];
            JsonArray all = games(game -> game.has("sectionId") && game.get("sectionId").getAsString().equals(section));
            answer = page(all, query);
        } else if (path.equals("casino/launch")) {
            JsonObject request = JsonParser.parseString(requestBody).getAsJsonObject();
            String id = request.get("gameId").getAsString();
            JsonArray found = games(game -> game.get("id").getAsString().equals(id));
            if (found.size() == 0) {
                answer = null;
            } else {
                JsonObject game = found.get(0).getAsJsonObject();
                JsonObject launch = new JsonObject();
                if (game.has("url")) {
                    String url = game.get("url").getAsString();
                    launch.addProperty("url", url + (url.contains("?") ? "&" : "?") + "mode=" + text(request, "mode") + "&currency=" + text(request, "currency"));
                }
                if (game.has("html")) {
                    launch.add("html", game.get("html"));
                }
                answer = launch;
            }
        } else if (path.equals("casino/transactions") && data.has(path)) {
            long from = Long.parseLong(first(query, "from", "0"));
            long to = Long.parseLong(first(query, "to", String.valueOf(Long.MAX_VALUE)));
            JsonArray rows = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(path)) {
                JsonObject transaction = row.getAsJsonObject().deepCopy();
                LocalDateTime date = transaction.has("daysAgo") ? LocalDateTime.now().minusDays(transaction.remove("daysAgo").getAsLong())
                        : LocalDateTime.parse(text(transaction, "date"), DATE);
                transaction.addProperty("date", DATE.format(date));
                long time = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                if (time >= from && time <= to) {
                    rows.add(transaction);
                }
            }
            answer = rows;
        } else if ((path.equals("leagues") || path.endsWith("/league-events")) && data.has(path)) {
            List<String> ids = new ArrayList<>();
            JsonParser.parseString(requestBody).getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            JsonArray rows = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(path)) {
                if (ids.contains(text(row.getAsJsonObject(), path.equals("leagues") ? "id" : "leagueId"))) {
                    rows.add(row);
                }
            }
            answer = rows;
        } else if (path.equals("pelladex/calculate")) {
            JsonObject prices = data.has("pelladex/prices") ? data.getAsJsonObject("pelladex/prices") : new JsonObject();
            JsonArray selections = JsonParser.parseString(requestBody).getAsJsonArray();
            double total = 1;
            for (JsonElement selection : selections) {
                String id = text(selection.getAsJsonObject(), "id");
                total *= prices.has(id) ? prices.get(id).getAsDouble() : 1;
            }
            JsonObject slip = new JsonObject();
            slip.addProperty("totalPrice", selections.size() == 0 ? 0 : total);
            slip.addProperty("calculatedItems", selections.size());
            answer = slip;
        } else if (path.equals("auth/sign-in")) {
            JsonObject request = JsonParser.parseString(requestBody).getAsJsonObject();
            answer = null;
            status = 401;
            for (JsonElement account : data.has("accounts") ? data.getAsJsonArray("accounts") : new JsonArray()) {
                if (text(account.getAsJsonObject(), "username").equals(text(request, "username"))
                        && text(account.getAsJsonObject(), "password").equals(text(request, "password"))) {
                    String token = UUID.randomUUID().toString();
                    signedIn = account.getAsJsonObject();
                    sessions.put(token, signedIn);
                    JsonObject session = new JsonObject();
                    session.addProperty("token", token);
                    answer = session;
                }
            }
        } else if (path.startsWith("auth/")) {
            String token = first(query, "token", "");
            answer = path.equals("auth/account") ? sessions.get(token) : sessions.remove(token);
            if (answer == signedIn && path.equals("auth/sign-out")) {
                signedIn = null;
            }
        } else if (path.equals("account/profile") && signedIn != null) {
            answer = signedIn;
        } else {
            answer = data.get(path);
        }
        boolean apk = answer != null && path.endsWith(".apk");
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : apk ? answer.getAsString()
                : new Gson().toJson(answer).replace("{backend}/", url())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", apk ? "application/vnd.android.package-archive" : "application/json");
        exchange.sendResponseHeaders(answer == null ? status : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private interface GameFilter {
        boolean keep(JsonObject game);
    }

    private JsonArray games(GameFilter filter) {
        JsonArray result = new JsonArray();
        if (data.has("games")) {
            for (JsonElement game : data.getAsJsonArray("games")) {
                if (filter.keep(game.getAsJsonObject())) {
                    result.add(game);
                }
            }
        }
        return result;
    }

    /** The page=, size= (52 unless given) slice of the games. */
    private static JsonArray page(JsonArray all, String query) {
        int page = Integer.parseInt(first(query, "page", "0"));
        int size = Integer.parseInt(first(query, "size", "52"));
        JsonArray pageGames = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            pageGames.add(all.get(i));
        }
        return pageGames;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static List<String> params(String query, String name) {
        List<String> values = new ArrayList<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) {
                    for (String value : kv[1].split(",")) {
                        values.add(value);
                    }
                }
            }
        }
        return values;
    }

    private static String first(String query, String name, String fallback) {
        List<String> values = params(query, name);
        return values.isEmpty() ? fallback : values.get(0);
    }
}
