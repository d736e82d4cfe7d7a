// Part of the stand-in backend (see StandInBackend): one HTTP call, its path segments and its
// parameters, from the query string and from a form-encoded body alike.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    final String method;
    /** The path's segments after the API's own, e.g. [classifieds, count] for /ads/classifieds/count. */
    final List<String> segments;
    final String body;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        List<String> all = new ArrayList<>(Arrays.asList(exchange.getRequestURI().getPath().split("/")));
        all.removeIf(String::isEmpty);
        segments = all.isEmpty() ? all : all.subList(1, all.size());
        body = read(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
        }
    }

    boolean has(String name) {
        String value = param(name);
        return value != null && !value.isEmpty();
    }

    String param(String name) {
        List<String> values = params.get(name);
        return values == null ? null : values.get(0);
    }

    /** Every value of a repeated parameter; comma-separated values are split too. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String value : params.getOrDefault(name, new ArrayList<>())) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    Map<String, String> firstValues() {
        Map<String, String> out = new LinkedHashMap<>();
        params.forEach((name, values) -> out.put(name, values.get(0)));
        return out;
    }

    Double number(String name) {
        if (!has(name)) {
            return null;
        }
        try {
            return Double.valueOf(param(name));
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " is not a number: " + param(name));
        }
    }

    /** A failure that the server answers with status 400 and the message. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }
}
