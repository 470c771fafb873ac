/*
 * Loads tables of records from seed.json on the classpath and shifts zero or negative created
 * values so they count back from the current time. For each seeded media name ending in jpg, png
 * or mp4 it keeps a generated PNG, or an empty body for mp4, so /uploads/ can serve it. The
 * lookups, id assignment and token checks then work on these tables, which Router touches only
 * while holding the store's lock.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The in-memory data of the stand-in backend: tables of records seeded from seed.json, the
 * uploaded files, and the lookups every area shares (the signed-in user, media URLs, times).
 */
final class Store {

    /** One stored row: a map with typed reads. */
    static final class Rec extends LinkedHashMap<String, Object> {
        Rec() {
        }

        Rec(Map<String, Object> m) {
            super(m);
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v)
                    ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
        }

        int i(String k) {
            Object v = get(k);
            if (v instanceof Number) {
                return ((Number) v).intValue();
            }
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int id() {
            return i("id");
        }

        List<Object> l(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                v = new ArrayList<>();
                put(k, v);
            }
            return Req.cast(v);
        }

        /** The list under k as strings. */
        List<String> ls(String k) {
            return l(k).stream().map(Store::str).collect(Collectors.toList());
        }

        boolean has(String k, Object v) {
            return ls(k).contains(str(v));
        }

        /** Adds or removes v in the list under k; true when v is now in it. */
        boolean toggle(String k, Object v) {
            if (has(k, v)) {
                l(k).removeIf(x -> str(x).equals(str(v)));
                return false;
            }
            l(k).add(str(v));
            return true;
        }

        void addTo(String k, Object v) {
            if (!has(k, v)) {
                l(k).add(str(v));
            }
        }

        void removeFrom(String k, Object v) {
            l(k).removeIf(x -> str(x).equals(str(v)));
        }

        Rec with(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                put(String.valueOf(kv[i]), kv[i + 1]);
            }
            return this;
        }
    }

    final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, String> uploadTypes = new LinkedHashMap<>();
    /** The photo the real server gives a user who has uploaded none (MyTimelineFragment knows it). */
    static final String DEFAULT_AVATAR = "https://www.travel-site.example/English/wp-content/plugins/ultimate-member/assets/img/default_avatar.jpg";
    String base = "http://127.0.0.1";

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
            Map<String, Object> seed = Req.cast(Json.read(new String(readAll(in), StandardCharsets.UTF_8)));
            for (Map.Entry<String, Object> t : seed.entrySet()) {
                List<Rec> rows = new ArrayList<>();
                for (Object o : (List<?>) t.getValue()) {
                    Rec r = new Rec(Req.cast(o));
                    // Seeded times are seconds before the start.
                    if (r.get("created") instanceof Number && r.i("created") <= 0) {
                        r.put("created", now() + r.i("created"));
                    }
                    rows.add(r);
                }
                tables.put(t.getKey(), rows);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        // Seeded media names get a generated picture, so every seeded URL answers.
        for (List<Rec> rows : tables.values()) {
            for (Rec r : rows) {
                for (Object v : r.values()) {
                    for (Object x : v instanceof List ? (List<?>) v : List.of(String.valueOf(v))) {
                        String n = String.valueOf(x);
                        if (n.matches("[\\w-]+\\.(jpg|png|mp4)") && !uploads.containsKey(n)) {
                            uploads.put(n, isVideo(n) ? new byte[0] : picture(n));
                            uploadTypes.put(n, n.endsWith("mp4") ? "video/mp4" : "image/png");
                        }
                    }
                }
            }
        }
    }

    static String str(Object v) {
        String s = String.valueOf(v);
        return s.endsWith(".0") && s.matches("-?\\d+\\.0") ? s.substring(0, s.length() - 2) : s;
    }

    List<Rec> all(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<Rec> where(String table, Predicate<Rec> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    Rec first(String table, Predicate<Rec> p) {
        return all(table).stream().filter(p).findFirst().orElse(null);
    }

    Rec get(String table, Object id) {
        return id == null ? null : first(table, r -> r.s("id").equals(str(id).trim()));
    }

    /** A record that must exist: a 404 answer otherwise. */
    Rec need(String table, Object id) {
        Rec r = get(table, id);
        if (r == null) {
            throw new Router.ApiError(404, "No " + table.replaceAll("s$", "") + " found with id " + id);
        }
        return r;
    }

    Rec add(String table, Rec r) {
        int next = all(table).stream().mapToInt(Rec::id).max().orElse(0) + 1;
        r.put("id", next);
        r.putIfAbsent("created", now());
        all(table).add(r);
        return r;
    }

    /** A user by id, username or e-mail. */
    Rec user(String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        String k = key.trim();
        return first("users", u -> u.s("id").equals(k) || u.s("username").equalsIgnoreCase(k)
                || u.s("email").equalsIgnoreCase(k));
    }

    Rec needUser(String key) {
        Rec u = user(key);
        if (u == null) {
            throw new Router.ApiError(404, "No user exist");
        }
        return u;
    }

    /** The signed-in user: username (or user_name) with its token. */
    Rec me(Req q) {
        if (q.me == null) {
            String name = q.s("username", q.s("user_name", ""));
            if (name.isEmpty()) {
                throw new Router.ApiError(400, "username is required");
            }
            Rec u = user(name);
            if (u == null || u.s("token").isEmpty() || !u.s("token").equals(q.s("token", ""))) {
                throw new Router.ApiError(401, "Invalid token");
            }
            q.me = u;
        }
        return q.me;
    }

    /** The signed-in user, or an empty record for the app's guest (a request with no username). */
    Rec viewer(Req q) {
        return q.s("username", q.s("user_name", "")).isEmpty() ? new Rec() : me(q);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Keeps an uploaded file and gives its stored name. */
    String save(Req.Part p) {
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : "";
        String name = "u" + (uploads.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
        uploads.put(name, p.data);
        uploadTypes.put(name, p.type);
        return name;
    }

    /** The URL a stored media name is served at; absolute URLs stay as they are. */
    String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? (name == null ? "" : name)
                : base + "/uploads/" + name;
    }

    /** The URL of a user's photo; a user who has none has the default avatar. */
    String photo(Rec u) {
        return url(u.s("photo").isEmpty() ? DEFAULT_AVATAR : u.s("photo"));
    }

    static boolean isVideo(String name) {
        return name.matches("(?i).*\\.(mp4|3gp|mov|mkv|webm)$");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long secs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(secs * 1000));
    }

    static String date(Rec r) {
        return date(r.i("created"), "yyyy-MM-dd HH:mm:ss");
    }

    static String ago(Rec r) {
        long s = Math.max(0, now() - r.i("created"));
        return s < 60 ? "just now" : s < 3600 ? s / 60 + " minutes ago" : s < 86400 ? s / 3600 + " hours ago"
                : s / 86400 + " days ago";
    }

    /** A small picture for a seeded media name, its colour taken from the name. */
    private static byte[] picture(String name) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() & 0xffffff;
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : rgb ^ 0x303030);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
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
