/*
 * Stand-in for the consent collector (the consent module's server, not to be had here): it answers
 * the core's hello, save and ship2 calls in the core's ProtoBuf bodies. hello answers the vendor
 * list and the theme configuration of the data set data/consent-collector.json (in the directory of
 * the property standin.data, as for StandInBackend); save and ship2 keep what they get. A request
 * without an app key is answered an ErrorResponse.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConsentCollector implements HttpHandler {

    private final JsonObject data;
    private final Map<String, List<byte[]>> received = new HashMap<>();

    public ConsentCollector() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("standin.data", "stubs/standin/backend/data"), "consent-collector.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The live data set: a change (a new vendor list version, say) shows in the next hello. */
    public synchronized JsonObject data() {
        return data;
    }

    /** The bodies received by one call ("hello", "save", "ship2"), oldest first. */
    public synchronized List<byte[]> received(String call) {
        return new ArrayList<>(received.getOrDefault(call, new ArrayList<>()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] reply;
        int status = 200;
        synchronized (this) {
            received.computeIfAbsent(call, k -> new ArrayList<>()).add(body);
            // ShipRequest has the app key in field 2, HelloRequest and SaveRequest in field 1.
            String appKey = stringField(body, call.equals("ship2") ? 2 : 1);
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                reply = new byte[0];
            } else if (!call.equals("hello") && !call.equals("save") && !call.equals("ship2")) {
                status = 404;
                reply = new byte[0];
            } else if (appKey.isEmpty()) {
                int errorField = call.equals("hello") ? 5 : 1;
                reply = encode(out -> out.writeBytes(errorField, message(e -> {
                    e.writeInt32(1, 400);
                    e.writeString(2, "app_key missing");
                })));
            } else if (call.equals("hello")) {
                reply = helloReply(body);
            } else {
                reply = new byte[0];
            }
        }
        StandInBackend.send(exchange, status, "application/x-protobuf", reply);
    }

    /** HelloReply: 1 cmpHash, 2 cmpHashVersion, 3 vendor list, 4 configuration; 5, 6 of the request ask for none. */
    private byte[] helloReply(byte[] request) throws IOException {
        boolean noConfiguration = varintField(request, 5) != 0;
        boolean noVendorList = varintField(request, 6) != 0;
        JsonObject list = data.getAsJsonObject("vendorList");
        return encode(out -> {
            out.writeString(1, data.get("cmpHash").getAsString());
            out.writeInt32(2, data.get("cmpHashVersion").getAsInt());
            if (!noVendorList) {
                out.writeBytes(3, message(l -> {
                    l.writeInt32(1, list.get("gvlVersion").getAsInt());
                    for (JsonElement c : list.getAsJsonArray("consentables")) {
                        l.writeBytes(2, message(m -> consentable(m, c.getAsJsonObject())));
                    }
                    for (JsonElement s : list.getAsJsonArray("stacks")) {
                        l.writeBytes(3, message(m -> stack(m, s.getAsJsonObject())));
                    }
                    for (JsonElement v : list.getAsJsonArray("vendors")) {
                        l.writeBytes(4, message(m -> vendor(m, v.getAsJsonObject())));
                    }
                    ints(l, 5, list.getAsJsonArray("geolocAds"));
                    ints(l, 6, list.getAsJsonArray("geolocMarkets"));
                }));
            }
            if (!noConfiguration) {
                JsonObject configuration = data.getAsJsonObject("configuration");
                out.writeBytes(4, message(m -> {
                    map(m, 1, configuration.getAsJsonObject("values"));
                    map(m, 2, configuration.getAsJsonObject("texts"));
                }));
            }
        });
    }

    /** 1 id, 2 extraId, 3 name, 4 description, 5 descriptionLegal, 6 type, 7 iabId (none for an extra one). */
    private static void consentable(CodedOutputStream out, JsonObject c) throws IOException {
        out.writeInt32(1, c.get("id").getAsInt());
        if (c.has("extraId")) out.writeString(2, c.get("extraId").getAsString());
        out.writeBytes(3, message(m -> map(m, 1, c.getAsJsonObject("name"))));
        out.writeBytes(4, message(m -> map(m, 1, c.getAsJsonObject("description"))));
        out.writeBytes(5, message(m -> map(m, 1, c.getAsJsonObject("descriptionLegal"))));
        out.writeInt32(6, c.get("type").getAsInt());
        if (c.has("iabId")) out.writeInt32(7, c.get("iabId").getAsInt());
    }

    /** 1 id, 2 name, 3 description, 4 consentable ids. */
    private static void stack(CodedOutputStream out, JsonObject s) throws IOException {
        out.writeInt32(1, s.get("id").getAsInt());
        out.writeBytes(2, message(m -> map(m, 1, s.getAsJsonObject("name"))));
        out.writeBytes(3, message(m -> map(m, 1, s.getAsJsonObject("description"))));
        ints(out, 4, s.getAsJsonArray("consentables"));
    }

    /** 1 id, 3 name, 4 policyUrl, 5 consentable ids, 6 legitimate-interest ids, 7 iabId. */
    private static void vendor(CodedOutputStream out, JsonObject v) throws IOException {
        out.writeInt32(1, v.get("id").getAsInt());
        out.writeString(3, v.get("name").getAsString());
        out.writeString(4, v.get("policyUrl").getAsString());
        ints(out, 5, v.getAsJsonArray("consentables"));
        ints(out, 6, v.getAsJsonArray("legintables"));
        if (v.has("iabId")) out.writeInt32(7, v.get("iabId").getAsInt());
    }

    private static void ints(CodedOutputStream out, int field, JsonArray values) throws IOException {
        for (JsonElement value : values) {
            out.writeInt32(field, value.getAsInt());
        }
    }

    /** A map is a repeated entry of 1 key, 2 value. */
    private static void map(CodedOutputStream out, int field, JsonObject values) throws IOException {
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            out.writeBytes(field, message(m -> {
                m.writeString(1, entry.getKey());
                m.writeString(2, entry.getValue().getAsString());
            }));
        }
    }

    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    private static ByteString message(Fields fields) throws IOException {
        return ByteString.copyFrom(encode(fields));
    }

    /** The first string field of that number in a message, "" when there is none. */
    private static String stringField(byte[] message, int field) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(message);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == field && (tag & 7) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                return in.readString();
            }
            in.skipField(tag);
        }
        return "";
    }

    private static long varintField(byte[] message, int field) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(message);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == field && (tag & 7) == WireFormat.WIRETYPE_VARINT) {
                return in.readInt64();
            }
            in.skipField(tag);
        }
        return 0;
    }
}
