package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubs.backend.Json.l;
import static stubs.backend.Json.o;

/**
 * People: TravMatch search and matching from stored users, suggestions, connection requests,
 * people search, look-alikes, nearby people, friends' locations and phone contacts.
 */
final class PeopleHandlers {

    private PeopleHandlers() {
    }

    /** Filter fields of TravMatch searches and the user field each one looks in. */
    static final String[][] FILTERS = {{"current_city", "current_city"}, {"location", "plans"},
        {"other_location", "current_city"}, {"hometown", "hometown"}, {"gender", "gender"},
        {"marital_status", "marital_status"}, {"religion", "religion"}, {"language", "language"},
        {"degree", "edu_level"}, {"education", "edu_level"}, {"profession", "job"}, {"role", "role"},
        {"interest", "interests"}, {"look_like", "race"},
        {"visited_location", "visited"}, {"people", "name"}};

    /** Users other than me that the filters in q let through. */
    static List<Rec> search(Store s, Rec me, Req q) {
        int min = q.i("age_min", 0), max = q.i("age_max", 200);
        double stars = q.d("star_min", 0);
        return s.where("users", u -> {
            if (u.id() == me.id() || u.i("active") != 1 || me.has("blocked", u.id()) || u.has("blocked", me.id())
                    || me.has("skipped", u.id()) || me.has("rejected", u.id())) {
                return false;
            }
            for (String[] f : FILTERS) {
                String want = q.s(f[0], "").trim().toLowerCase();
                if (!want.isEmpty() && !want.equals("all") && !want.equals("any") && !want.equals("both")
                        && !matches(s, want, f, me, u)) {
                    return false;
                }
            }
            String age = Views.age(u);
            int a = age.isEmpty() ? -1 : Integer.parseInt(age);
            return (a < 0 || a >= min && a <= max) && Double.parseDouble(Views.rating(s, u)) >= stars
                    && (q.s("miles") == null || km(me, u) <= q.d("miles", 0) * 1.609);
        });
    }

    /**
     * Whether u passes one filter. "1" in current_city or hometown, and the words "current city" and
     * "hometown" in hometown (as FilterPeopleActivity sends them), mean the same place as mine;
     * location is where u plans to go; look_like is the id of a user whose look (race) u shares;
     * roles come as Client and ServiceProvider. Else any of the |-separated choices begins a word
     * of the user's field (so "male" does not pass "Female").
     */
    static boolean matches(Store s, String want, String[] f, Rec me, Rec u) {
        if (f[0].equals("current_city") && want.equals("1") || f[0].equals("hometown") && want.equals("current city")) {
            return u.s("current_city").equalsIgnoreCase(me.s("current_city"));
        }
        if (f[0].equals("hometown") && (want.equals("1") || want.equals("hometown"))) {
            return u.s("hometown").equalsIgnoreCase(me.s("hometown"));
        }
        if (f[0].equals("look_like") && s.get("users", want) != null) {
            want = s.get("users", want).s("race").toLowerCase();
        }
        if (f[0].equals("role")) {
            want = want.replace("serviceprovider", "service provider").replace("client", "customers");
        }
        String have = f[0].equals("location") ? s.where("plans", p -> p.s("user_id").equals(u.s("id"))).stream()
                .map(p -> p.s("location")).collect(Collectors.joining(",")) : String.valueOf(u.get(f[1]));
        for (String w : want.split("\\|")) {
            if (!w.trim().isEmpty() && Pattern.compile("(?<![a-z])" + Pattern.quote(w.trim())).matcher(have.toLowerCase()).find()) {
                return true;
            }
        }
        return false;
    }

    static double km(Rec a, Rec b) {
        return PlanHandlers.km(a.d("lat"), a.d("lng"), b.d("lat"), b.d("lng"));
    }

