// Stand-in for the app's web services, which cannot be reached from here: one local HTTP server
// (the JDK's com.sun.net.httpserver) on 127.0.0.1:8089, where the app's base URLs point
// (http://127.0.0.1:8089/<api>/). Every answer is computed from the request and the data set of
// stubs/standin/backend/data (read from the working directory, or from the folder that the
// system property standin.data names).
//
// Endpoints, relative to http://127.0.0.1:8089/ (as app.network.api calls them):
//   GET    ads/classifieds           ads search: transaction, locations*, types*, furnished,
//                                    minRoom/maxRoom, minBedroom/maxBedroom, priceMin/Max,
//                                    areaMin/Max, options*, threeD, deliveryDate*, clientId, sort
//                                    (0-7), page (from 1), size (25) -> Ads {classifieds, pagination, total}
//   GET    ads/classifieds/count     the same filters and updateDate (MM-dd-yyyy HH:mm) -> the number of ads
//   GET    ads/classifieds/{id}      one ad -> Ads with that ad alone; 404 when unknown
//   GET    locations/locations?q=    places starting with q -> [Locations {typeId, typeLabel, locations}]
//   GET    main/agencies?lat&lng&radius (km) agencies around a point -> <agencies> XML
//   GET    main/news                 -> Articles; main/news/{id} the article as a page
//   POST   main/inquiries/accommodation, main/inquiries/program  contact inquiry about one ad
//                                    (JSON body) -> {id, itemClassifiedId, agency}; 400, 404 on a bad one
//   GET    agencies/{id}/fees        -> AgencyFees; agencies/scale/{id} the fee scale page
//   GET    videos/videos             -> VideoNews
//   POST   fcns/release.php          registers a release (form fields _id, ...) -> {id}, a kept or new id
//   POST   fcns/dks.php              saves an alert of _applicationReleaseID -> {id}, "0" when the
//                                    release is unknown
//   DELETE fcns/dks.php              removes alert _id of _applicationReleaseID, or all of them with _id=-1
//   GET    photos/...                a placeholder PNG
//   *      consent/...               the consent collector (ConsentCollector): hello, save, ship2
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInBackend {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8089;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT + "/";

    private static HttpServer server;

    private final Catalog catalog;
    /** How many contact inquiries were taken; the next one gets the next number. */
    private int inquiries;
    /** Each release's fields by release id. */
    private final Map<String, Map<String, String>> releases = new LinkedHashMap<>();
    /** Each release's alerts: alert id to its fields. */
    private final Map<String, Map<String, Map<String, String>>> alerts = new LinkedHashMap<>();
    private int nextId = 1000;

    private StandInBackend() throws IOException {
        catalog = new Catalog(Paths.get(System.getProperty("standin.data", "stubs/standin/backend/data")), BASE_URL);
    }

    /** Starts the server unless it runs already. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        StandInBackend backend = new StandInBackend();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        } catch (BindException e) {
            // Already served, by this server loaded in another class loader (a second Robolectric sandbox).
            return;
        }
        http.createContext("/", backend::handle);
        http.createContext("/consent/", new ConsentCollector());
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        server = http;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request r = new Request(exchange);
            String api = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/")[0];
            synchronized (this) {
                route(exchange, api, r);
            }
        } catch (Request.BadRequest e) {
            json(exchange, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            json(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange x, String api, Request r) throws IOException {
        String last = r.segments.isEmpty() ? "" : r.segments.get(r.segments.size() - 1);
        String path = String.join("/", r.segments);
        switch (api) {
            case "ads":
                if (last.equals("count")) {
                    send(x, 200, "application/json", String.valueOf(catalog.search(r).size()));
                } else if (catalog.findAd(last) != null) {
                    json(x, 200, catalog.one(catalog.findAd(last)));
                } else if (r.segments.size() > 1) {
                    json(x, 404, error("no ad " + last));
                } else {
                    json(x, 200, catalog.page(r));
                }
                return;
            case "locations":
                send(x, 200, "application/json", catalog.suggest(r.param("q")).toString());
                return;
            case "main":
                if (r.method.equals("POST")) {
                    inquiry(x, r, path.contains("program"));
                } else if (path.contains("agenc")) {
                    Double lat = r.number("lat");
                    Double lng = r.number("lng");
                    if (lat == null || lng == null) {
                        throw new Request.BadRequest("lat and lng are required");
                    }
                    Double radius = r.number("radius");
                    send(x, 200, "application/xml; charset=utf-8", catalog.agenciesXml(lat, lng, radius == null ? 0 : radius));
                } else if (path.contains("news") && r.segments.size() > 1) {
                    String page = catalog.articlePage(last);
                    send(x, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "" : page);
                } else if (path.contains("news")) {
                    json(x, 200, catalog.news());
                } else {
                    json(x, 404, error("no such endpoint: " + path));
                }
                return;
            case "agencies":
                String agencyId = r.segments.stream().filter(segment -> segment.matches("\\d+")).findFirst().orElse("");
                JsonObject agency = catalog.findAgency(agencyId);
                if (agency == null) {
                    json(x, 404, error("no agency " + agencyId));
                } else if (path.contains("scale")) {
                    send(x, 200, "text/html; charset=utf-8", catalog.feeScalePage(agency));
                } else {
                    json(x, 200, catalog.fees(agency));
                }
                return;
            case "videos":
                json(x, 200, catalog.videos());
                return;
            case "fcns":
                fcns(x, r, last);
                return;
            case "photos":
                send(x, 200, "image/png", PlaceholderImage.png(path));
                return;
            default:
                json(x, 404, error("no such endpoint: " + api));
        }
    }

    /** Records a contact inquiry about one ad; new-build ads are asked about through the program endpoint. */
    private void inquiry(HttpExchange x, Request r, boolean program) throws IOException {
        JsonObject body;
        try {
            body = JsonParser.parseString(r.body).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw new Request.BadRequest("the body is not a JSON object");
        }
        String adId = body.has("itemClassifiedId") ? body.get("itemClassifiedId").getAsString() : "";
        JsonObject ad = catalog.findAd(adId);
        if (ad == null) {
            json(x, 404, error("no ad " + adId));
            return;
        }
        String email = body.has("email") ? body.get("email").getAsString() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new Request.BadRequest("email is missing or malformed: " + email);
        }
        if (program != ad.get("newBuilding").getAsBoolean()) {
            throw new Request.BadRequest("ad " + adId + (program ? " is not" : " is") + " a new-build program");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", ++inquiries);
        answer.addProperty("itemClassifiedId", adId);
        answer.addProperty("agency", catalog.one(ad).getAsJsonArray("classifieds").get(0).getAsJsonObject()
                .getAsJsonObject("client").get("name").getAsString());
        json(x, 201, answer);
    }

    /** The alert server: releases (devices) and the alerts (saved searches) kept for each. */
    private void fcns(HttpExchange x, Request r, String script) throws IOException {
        Map<String, String> fields = r.firstValues();
        String id = fields.get("_id");
        if (script.equals("release.php")) {
            if (id == null || !releases.containsKey(id)) {
                id = String.valueOf(nextId++);
                alerts.put(id, new LinkedHashMap<>());
            }
            fields.put("_id", id);
            releases.put(id, fields);
            json(x, 200, fcnsAnswer(id));
        } else if (script.equals("dks.php")) {
            Map<String, Map<String, String>> kept = alerts.get(fields.get("_applicationReleaseID"));
            if (kept == null) {
                json(x, 200, fcnsAnswer("0"));
            } else if (r.method.equals("DELETE")) {
                if ("-1".equals(id)) {
                    kept.clear();
                }
                json(x, 200, fcnsAnswer("-1".equals(id) || kept.remove(id) != null ? id : "0"));
            } else {
                String alertId = id != null && kept.containsKey(id) ? id : String.valueOf(nextId++);
                fields.put("_id", alertId);
                kept.put(alertId, fields);
                json(x, 200, fcnsAnswer(alertId));
            }
        } else {
            json(x, 404, error("no such script: " + script));
        }
    }

    private static JsonObject fcnsAnswer(String id) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out;
    }

    private static void json(HttpExchange x, int status, JsonObject body) throws IOException {
        send(x, status, "application/json; charset=utf-8", body.toString());
    }

    private static void send(HttpExchange x, int status, String type, String body) throws IOException {
        send(x, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
