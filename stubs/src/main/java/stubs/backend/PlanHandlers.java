/*
 * Serves the app's travel-plan, location-insight and COVID requests from Store records, and
 * answers several Google Maps web-service URLs from the stored places. register wires every
 * handler into the Router, so it must run before any request is routed. Plan handlers store dates
 * as yyyy-MM-dd through day, filter plans with canSee, and shape each plan through plan for the
 * answer. The maps paths resolve text to coordinates with point, match places with places, and
 * measure distance with the haversine km.
 */
package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubs.backend.Json.l;
import static stubs.backend.Json.o;

/**
 * Travel plans (made, listed, joined, deleted), location insights, COVID data, and the maps URLs
 * (place autocomplete, find place, details, geocode, directions, nearby) answered from the places.
 */
final class PlanHandlers {

    private PlanHandlers() {
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A day as the app sends it (dd/MM/yyyy, from its date pickers) in the stored form yyyy-MM-dd. */
    static String day(String v) {
        Matcher m = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})(.*)").matcher(v == null ? "" : v);
        return m.matches() ? String.format("%s-%02d-%02d%s", m.group(3), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(1)), m.group(4)) : v;
    }

    /** A plan as the plan lists show it. */
    static Map<String, Object> plan(Store s, Rec p, Rec me) {
        Rec u = s.get("users", p.get("user_id"));
        List<Object> media = p.l("media").stream().map(n -> s.url(String.valueOf(n))).collect(Collectors.toList());
        List<Object> mutual = p.ls("joined").stream().map(i -> s.get("users", i)).filter(x -> x != null)
                .map(x -> o("avatar", s.photo(x), "status", "joined", "user_id", x.s("id"), "username", x.s("username")))
                .collect(Collectors.toList());
        long in = 0;
        try {
            in = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(p.s("start_date")));
        } catch (RuntimeException e) {
            in = 0;
        }
        String photo = u == null ? "" : s.photo(u);
        return o("plan_id", p.s("id"), "id", p.s("id"), "plan_user_id", p.s("user_id"), "user_id", p.s("user_id"),
                "wp_user_id", p.s("user_id"), "given_name", p.s("given_name"), "location", p.s("location"),
                "coordiantes", p.s("lat") + "," + p.s("lng"), "latlng", p.s("lat") + "," + p.s("lng"),
                "lat", p.s("lat"), "lng", p.s("lng"), "start_date", p.s("start_date"), "end_Date", p.s("end_date"),
                "end_date", p.s("end_date"), "days", p.s("days"), "d", p.s("days"), "notes", p.s("notes"),
                "start_time", "", "end_time", "", "media_url", media,
                "friend_name", u == null ? "" : u.s("name"), "name", u == null ? "" : u.s("name"), "avatar", photo,
                "profile_photo", photo, "profile_img", photo, "short_name", u == null ? "" : u.s("username"),
                "mut_friends_count", mutual.size(), "mut_friends_data", mutual, "starting_in_days", "" + Math.max(0, in),
                "join_status", me != null && p.has("joined", me.id()) ? "unjoin" : "Join", "visible", p.s("visible"));
    }

    static List<Object> plans(Store s, List<Rec> ps, Rec me) {
        return ps.stream().sorted(Comparator.comparing((Rec p) -> p.s("start_date")))
                .map(p -> plan(s, p, me)).collect(Collectors.toList());
    }

    /** May the viewer see the plan? anyone; friend, family or family_friend: connections; select: the invited. */
    static boolean canSee(Rec p, Rec viewer) {
        String v = p.s("visible");
        return p.s("user_id").equals(viewer.s("id")) || p.has("invited", viewer.id()) || v.isEmpty()
                || "anyone".equals(v) || "public".equals(v) || !"select".equals(v) && viewer.has("connections", p.get("user_id"));
    }

    /** Plans of u that the viewer may see. */
    static List<Rec> plansOf(Store s, Rec u, Rec viewer) {
        return s.where("plans", p -> p.s("user_id").equals(u.s("id")) && canSee(p, viewer));
    }

    static Map<String, Object> planList(Store s, List<Rec> ps, Rec me, String msg) {
        List<Object> list = plans(s, ps, me);
        return o("msg", msg, "success", 1, "list", list, "k", list, "plan", list);
    }

    /** Places whose name or address holds the text. */
    static List<Rec> places(Store s, String text) {
        String t = text == null ? "" : text.toLowerCase().trim();
        return s.where("places", p -> (p.s("name") + " " + p.s("address")).toLowerCase().contains(t));
    }

    static Map<String, Object> place(Store s, Rec p) {
        Map<String, Object> loc = o("lat", p.d("lat"), "lng", p.d("lng"));
        return o("place_id", p.s("place_id"), "name", p.s("name"), "description", p.s("address"),
                "formatted_address", p.s("address"), "geometry", o("location", loc),
                "photos", l(o("photo_reference", p.s("photo"), "height", 64, "width", 64,
                        "url", s.url(p.s("photo")))), "structured_formatting", o("main_text", p.s("name"),
                        "secondary_text", p.s("country")), "vicinity", p.s("city"));
    }

    /** A "lat,lng" text or a place name as coordinates. */
    static double[] point(Store s, String v) {
        Matcher m = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)").matcher(v == null ? "" : v);
        if (m.find()) {
            return new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
        }
        List<Rec> ps = places(s, v);
        if (ps.isEmpty()) {
            throw new ApiError(404, "NOT_FOUND", "status", "NOT_FOUND");
        }
        return new double[]{ps.get(0).d("lat"), ps.get(0).d("lng")};
    }

    /** Who is in a location and what they post there: counts by age, gender and job, media, tags. */
    static Map<String, Object> insights(Store s, String location, Rec me) {
        String loc = location.toLowerCase();
        List<Rec> us = s.where("users", u -> u.s("current_city").toLowerCase().contains(loc)
                || String.valueOf(u.get("visited")).toLowerCase().contains(loc));
        Map<String, Object> m = o("msg", us.isEmpty() ? "No users found" : "success", "location", location,
                "users_count", us.size(), "users", "" + us.size(),
                "male", (int) us.stream().filter(u -> u.s("gender").equalsIgnoreCase("Male")).count(),
                "female", (int) us.stream().filter(u -> u.s("gender").equalsIgnoreCase("Female")).count());
        int[][] bands = {{18, 24}, {25, 34}, {35, 44}, {45, 54}, {55, 64}, {65, 200}};
        for (int[] b : bands) {
            String key = b[1] == 200 ? "65_above" : b[0] + "_" + b[1];
            List<Rec> in = us.stream().filter(u -> !Views.age(u).isEmpty() && Integer.parseInt(Views.age(u)) >= b[0]
                    && Integer.parseInt(Views.age(u)) <= b[1]).collect(Collectors.toList());
            m.put("age_" + key, in.size());
            m.put("single_" + key, (int) in.stream().filter(u -> u.s("marital_status").equalsIgnoreCase("Single")).count());
        }
        Map<String, Integer> jobs = new LinkedHashMap<>();
        us.forEach(u -> jobs.merge(u.s("job"), 1, Integer::sum));
        m.put("occpuations", jobs.entrySet().stream().map(e -> o("profession", e.getKey(), "count", e.getValue()))
                .collect(Collectors.toList()));
        m.put("current_location", us.stream().map(u -> {
            Map<String, Object> x = Views.user(s, u, me);
            x.putAll(o("counter", "1", "recent_visited_location", u.s("current_city"), "searched_location", location,
                    "searched_location_visited_time", Store.date(Store.now(), "yyyy-MM-dd"), "photos", l()));
            return x;
        }).collect(Collectors.toList()));
        List<Rec> posts = s.where("posts", p -> p.s("location").toLowerCase().contains(loc));
        List<Object> media = new ArrayList<>();
        posts.forEach(p -> Views.medias(s, p).forEach(x -> {
            Map<String, Object> a = Req.cast(x);
            a.put("post_id", p.s("id"));
            media.add(a);
        }));
        m.put("media", media);
        List<String> tags = new ArrayList<>();
        posts.forEach(p -> tags.addAll(FeedHandlers.tags(p.s("content"))));
        String[] keys = {"c1", "d1", "e1", "f1", "h1"};
        for (int i = 0; i < keys.length; i++) {
            String t = i < tags.size() ? tags.get(i) : "";
            m.put(keys[i] + "_tag", t);
            m.put(keys[i] + "_count", "" + tags.stream().filter(t::equals).count());
        }
        Rec pl = places(s, location).stream().findFirst().orElse(null);
        m.putAll(o("f1_city", pl == null ? location : pl.s("city"), "f1_country", pl == null ? "" : pl.s("country"),
                "b1", "" + posts.size(), "I1", "" + media.size(), "L1", "" + us.size(), "l1", "" + us.size()));
        return m;
    }

    static void register(Router r, Store s) {
        r.on("make_plan", q -> {
            Rec me = s.me(q);
            String location = q.req("location");
            List<Object> media = new ArrayList<>();
            for (String id : q.s("attachment_ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    media.add(FeedHandlers.mediaName(s, id.trim()));
                }
            }
            double lat = q.d("lat", Double.NaN), lng = q.d("lng", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                List<Rec> ps = places(s, location);
                lat = ps.isEmpty() ? 0 : ps.get(0).d("lat");
                lng = ps.isEmpty() ? 0 : ps.get(0).d("lng");
            }
            List<Object> invited = new ArrayList<>();
            for (String x : q.s("plan_invited_people", "").split(",")) {
                Rec u = s.user(x.trim());
                if (u != null) {
                    invited.add(u.s("id"));
                    FeedHandlers.notify(s, u, me, "plan", me.s("name") + " invited you to a plan", null);
                }
            }
            String start = day(q.req("plan_start_date")), end = day(q.s("plan_end_date", start));
            String days = q.s("days", "");
            if (days.isEmpty()) {
                try {
                    days = "" + (ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end)) + 1);
                } catch (RuntimeException e) {
                    days = "1";
                }
            }
            Rec p = s.add("plans", new Rec().with("user_id", me.id(), "given_name", q.s("given_name", location),
                    "location", location, "lat", lat, "lng", lng, "start_date", start, "end_date", end, "days", days,
                    "notes", q.s("notes", ""), "url", q.s("url", ""), "media", media, "invited", invited, "joined", l(),
                    "visible", q.s("plan_visible", "anyone")));
            return o("msg", "Successfully added", "success", 1, "plan_id", p.s("id"), "plan_detail", plan(s, p, me));
        });
        r.on("get_my_plans", q -> {
            Rec me = s.me(q);
            Rec u = ProfileHandlers.target(s, q, "otheruserid");
            List<Object> list = plans(s, plansOf(s, u, me), me);
            return o("msg", "succes", "success", 1, "list", list);
        });
        r.on("get_plans_by_user_id", q -> {
            Rec me = s.me(q);
            return planList(s, plansOf(s, s.needUser(q.req("user_id")), me), me, "succes");
        });
        r.on("get_friends_plan", q -> {
            Rec me = s.me(q);
            return planList(s, s.where("plans", p -> (me.has("connections", p.get("user_id")) || p.has("invited", me.id()))
                    && canSee(p, me)), me, "successfully");
        });
        r.on("get_friends_plan_by_calander", q -> {
            Rec me = s.me(q);
            String from = day(q.s("start_date", "0000")), to = day(q.s("end_date", "9999"));
            return planList(s, s.where("plans", p -> (me.has("connections", p.get("user_id")) || p.has("invited", me.id())
                    || p.s("user_id").equals(me.s("id"))) && p.s("end_date").compareTo(from) >= 0
                    && p.s("start_date").compareTo(to) <= 0), me, "successfully");
        });
        r.on("plan_details", q -> {
            Rec me = s.me(q);
            return planList(s, List.of(s.need("plans", q.req("plan_id"))), me, "successfully");
        });
        r.on("near_by_plans", q -> {
            Rec me = s.me(q);
            double lat = q.d("lat", me.d("lat")), lng = q.d("lng", me.d("lng"));
            List<Rec> ps = s.where("plans", p -> !p.s("user_id").equals(me.s("id")) && canSee(p, me)
                    && km(lat, lng, p.d("lat"), p.d("lng")) < 1000);
            return planList(s, ps, me, "successfully");
        });
        r.on("delete_my_plan", q -> {
            Rec me = s.me(q);
            Rec p = s.need("plans", q.req("plan_id"));
            if (!p.s("user_id").equals(me.s("id"))) {
                throw new ApiError(403, "You can only delete your own plans");
            }
            s.all("plans").remove(p);
            return o("msg", "Plan deleted", "success", 1, "list", plans(s, plansOf(s, me, me), me));
        });
        r.on("join_plan", q -> {
            Rec me = s.me(q);
            Rec p = s.need("plans", q.req("plan_id"));
            boolean join = !"1".equals(q.s("join_unjoin_type", "0")) && !"unjoin".equals(q.s("join_unjoin_type"));
            if (join && p.has("joined", me.id())) {
                throw new ApiError(409, "You have already joined this plan");
            }
            if (join) {
                p.addTo("joined", me.id());
                FeedHandlers.notify(s, s.get("users", p.get("user_id")), me, "plan", me.s("name") + " joined your plan", null);
            } else {
                p.removeFrom("joined", me.id());
            }
            Map<String, Object> item = plan(s, p, me), m = new LinkedHashMap<>(item);
            m.putAll(o("msg", join ? "Joined the plan" : "Left the plan", "success", 1, "list", l(item),
                    "plan_array_list", l(item)));
            return m;
        });
        r.on("get_friends_with_location", q -> {
            Rec me = s.me(q);
            List<Object> list = me.ls("connections").stream().map(i -> s.get("users", i)).filter(x -> x != null).map(u -> {
                Map<String, Object> m = AuthHandlers.login(s, u, "success");
                m.remove("token");
                m.putAll(Views.user(s, u, me));
                // Each one is a User as the login answer has it: uname is the name.
                m.putAll(o("uname", u.s("name"), "selected", false, "status", Views.connectStatus(u, me),
                        "city_id", u.s("current_city"), "img_data", o("bm25", s.photo(u))));
                return m;
            }).collect(Collectors.toList());
            return o("msg", "retrived", "list", list);
        });
        r.on("update_specific_person", q -> {
            Rec me = s.me(q);
            List<Object> ids = new ArrayList<>();
            for (String x : q.all("specific_person[]")) {
                ids.add(s.needUser(x).s("id"));
            }
            me.put("specific_persons", ids);
            return o("msg", "success", "success", 1, "list", ids);
        });
        r.on("record_user_plan_sharing", q -> {
            s.me(q);
            Rec p = s.need("plans", q.req("plan_id"));
            p.put("shares", p.i("shares") + 1);
            Map<String, Object> m = Views.report(s, s.me(q), "success");
            m.put("count", "" + p.i("shares"));
            return m;
        });
        r.on("travmatch_marker", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("otheruserid"));
            s.add("visits", new Rec().with("from", me.id(), "to", u.id(), "kind", "marker", "address", q.s("address", "")));
            return Views.report(s, u, "success");
        });
        r.on("demo_graphics_of_location,timeline_search_locations,timeline_search_marketinsight", q -> {
            Rec me = s.me(q);
            return insights(s, q.req("location"), me);
        });
        r.on("potential_screen", q -> {
            Rec me = s.me(q);
            double lat = q.d("lat", me.d("lat")), lng = q.d("lng", me.d("lng"));
            String kw = q.s("kw", "");
            List<Object> data = s.where("places", p -> kw.isEmpty() ? km(lat, lng, p.d("lat"), p.d("lng")) < 2000
                    : p.s("name").toLowerCase().contains(kw.toLowerCase())).stream().map(p -> {
                        Map<String, Object> x = insights(s, p.s("name"), me);
                        return o("location", p.s("name"), "l1", x.get("l1"), "L1", x.get("L1"), "media", x.get("media"));
                    }).collect(Collectors.toList());
            return o("msg", data.isEmpty() ? "No places found" : "success", "data", data);
        });
        r.on("market_insight_suggestions", q -> {
            s.me(q);
            String kw = q.s("kw", "").toLowerCase();
            List<Object> tags = new ArrayList<>();
            places(s, kw).forEach(p -> tags.add(o("kw", p.s("name"), "type", "location")));
            List<Object> hashtags = new ArrayList<>();
            FeedHandlers.hashtags(s).forEach((t, ps) -> {
                if (t.contains(kw.replace("#", ""))) {
                    tags.add(o("kw", "#" + t, "type", "hashtag"));
                    hashtags.add(o("tag", t, "occurance", "" + ps.size(), "post", ps.size(),
                            "video", (int) ps.stream().filter(p -> p.s("type").equals("video")).count(),
                            "views", ps.stream().mapToInt(p -> p.i("views")).sum()));
                }
            });
            return o("msg", "success", "sugeestion_trav_plan_location_tags", tags, "hashtags", hashtags);
        });
        r.on("covid_19_user_data", q -> o("msg", "successfully", "result", "success", "list", s.all("covid").stream()
                .map(c -> o("avator", s.url(s.where("places", p -> p.s("name").equals(c.s("location"))).stream()
                        .findFirst().map(p -> p.s("photo")).orElse("")), "coordiantes", c.s("lat") + "," + c.s("lng"),
                        "update_date", c.s("update_date"), "location", c.s("location"), "cases", c.s("cases")))
                .collect(Collectors.toList())));
        r.on("covid_19_notifaction_sitting", q -> o("status", "1", "notifaction",
                "Check the COVID-19 situation before you travel", "msg", "success"));
        r.on("covid_19_user_selection", q -> {
            Rec me = s.me(q);
            me.put("covid_option", q.req("user_option"));
            double lat = q.d("lat", me.d("lat")), lng = q.d("lng", me.d("lng"));
            long near = s.all("covid").stream().filter(c -> km(lat, lng, c.d("lat"), c.d("lng")) < 100).count();
            return o("succes", "1", "msg", near + " reported areas near you", "timeline_updated", "false", "videos_updated", "false");
        });
        // Predictions here are every stored place whose name or address contains the input,
        // ignoring case, so an empty input lists all places. Google ranks its predictions and
        // gives no geometry or photos in them.
        r.path("/maps/api/place/autocomplete/json", q -> {
            List<Object> ps = places(s, q.s("input", "")).stream().map(p -> place(s, p)).collect(Collectors.toList());
            return o("status", ps.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", ps);
        });
        r.path("/maps/api/place/findplacefromtext/json", q -> {
            List<Object> ps = places(s, q.s("input", "")).stream().map(p -> place(s, p)).collect(Collectors.toList());
            return o("status", ps.isEmpty() ? "ZERO_RESULTS" : "OK", "candidates", ps);
        });
        // An unknown placeid makes this stub throw an ApiError with 404, whereas Google answers
        // with HTTP 200 and a NOT_FOUND status in the body.
        r.path("/maps/api/place/details/json", q -> {
            String id = q.req("placeid");
            Rec p = s.first("places", x -> x.s("place_id").equals(id));
            if (p == null) {
                throw new ApiError(404, "NOT_FOUND", "status", "NOT_FOUND");
            }
            return o("status", "OK", "result", place(s, p));
        });
        // Only the single nearest stored place is returned, however far away it is, and latlng may
        // also be a place name. Google returns several address results and reports no match as a
        // ZERO_RESULTS status in a 200 answer, not as an error.
        r.path("/maps/api/geocode/json", q -> {
            double[] at = point(s, q.req("latlng"));
            Rec p = s.all("places").stream().min(Comparator.comparingDouble(x -> km(at[0], at[1], x.d("lat"), x.d("lng"))))
                    .orElseThrow(() -> new ApiError(404, "ZERO_RESULTS"));
            return o("status", "OK", "results", l(place(s, p)));
        });
        // The radius comes in metres, as with Google, and is turned into km, so the default 5000
        // becomes 5. Every place within it is returned unranked, and the keyword and type
        // parameters that Google honours are ignored.
        r.path("/maps/api/place/nearbysearch/json", q -> {
            double[] at = point(s, q.req("location"));
            double radius = q.d("radius", 5000) / 1000;
            return o("status", "OK", "results", s.where("places", x -> km(at[0], at[1], x.d("lat"), x.d("lng")) <= radius)
                    .stream().map(p -> place(s, p)).collect(Collectors.toList()));
        });
        // Distance is the straight great-circle line rather than a road route, and time uses a
        // fixed speed per mode. For example, 30 km driving at 60 km/h gives "30 mins", and 90 km
        // gives "1 hours 30 mins" where Google writes "1 hour 30 mins". Legs here carry no steps,
        // and routes carry no polyline.
        r.path("/maps/api/directions/json", q -> {
            double[] a = point(s, q.req("origin")), b = point(s, q.req("destination"));
            double d = km(a[0], a[1], b[0], b[1]);
            String mode = q.s("mode", "driving");
            double speed = mode.startsWith("walk") ? 5 : mode.startsWith("bicy") ? 15 : mode.startsWith("transit") ? 40 : 60;
            long mins = Math.round(d / speed * 60);
            String dur = mins < 60 ? mins + " mins" : mins / 60 + " hours " + mins % 60 + " mins";
            Map<String, Object> leg = o("distance", o("text", String.format("%.1f km", d), "value", Math.round(d * 1000)),
                    "duration", o("text", dur, "value", mins * 60),
                    "start_location", o("lat", a[0], "lng", a[1]), "end_location", o("lat", b[0], "lng", b[1]));
            return o("status", "OK", "routes", l(o("legs", l(leg), "summary", mode)));
        });
    }
}