    /** A user as TravMatch cards and people lists show one. */
    static Map<String, Object> card(Store s, Rec u, Rec me) {
        Map<String, Object> m = AuthHandlers.login(s, u, "success");
        m.remove("token");
        m.putAll(Views.user(s, u, me));
        Rec plan = s.first("plans", p -> p.s("user_id").equals(u.s("id")));
        List<Object> visited = u.l("visited");
        Rec like = s.first("matches", x -> x.s("from").equals(me.s("id")) && x.s("to").equals(u.s("id")));
        m.putAll(o("hashtags", u.s("interests"), "users_interests", u.s("interests"), "interest", u.s("interests"),
                "lookingfriend_value", u.s("looking_for"), "looking_for", u.s("looking_for"),
                "plan_to_go", plan == null ? "" : plan.s("location"), "start_date", plan == null ? "" : plan.s("start_date"),
                "end_date", plan == null ? "" : plan.s("end_date"),
                "recent_visited_location", visited.isEmpty() ? "" : String.valueOf(visited.get(visited.size() - 1)),
                "like_status", like == null ? "0" : like.s("type").equals("1") ? "1" : "2", "type", 7,
                "active", u.i("active") == 1, "is_active", u.i("active") == 1, "maritalStatus", u.s("marital_status"),
                "race", u.s("race"), "skin", u.s("skin"), "isSelect", false, "distance", String.format("%.0f", km(me, u)),
                "status", Views.connectStatus(u, me), "typeList", "suggestion", "type_list", "suggestion", "completeness", ProfileHandlers.completeness(u)));
        return m;
    }

    static List<Object> cards(Store s, List<Rec> us, Rec me) {
        return us.stream().map(u -> card(s, u, me)).collect(Collectors.toList());
    }

    /** People answers: the list under each name the people models read. */
    static Map<String, Object> people(Store s, List<Rec> us, Rec me, String msg) {
        List<Object> list = cards(s, us, me);
        return o("msg", msg, "message", msg, "success", "1", "status", "1", "result", list, "list", list, "data", list,
                "totalCount", list.size(), "total_count", list.size(), "phone", me.s("phone").isEmpty() ? "0" : "1");
    }

    /** Sends a connection request from me to u; connects at once when u already asked me. */
    static String connect(Store s, Rec me, Rec u) {
        if (u.id() == me.id()) {
            throw new ApiError(400, "You can't connect with yourself");
        }
        if (me.has("connections", u.id())) {
            return "Connected";
        }
        if (me.has("requests_in", u.id())) {
            accept(s, me, u);
            return "Connected";
        }
        u.addTo("requests_in", me.id());
        FeedHandlers.notify(s, u, me, "connect", me.s("name") + " wants to connect", null);
        return "connection request sent";
    }

    static void accept(Store s, Rec me, Rec u) {
        if (!me.has("requests_in", u.id())) {
            throw new ApiError(400, u.s("name") + " has not asked to connect");
        }
        me.removeFrom("requests_in", u.id());
        me.addTo("connections", u.id());
        u.addTo("connections", me.id());
        FeedHandlers.notify(s, u, me, "connected", me.s("name") + " accepted your request", null);
    }

    static void unconnect(Rec me, Rec u) {
        me.removeFrom("connections", u.id());
        u.removeFrom("connections", me.id());
        u.removeFrom("requests_in", me.id());
        me.removeFrom("requests_in", u.id());
    }

    static Map<String, Object> connectAnswer(Store s, Rec me, Rec u, String status) {
        Map<String, Object> m = Views.report(s, me, "Successfully");
        m.putAll(o("message", "Success", "status", status, "result", status, "flag", Views.flag(u, me),
                "connect_status", Views.connectStatus(u, me), "list", l(), "totalCount", me.l("connections").size(),
                "total_count", me.l("connections").size()));
        return m;
    }

