/*
 * Reads a whole HttpExchange once into query and body fields under shared names. A multipart body
 * with a boundary is split into file parts and text fields, and a JSON object body adds its scalar
 * top-level values. Any other non-empty body is parsed as a URL-encoded form, and s, req, i and d
 * then read the first value of a name.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: query parameters, form fields, multipart parts (files kept as bytes) and a JSON
 * body, all read through one set of names.
 */
final class Req {

    /** A file part of a multipart body. */
    static final class Part {
        final String field, filename, type;
        final byte[] data;

        Part(String field, String filename, String type, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    final String method, path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    Map<String, Object> json;
    Store.Rec me;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && m.find()) {
            parseMultipart(body, m.group(1));
        } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
            Object o = Json.read(new String(body, StandardCharsets.UTF_8));
            if (o instanceof Map) {
                json = cast(o);
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    if (!(e.getValue() instanceof Map) && !(e.getValue() instanceof List) && e.getValue() != null) {
                        add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }

    /** The value, or null when the field is absent. */
    String s(String k) {
        List<String> v = params.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String s(String k, String def) {
        String v = s(k);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A required field: absent or empty gives a 400 answer. */
    String req(String k) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) {
            throw new Router.ApiError(400, k + " is required");
        }
        return v.trim();
    }

    int i(String k, int def) {
        try {
            return (int) Double.parseDouble(s(k, "" + def).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k, double def) {
        try {
            return Double.parseDouble(s(k, "" + def).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    List<String> all(String k) {
        List<String> v = params.get(k);
        return v == null ? new ArrayList<>() : v;
    }

    Part file() {
        return files.isEmpty() ? null : files.get(0);
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseForm(String raw) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            String name = header(head, "name=\"([^\"]*)\"");
            String filename = header(head, "filename=\"([^\"]*)\"");
            String type = header(head, "(?i)Content-Type:\\s*([^\\r\\n]+)");
            if (filename != null) {
                files.add(new Part(name, filename, type == null ? "application/octet-stream" : type.trim(), data));
            } else if (name != null) {
                add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
