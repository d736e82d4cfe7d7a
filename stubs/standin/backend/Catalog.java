// Part of the stand-in backend (see StandInBackend): the data set of stubs/standin/backend/data
// (ads, cities, agencies, articles, videos) and the answers computed from it, in the shapes the
// app's model classes read (data/model/ad, location, agencies, news).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Catalog {
    private static final int DEFAULT_PAGE_SIZE = 25;
    private static final double DEFAULT_RADIUS_KM = 20;

    private final String base;
    private final List<JsonObject> ads = new ArrayList<>();
    private final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> agencies = new LinkedHashMap<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();

    Catalog(Path dir, String base) throws IOException {
        this.base = base;
        for (JsonElement e : load(dir, "ads.json")) ads.add(e.getAsJsonObject());
        // The newest ad is dated at the server's start and the others keep their distance to it,
        // so that "new since" questions (the ads of the last seven days) have answers.
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        long newest = ads.stream().mapToLong(ad -> time(str(ad, "updatedAt"), pattern, "updatedAt")).max().orElse(0);
        long shift = System.currentTimeMillis() - newest;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        for (JsonObject ad : ads) {
            ad.addProperty("updatedAt", format.format(new Date(time(str(ad, "updatedAt"), pattern, "updatedAt") + shift)));
        }
        for (JsonElement e : load(dir, "cities.json")) cities.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : load(dir, "agencies.json")) agencies.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : load(dir, "articles.json")) articles.add(e.getAsJsonObject());
        for (JsonElement e : load(dir, "videos.json")) videos.add(e.getAsJsonObject());
    }

    private static JsonArray load(Path dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    // ---- ads ----

    JsonObject findAd(String id) {
        for (JsonObject ad : ads) {
            if (ad.get("id").getAsString().equals(id)) {
                return ad;
            }
        }
        return null;
    }

    /** The ads that pass every criterion the request gives, in the order it asks for. */
    List<JsonObject> search(Request r) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        if (r.has("transaction")) tests.add(ad -> str(ad, "transaction").equals(r.param("transaction")));
        List<String> places = r.list("locations");
        if (!places.isEmpty()) tests.add(ad -> places.stream().anyMatch(p -> inPlace(ad, p)));
        List<String> types = r.list("types");
        if (!types.isEmpty()) tests.add(ad -> types.contains(str(ad, "type")));
        if (r.has("furnished")) tests.add(ad -> ad.get("furnished").getAsBoolean() == Boolean.parseBoolean(r.param("furnished")));
        range(tests, r, "minRoom", "maxRoom", "rooms");
        range(tests, r, "minBedroom", "maxBedroom", "bedrooms");
        range(tests, r, "priceMin", "priceMax", "price");
        range(tests, r, "areaMin", "areaMax", "area");
        List<String> options = r.list("options");
        if (!options.isEmpty()) tests.add(ad -> strings(ad.getAsJsonArray("options")).containsAll(options));
        if (Boolean.parseBoolean(r.param("threeD"))) tests.add(ad -> ad.get("threeD").getAsBoolean());
        List<String> delivery = r.list("deliveryDate");
        if (!delivery.isEmpty()) tests.add(ad -> !ad.get("deliveryDate").isJsonNull() && delivery.contains(str(ad, "deliveryDate")));
        if (r.has("clientId")) tests.add(ad -> ad.get("agency").getAsString().equals(r.param("clientId")));
        if (r.has("updateDate")) {
            long since = time(r.param("updateDate"), "MM-dd-yyyy HH:mm", "updateDate");
            tests.add(ad -> time(str(ad, "updatedAt"), "yyyy-MM-dd'T'HH:mm:ss", "updatedAt") > since);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : ads) {
            if (tests.stream().allMatch(t -> t.test(ad))) {
                found.add(ad);
            }
        }
        Comparator<JsonObject> order = sort(r.has("sort") ? r.number("sort").intValue() : 0);
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    private static void range(List<Predicate<JsonObject>> tests, Request r, String min, String max, String field) {
        Double low = r.number(min);
        Double high = r.number(max);
        if (low != null) tests.add(ad -> ad.get(field).getAsDouble() >= low);
        if (high != null) tests.add(ad -> ad.get(field).getAsDouble() <= high);
    }

    /** 1/2 surface, 3/4 rooms, 6/7 price (ascending/descending), 5 newest first; 0 keeps the data set's order. */
    private static Comparator<JsonObject> sort(int sort) {
        switch (sort) {
            case 1: return Comparator.comparingDouble(ad -> ad.get("area").getAsDouble());
            case 2: return Comparator.comparingDouble((JsonObject ad) -> ad.get("area").getAsDouble()).reversed();
            case 3: return Comparator.comparingInt(ad -> ad.get("rooms").getAsInt());
            case 4: return Comparator.comparingInt((JsonObject ad) -> ad.get("rooms").getAsInt()).reversed();
            case 5: return Comparator.comparing((JsonObject ad) -> str(ad, "updatedAt")).reversed();
            case 6: return Comparator.comparingDouble(ad -> ad.get("price").getAsDouble());
            case 7: return Comparator.comparingDouble((JsonObject ad) -> ad.get("price").getAsDouble()).reversed();
            default: return null;
        }
    }

    /** One page of the search: {classifieds, pagination {currentPage, totalPage}, total}. */
    JsonObject page(Request r) {
        List<JsonObject> found = search(r);
        int page = Math.max(1, r.has("page") ? r.number("page").intValue() : 1);
        int size = r.has("size") ? r.number("size").intValue() : DEFAULT_PAGE_SIZE;
        if (size <= 0) {
            throw new Request.BadRequest("size must be positive");
        }
        JsonArray classifieds = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            classifieds.add(realEstate(found.get(i)));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("totalPage", (found.size() + size - 1) / size);
        return ads(classifieds, pagination, found.size());
    }

    JsonObject one(JsonObject ad) {
        JsonArray classifieds = new JsonArray();
        classifieds.add(realEstate(ad));
        return ads(classifieds, null, 1);
    }

    private static JsonObject ads(JsonArray classifieds, JsonObject pagination, int total) {
        JsonObject out = new JsonObject();
        out.add("classifieds", classifieds);
        out.add("pagination", pagination == null ? JsonNull.INSTANCE : pagination);
        out.addProperty("total", total);
        return out;
    }

    private boolean inPlace(JsonObject ad, String place) {
        JsonObject city = cities.get(ad.get("city").getAsInt());
        String p = fold(place);
        return p.equals(fold(withCode(str(city, "name"), str(city, "deptCode"))))
                || p.equals(fold(str(city, "name")))
                || p.equals(fold(withCode(str(city, "deptLabel"), str(city, "deptCode"))))
                || p.equals(fold(str(city, "regionLabel")));
    }

    private static String originSite(JsonObject ad) {
        return ad.get("newBuilding").getAsBoolean() ? "figimmoneuf" : "explorimmo";
    }

    /** An ad of the data set in the shape of the app's RealEstate. */
    private JsonObject realEstate(JsonObject ad) {
        String id = str(ad, "id");
        JsonObject city = cities.get(ad.get("city").getAsInt());
        JsonObject agency = agencies.get(ad.get("agency").getAsInt());
        double shift = (Math.abs(id.hashCode()) % 100 - 50) / 5000.0;
        int rooms = ad.get("rooms").getAsInt();
        long price = ad.get("price").getAsLong();
        boolean rent = "location".equals(str(ad, "transaction"));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("area", ad.get("area").getAsDouble());
        out.addProperty("bathRoomCount", ad.get("bathrooms").getAsInt());
        out.addProperty("bedRoomCount", ad.get("bedrooms").getAsInt());
        out.add("client", client(agency));
        JsonObject clientImage = new JsonObject();
        clientImage.addProperty("imagesCount", 1);
        JsonArray links = new JsonArray();
        links.add(logoUrl(agency));
        clientImage.add("links", links);
        out.add("clientImage", clientImage);
        out.addProperty("description", str(ad, "description"));
        int ground = ad.get("groundArea").getAsInt();
        out.addProperty("groundAreaLabel", ground > 0 ? ground + " m²" : "");
        out.add("images", images(ad));
        out.add("location", location(str(ad, "address"), city, city.get("lat").getAsDouble() + shift, city.get("lon").getAsDouble() + shift));
        out.addProperty("locationNormalized", str(city, "name") + " " + str(city, "postalCode"));
        out.add("options", ad.get("options"));
        out.addProperty("originSite", originSite(ad));
        out.addProperty("priceLabel", money(price) + (rent ? " /mois" : ""));
        out.addProperty("priceMinLabel", ad.get("newBuilding").getAsBoolean() ? "à partir de " + money(price) : "");
        out.addProperty("roomCountLabel", rooms + (rooms > 1 ? " pièces" : " pièce"));
        out.addProperty("type", str(ad, "type"));
        out.addProperty("updatedAt", str(ad, "updatedAt"));
        out.addProperty("transactionType", str(ad, "transaction"));
        out.addProperty("bookmarkTime", 0);
        out.addProperty("viewedTime", 0);
        out.addProperty("diTime", 0);
        return out;
    }

    private JsonObject client(JsonObject agency) {
        JsonObject city = cities.get(agency.get("city").getAsInt());
        JsonObject out = new JsonObject();
        out.addProperty("brandName", str(agency, "brandName"));
        out.addProperty("email", str(agency, "email"));
        out.addProperty("id", agency.get("id").getAsInt());
        out.add("location", location(str(agency, "address"), city, agency.get("lat").getAsDouble(), agency.get("lon").getAsDouble()));
        out.addProperty("logoUrl", logoUrl(agency));
        out.addProperty("name", str(agency, "corporateName"));
        out.addProperty("phoneNumber", str(agency, "tel"));
        out.addProperty("url", feeScaleUrl(agency));
        return out;
    }

    private static JsonObject location(String address, JsonObject city, double lat, double lon) {
        JsonObject out = new JsonObject();
        out.addProperty("address", address);
        out.addProperty("city", str(city, "name"));
        out.addProperty("country", "France");
        out.addProperty("countryCode", "FR");
        out.addProperty("department", str(city, "deptLabel"));
        out.addProperty("departmentCode", str(city, "deptCode"));
        out.addProperty("id", city.get("id").getAsInt());
        out.addProperty("labelOriginal", address + ", " + str(city, "name") + " (" + str(city, "postalCode") + ")");
        out.addProperty("latitude", lat);
        out.addProperty("longitude", lon);
        out.addProperty("postalCode", str(city, "postalCode"));
        out.addProperty("typeId", 4);
        return out;
    }

    private JsonObject images(JsonObject ad) {
        String id = str(ad, "id");
        int count = ad.get("photos").getAsInt();
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= count; i++) {
            JsonObject url = new JsonObject();
            for (String size : new String[] {"extra-large", "large", "medium", "small"}) {
                url.addProperty(size, base + "photos/" + id + "/" + i + "-" + size + ".png");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("order", i);
            photo.add("url", url);
            photos.add(photo);
        }
        JsonObject out = new JsonObject();
        out.addProperty("3dVisualizationUrl", ad.get("threeD").getAsBoolean() ? base + "photos/" + id + "/3d-large.png" : null);
        out.add("photos", photos);
        out.addProperty("photosCount", count);
        return out;
    }

    private static String money(long amount) {
        return String.format(Locale.FRANCE, "%,d €", amount).replace('\u202f', ' ').replace('\u00a0', ' ');
    }

    // ---- locations ----

    /**
     * Places whose name (or postal or department code) starts with the query, grouped by kind as
     * [{typeId, typeLabel, locations}]: 4 cities, 3 departments, 2 regions.
     */
    JsonArray suggest(String query) {
        String q = fold(query == null ? "" : query.trim());
        Map<String, JsonObject> cityHits = new LinkedHashMap<>();
        Map<String, JsonObject> deptHits = new LinkedHashMap<>();
        Map<String, JsonObject> regionHits = new LinkedHashMap<>();
        if (!q.isEmpty()) {
            for (JsonObject c : cities.values()) {
                if (fold(str(c, "name")).startsWith(q) || str(c, "postalCode").startsWith(q)) {
                    cityHits.put(str(c, "name"), place(4, "Villes", c, str(c, "name"), withCode(str(c, "name"), str(c, "deptCode")), str(c, "postalCode")));
                }
                if (fold(str(c, "deptLabel")).startsWith(q) || str(c, "deptCode").startsWith(q)) {
                    deptHits.putIfAbsent(str(c, "deptCode"), place(3, "Départements", c, str(c, "deptLabel"), withCode(str(c, "deptLabel"), str(c, "deptCode")), ""));
                }
                if (fold(str(c, "regionLabel")).startsWith(q)) {
                    regionHits.putIfAbsent(str(c, "regionCode"), place(2, "Régions", c, str(c, "regionLabel"), "", ""));
                }
            }
        }
        JsonArray out = new JsonArray();
        group(out, 4, "Villes", cityHits);
        group(out, 3, "Départements", deptHits);
        group(out, 2, "Régions", regionHits);
        return out;
    }

    private static void group(JsonArray out, int typeId, String typeLabel, Map<String, JsonObject> hits) {
        if (hits.isEmpty()) {
            return;
        }
        JsonObject group = new JsonObject();
        JsonArray locations = new JsonArray();
        hits.values().forEach(locations::add);
        group.add("locations", locations);
        group.addProperty("typeId", typeId);
        group.addProperty("typeLabel", typeLabel);
        out.add(group);
    }

    private static JsonObject place(int typeId, String typeLabel, JsonObject city, String label, String labelWithDeptCode, String postalCode) {
        JsonObject geo = new JsonObject();
        geo.addProperty("lat", city.get("lat").getAsDouble());
        geo.addProperty("lon", city.get("lon").getAsDouble());
        JsonObject out = new JsonObject();
        out.addProperty("deptCode", typeId == 2 ? "" : str(city, "deptCode"));
        out.addProperty("deptLabel", typeId == 2 ? "" : str(city, "deptLabel"));
        out.add("geoPoint", geo);
        out.addProperty("label", label);
        out.addProperty("labelWithDeptCode", labelWithDeptCode);
        out.addProperty("postalCode", postalCode);
        out.addProperty("regionCode", str(city, "regionCode"));
        out.addProperty("regionLabel", str(city, "regionLabel"));
        out.addProperty("typeId", typeId);
        out.addProperty("typeLabel", typeLabel);
        out.addProperty("urlLabel", fold(label).replaceAll("[^a-z0-9]+", "-") + (typeId == 2 ? "" : "-" + str(city, "deptCode")));
        return out;
    }

    // ---- agencies ----

    JsonObject findAgency(String id) {
        try {
            return agencies.get(Integer.valueOf(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The agencies within radius km of (lat, lng), nearest first, as the XML the app's Simple XML classes read. */
    String agenciesXml(double lat, double lng, double radiusKm) {
        double radius = radiusKm > 0 ? radiusKm : DEFAULT_RADIUS_KM;
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject a : agencies.values()) {
            if (km(lat, lng, a) <= radius) {
                near.add(a);
            }
        }
        near.sort(Comparator.comparingDouble(a -> km(lat, lng, a)));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<agencies>\n");
        for (JsonObject a : near) {
            JsonObject city = cities.get(a.get("city").getAsInt());
            long count = ads.stream().filter(ad -> ad.get("agency").getAsInt() == a.get("id").getAsInt()).count();
            xml.append("<agency>");
            element(xml, "customerId", str(a, "id"));
            element(xml, "classifiedCount", String.valueOf(count));
            element(xml, "corporateName", str(a, "corporateName"));
            element(xml, "address", str(a, "address"));
            element(xml, "city", str(city, "name"));
            element(xml, "postalCode", str(city, "postalCode"));
            element(xml, "latitude", str(a, "lat"));
            element(xml, "longitude", str(a, "lon"));
            element(xml, "tel", str(a, "tel"));
            xml.append("<logo hasThumb=\"true\" order=\"1\" url=\"").append(escape(logoUrl(a))).append("\"/>");
            element(xml, "rcs", str(a, "rcs"));
            element(xml, "email", str(a, "email"));
            xml.append("</agency>\n");
        }
        return xml.append("</agencies>\n").toString();
    }

    private static double km(double lat, double lng, JsonObject agency) {
        double dLat = Math.toRadians(agency.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(agency.get("lon").getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(agency.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static void element(StringBuilder xml, String name, String value) {
        xml.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** {fee_scale_is_file, fee_scale_url}: the scale is a page of this server. */
    JsonObject fees(JsonObject agency) {
        JsonObject out = new JsonObject();
        out.addProperty("fee_scale_is_file", false);
        out.addProperty("fee_scale_url", feeScaleUrl(agency));
        return out;
    }

    String feeScalePage(JsonObject agency) {
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(str(agency, "corporateName")) + "</title></head><body><h1>"
                + escape(str(agency, "corporateName")) + "</h1><p>Vente : " + escape(str(agency, "saleFee")) + "</p><p>Location : "
                + escape(str(agency, "rentFee")) + "</p></body></html>";
    }

    private String feeScaleUrl(JsonObject agency) {
        return base + "agencies/scale/" + str(agency, "id");
    }

    private String logoUrl(JsonObject agency) {
        return base + "photos/agency-" + str(agency, "id") + "/logo-small.png";
    }

    // ---- news ----

    /** {articles}, newest first. */
    JsonObject news() {
        List<JsonObject> sorted = new ArrayList<>(articles);
        sorted.sort(Comparator.comparing((JsonObject a) -> str(a, "pubDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject a : sorted) {
            JsonObject article = a.deepCopy();
            article.addProperty("image", base + "photos/article-" + str(a, "id") + "/1-large.png");
            article.addProperty("link", base + "main/news/" + str(a, "id"));
            list.add(article);
        }
        JsonObject out = new JsonObject();
        out.add("articles", list);
        return out;
    }

    String articlePage(String id) {
        for (JsonObject a : articles) {
            if (str(a, "id").equals(id)) {
                return "<html><head><meta charset=\"utf-8\"><title>" + escape(str(a, "title")) + "</title></head><body><h1>"
                        + escape(str(a, "title")) + "</h1>" + str(a, "content") + "</body></html>";
            }
        }
        return null;
    }

    /** The videos, newest first, in the shape of a video search list. */
    JsonObject videos() {
        List<JsonObject> sorted = new ArrayList<>(videos);
        sorted.sort(Comparator.comparing((JsonObject v) -> str(v, "publishedAt")).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject v : sorted) {
            String videoId = str(v, "videoId");
            JsonObject id = new JsonObject();
            id.addProperty("kind", "video");
            id.addProperty("videoId", videoId);
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("default", thumbnail(videoId, "small", 120, 90));
            thumbnails.add("medium", thumbnail(videoId, "medium", 320, 180));
            thumbnails.add("high", thumbnail(videoId, "large", 480, 360));
            JsonObject snippet = new JsonObject();
            // Every video gets the same fixed channel id and title here, whereas in the video
            // search list this answer takes its shape from, each result carries the channel that
            // published it.
            snippet.addProperty("channelId", "standin");
            snippet.addProperty("channelTitle", "Explorimmo");
            snippet.addProperty("description", str(v, "description"));
            snippet.addProperty("liveBroadcastContent", "none");
            snippet.addProperty("publishedAt", str(v, "publishedAt"));
            snippet.add("thumbnails", thumbnails);
            snippet.addProperty("title", str(v, "title"));
            JsonObject item = new JsonObject();
            // Here each result's etag is just its video id, and the list's etag below is the item
            // count; in the search list being imitated, an etag is an opaque string that changes
            // when the resource does.
            item.addProperty("etag", videoId);
            item.add("id", id);
            item.addProperty("kind", "searchResult");
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject pageInfo = new JsonObject();
        // All videos come in one page: resultsPerPage and totalResults are both the item count,
        // and nextPageToken is always empty. The imitated search list instead caps a page at the
        // requested result count and gives a nextPageToken while more results remain.
        pageInfo.addProperty("resultsPerPage", items.size());
        pageInfo.addProperty("totalResults", items.size());
        JsonObject out = new JsonObject();
        out.addProperty("etag", String.valueOf(items.size()));
        out.add("items", items);
        out.addProperty("kind", "searchListResponse");
        out.addProperty("nextPageToken", "");
        out.add("pageInfo", pageInfo);
        out.addProperty("regionCode", "FR");
        return out;
    }

    private JsonObject thumbnail(String videoId, String size, int width, int height) {
        JsonObject out = new JsonObject();
        out.addProperty("height", height);
        out.addProperty("url", base + "photos/video-" + videoId + "/1-" + size + ".png");
        out.addProperty("width", width);
        return out;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String withCode(String label, String code) {
        return label + " (" + code + ")";
    }

    /** Lower case without accents, to compare place names as typed. */
    static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static long time(String value, String pattern, String name) {
        try {
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(value).getTime();
        } catch (ParseException e) {
            throw new Request.BadRequest(name + " is not a date (" + pattern + "): " + value);
        }
    }
}