    static void register(Router r, Store s) {
        r.on("looking_for_travel_friend_list,audience_filter", q -> {
            Rec me = s.viewer(q);
            List<Rec> found = search(s, me, q);
            found.sort(Comparator.comparingDouble(u -> km(me, u)));
            int pct = ProfileHandlers.completeness(me);
            boolean filtered = false;
            for (String[] f : FILTERS) {
                filtered |= q.s(f[0], "").length() > 0;
            }
            Map<String, Object> m = people(s, Views.page(found, q.i("page", 1), 10), me, "success");
            if (filtered || q.s("age_min") != null) {
                Rec saved = s.add("tm_searches", new Rec().with("user_id", me.id(), "result_found", "" + found.size()));
                for (String[] f : FILTERS) {
                    saved.put(f[0], q.s(f[0], ""));
                }
                for (String k : new String[]{"age_min", "age_max", "star_min", "distance", "height", "height_unit"}) {
                    saved.put(k, q.s(k, ""));
                }
                m.put("search_id", saved.s("id"));
            }
            m.putAll(o("count", "" + found.size(), "initial_count", "" + (s.all("users").size() - 1),
                    "incomplete", pct < 50, "completeness", "" + pct, "avatar", s.photo(me)));
            return m;
        });
        r.on("photo_suggestions", q -> {
            Rec me = s.viewer(q);
            List<Object> list = Views.page(s.where("users", u -> u.id() != me.id() && u.i("active") == 1
                    && !u.s("photo").isEmpty()), q.i("page", 1), 10).stream()
                    .map(u -> o("user_id", u.s("id"), "url", s.url(u.s("photo")))).collect(Collectors.toList());
            return o("msg", "success", "success", 1, "list", list);
        });
        r.on("get_looking_for_found_by_id", q -> {
            Rec me = s.me(q);
            Rec f = s.need("tm_searches", q.req("last_search_found_id"));
            Map<String, Object> d = new java.util.LinkedHashMap<>(f);
            d.putAll(o("id", f.s("id"), "user_id", me.s("id"), "wp_user_id", me.s("id")));
            return o("success", 1, "msg", "success", "data", d);
        });
        r.on("friend_suggestions,people_suggestions", q -> {
            Rec me = s.me(q);
            List<Rec> us = s.where("users", u -> u.id() != me.id() && Views.flag(u, me).equals("0")
                    && !me.has("rejected", u.id()) && u.i("active") == 1);
            us.sort(Comparator.comparingInt((Rec u) -> Views.mutual(u, me)).reversed());
            Map<String, Object> m = people(s, us, me, "success");
            // Each suggestion names the action its list offers, as TravMatch's cards do: flag 1
            // Connect, or flag 5 Follow for a service provider.
            boolean follow = me.s("role").startsWith("Service");
            for (Object x : (List<?>) m.get("result")) {
                Map<String, Object> c = Req.cast(x);
                c.putAll(o("flag", follow ? "5" : "1", "status", follow ? "Follow" : "Connect"));
            }
            return m;
        });
        r.on("people_invitations", q -> {
            Rec me = s.me(q);
            return people(s, me.ls("requests_in").stream().map(i -> s.get("users", i)).filter(x -> x != null)
                    .collect(Collectors.toList()), me, "success");
        });
        r.on("people_search_filter", q -> {
            Rec me = s.me(q);
            List<Rec> us = search(s, me, q);
            double d = q.d("distance", 0);
            if (d > 0) {
                us.removeIf(u -> km(me, u) > d);
            }
            return people(s, us, me, us.isEmpty() ? "No people found" : "success");
        });
        r.on("people_connect,send_friend_request", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.s("person_id") != null ? q.req("person_id") : q.req("receiver_user_id"));
            return connectAnswer(s, me, u, connect(s, me, u));
        });
        r.on("people_invitations_connect", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("person_id"));
            accept(s, me, u);
            return connectAnswer(s, me, u, "Connected");
        });
        r.on("people_invitations_disconnect", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("person_id"));
            me.removeFrom("requests_in", u.id());
            return connectAnswer(s, me, u, "unconnect");
        });
        r.on("people_disconnect,cancel_user,unconnect_friend,remove_connected_friend", q -> {
            Rec me = s.me(q);
            String id = q.s("person_id", q.s("receiver_user_id", q.s("unconnect_id", q.s("userid"))));
            Rec u = s.needUser(id == null ? q.req("person_id") : id);
            unconnect(me, u);
            return connectAnswer(s, me, u, "unconnect");
        });
        r.on("people_suggestion_reject,match_reject,hide_from_suggestions", q -> {
            Rec me = s.me(q);
            String id = q.s("userid", q.s("rejected_user_id", q.s("user_id")));
            Rec u = s.needUser(id == null ? q.req("userid") : id);
            me.addTo("rejected", u.id());
            return o("msg", u.s("name") + " will not be suggested again", "success", 1);
        });
        r.on("skip_user", q -> {
            Rec me = s.me(q);
            me.addTo("skipped", s.needUser(q.req("skip_user_id")).id());
            return o("msg", "success", "success", 1);
        });
        r.on("my_connection", q -> {
            Rec me = s.me(q);
            Rec u = ProfileHandlers.target(s, q, "user_id");
            if (u.id() != me.id() && !"everyone".equals(ProfileHandlers.privacy(u).get("connection_list_status"))
                    && ("only_you".equals(ProfileHandlers.privacy(u).get("connection_list_status")) || !u.has("connections", me.id()))) {
                return o("msg", "This list is private", "my_connection", l());
            }
            List<Object> list = u.ls("connections").stream().map(i -> s.get("users", i)).filter(x -> x != null).map(c -> {
                Map<String, Object> m = Views.user(s, c, me);
                m.put("connection_status", Views.connectStatus(c, me));
                m.put("mutual_friends", "" + Views.mutual(c, me));
                return m;
            }).collect(Collectors.toList());
            return o("msg", "success", "my_connection", list);
        });
        r.on("search_users", q -> {
            Rec me = s.me(q);
            String kw = q.s("keyword", "").toLowerCase();
            s.add("searches", new Rec().with("user_id", me.id(), "keyword", kw, "profile", "1"));
            List<Rec> us = s.where("users", u -> u.id() != me.id() && !u.has("blocked", me.id())
                    && (u.s("name") + " " + u.s("username") + " " + u.s("current_city")).toLowerCase().contains(kw));
            List<Object> list = cards(s, us, me);
            for (Object x : list) {
                Map<String, Object> m = Req.cast(x);
                m.put("tag", "");
                m.put("extra_search_people", o("title", m.get("job"), "sub_title", m.get("school"), "location", m.get("current_city")));
            }
            return o("msg", list.isEmpty() ? "No user found" : "success", "userResults", list);
        });
        r.on("get_look_like_user_list", q -> {
            Rec me = s.me(q);
            // gender_type 1 asks for the men's list, 2 for the women's.
            String g = q.s("gender_type", "").replace("1", "male").replace("2", "female").toLowerCase();
            List<Rec> us = s.where("users", u -> u.id() != me.id() && (g.isEmpty() || u.s("gender").toLowerCase().startsWith(g.substring(0, 1)))
                    && (me.s("race").isEmpty() || u.s("race").equalsIgnoreCase(me.s("race"))));
            return o("success", 1, "msg", "success", "data", cards(s, Views.page(us, q.i("pageNum", 1), 20), me));
        });
        r.on("generate_look_like_list", q -> {
            Rec me = s.me(q);
            if (q.file() == null) {
                throw new ApiError(400, "file is required");
            }
            me.put("look_like_photo", s.save(q.file()));
            return o("msg", "success", "url", s.url(me.s("look_like_photo")), "post_id", "");
        });
        r.on("location_and_same_hobby_suggestions", q -> {
            Rec me = s.me(q);
            List<Object> list = s.where("users", u -> u.id() != me.id() && Views.flag(u, me).equals("0")
                    && (shares(u.s("hobby"), me.s("hobby")) || km(me, u) < 500)).stream().map(u -> {
                        Map<String, Object> m = Views.user(s, u, me);
                        m.putAll(o("flag", Integer.parseInt(Views.flag(u, me)), "hobby", shares(u.s("hobby"), me.s("hobby")),
                                "status", Views.connectStatus(u, me), "subPhoto1", s.url(u.s("cover")), "subPhoto2", ""));
                        return m;
                    }).collect(Collectors.toList());
            return o("success", 1, "result", list);
        });
        r.on("travmatch_like_deslike", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("match_id"));
            String type = q.s("type", "1");
            s.all("matches").removeIf(x -> x.s("from").equals(me.s("id")) && x.s("to").equals(u.s("id")));
            s.add("matches", new Rec().with("from", me.id(), "to", u.id(), "type", type));
            boolean match = "1".equals(type) && s.first("matches", x -> x.s("from").equals(u.s("id"))
                    && x.s("to").equals(me.s("id")) && "1".equals(x.s("type"))) != null;
            if (match) {
                FeedHandlers.notify(s, u, me, "match", "You and " + me.s("name") + " like each other", null);
            }
            return o("msg", match ? "It's a match!" : "success", "match", "" + match, "is_match", "" + match, "success", 1);
        });
        r.on("record_travmatch_visit,record_meet_user,record_meet_user_visited_profile", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.s("user_id", q.s("meet_user_id", q.s("visit_id", ""))));
            s.add("visits", new Rec().with("from", me.id(), "to", u.id(), "kind", q.s("action")));
            int n = s.where("visits", v -> v.s("to").equals(u.s("id"))).size();
            Map<String, Object> m = Views.report(s, me, "success");
            m.putAll(o("count", "" + n, "visits", n));
            return m;
        });
        r.on("user_distance", q -> {
            Rec me = s.me(q);
            double lat = q.d("lat", me.d("lat")), lng = q.d("lng", me.d("lng")), km = q.d("miles", 50) * 1.609;
            List<Rec> us = s.where("users", u -> u.id() != me.id() && u.i("active") == 1
                    && PlanHandlers.km(lat, lng, u.d("lat"), u.d("lng")) <= km);
            return people(s, us, me, us.isEmpty() ? "No people nearby" : "success");
        });
        r.on("show_friends,connected_friends", q -> {
            Rec me = s.me(q);
            List<Object> list = me.ls("connections").stream().map(i -> s.get("users", i)).filter(x -> x != null
                    && !"off".equals(x.s("location_tracker"))).map(u -> {
                        Map<String, Object> m = Views.user(s, u, me);
                        m.put("status", Views.connectStatus(u, me));
                        return m;
                    }).collect(Collectors.toList());
            return o("msg", "Successfully", "list", list, "k", list);
        });
        r.on("user_contacts", q -> {
            Rec me = s.me(q);
            List<Object> contacts = q.json == null || !(q.json.get("contacts") instanceof List) ? l() : Req.cast(q.json.get("contacts"));
            List<Object> found = new ArrayList<>();
            for (Object c : contacts) {
                Map<String, Object> cm = Req.cast(c);
                String digits = String.valueOf(cm.get("phone_number")).replaceAll("\\D", "");
                s.all("contacts").removeIf(x -> x.s("user_id").equals(me.s("id")) && x.s("phone").equals(digits));
                Rec u = digits.length() < 6 ? null : s.first("users", x -> x.id() != me.id()
                        && !x.s("phone").isEmpty() && x.s("phone").replaceAll("\\D", "").endsWith(digits.substring(Math.max(0, digits.length() - 8))));
                s.add("contacts", new Rec().with("user_id", me.id(), "phone", digits, "name", cm.get("name"),
                        "contact_id", cm.get("contact_id"), "match", u == null ? 0 : u.id()));
                if (u != null) {
                    Map<String, Object> m = card(s, u, me);
                    m.putAll(o("contact_name", cm.get("name"), "phone_number", cm.get("phone_number"), "contact_id", cm.get("contact_id")));
                    found.add(m);
                }
            }
            return o("status", "Success", "msg", "success", "list", found, "total_contact",
                    s.where("contacts", x -> x.s("user_id").equals(me.s("id"))).size());
        });
        r.on("user_contact_count", q -> {
            Rec me = s.me(q);
            List<Rec> mine = s.where("contacts", x -> x.s("user_id").equals(me.s("id")));
            return o("status", "Success", "msg", "success", "count", "" + mine.size(),
                    "total_contact", mine.size(), "matched", mine.stream().filter(x -> x.i("match") > 0).count());
        });
        r.on("user_contact_delete", q -> {
            Rec me = s.me(q);
            int before = s.all("contacts").size();
            s.all("contacts").removeIf(x -> x.s("user_id").equals(me.s("id")));
            return o("status", "Success", "msg", (before - s.all("contacts").size()) + " contacts removed", "count", "0",
                    "total_contact", 0);
        });
        r.on("contact_user_list", q -> {
            Rec me = s.me(q);
            Map<String, Object> m = people(s, contactUsers(s, me), me, "success");
            m.put("phone", me.s("phone").isEmpty() ? "0" : "1");
            return m;
        });
    }

    /** Users found among the phone contacts that me sent. */
    static List<Rec> contactUsers(Store s, Rec me) {
        return s.where("contacts", x -> x.s("user_id").equals(me.s("id")) && x.i("match") > 0).stream()
                .map(x -> s.get("users", x.get("match"))).filter(x -> x != null).distinct().collect(Collectors.toList());
    }

    static boolean shares(String a, String b) {
        for (String x : a.toLowerCase().split(",")) {
            if (!x.trim().isEmpty() && b.toLowerCase().contains(x.trim())) {
                return true;
            }
        }
        return false;
    }
}
