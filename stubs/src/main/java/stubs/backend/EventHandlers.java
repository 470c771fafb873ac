package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.Json.l;
import static stubs.backend.Json.o;

/** Events (listed, created, joined, attendees, invitations, media) and the blog. */
final class EventHandlers {

    private EventHandlers() {
    }

    static List<Rec> events(Store s, Rec me) {
        List<Rec> es = Views.visiblePosts(s, me, "event");
        es.removeIf(e -> "private".equals(e.s("event_type")) && !e.s("user_id").equals(me.s("id")) && !e.has("invited", me.id()));
        es.sort(Comparator.comparing((Rec e) -> e.s("start_date")));
        return es;
    }

    static Map<String, Object> event(Store s, Rec e, Rec me) {
        Map<String, Object> m = Views.post(s, e, me);
        String d = e.s("start_date");
        m.putAll(o("on", d, "start_date_date", d.length() >= 10 ? d.substring(8, 10) : "",
                "start_date_month", d.length() >= 7 ? d.substring(5, 7) : "", "start_date_year", d.length() >= 4 ? d.substring(0, 4) : "",
                "display_name", m.get("name"), "turn_post_notification_msg", "1".equals(m.get("notification_status"))
                        ? "Turn off notifications" : "Turn on notifications"));
        return m;
    }

    static List<Object> going(Store s, Rec e, Rec me) {
        return e.ls("going").stream().map(i -> s.get("users", i)).filter(u -> u != null).map(u -> {
            Map<String, Object> m = Views.user(s, u, me);
            m.put("status", "Going");
            return m;
        }).collect(Collectors.toList());
    }

    static Rec eventParam(Store s, Req q) {
        Rec e = s.need("posts", q.req("event_id"));
        if (!"event".equals(e.s("type"))) {
            throw new ApiError(404, "No event found with id " + e.s("id"));
        }
        return e;
    }

    static void register(Router r, Store s) {
        r.on("get_event_list", q -> {
            Rec me = s.me(q);
            List<Rec> es = events(s, me);
            String from = PlanHandlers.day(q.s("start_date")), to = PlanHandlers.day(q.s("end_date"));
            if (from != null || to != null) {
                es.removeIf(e -> e.s("end_date").compareTo(from == null ? "" : from) < 0
                        || e.s("start_date").compareTo(to == null || to.isEmpty() ? "9999" : to) > 0);
            }
            List<Object> data = Views.page(es, q.i("pageNum", 1), 10).stream().map(e -> event(s, e, me)).collect(Collectors.toList());
            return o("success", "1", "msg", data.isEmpty() ? "No events found" : "success", "data", data);
        });
        r.on("event_details", q -> {
            Rec me = s.me(q);
            Rec e = eventParam(s, q);
            Rec owner = s.get("users", e.get("user_id"));
            List<Object> media = Views.medias(s, e);
            return o("msg", "success", "data", o("event_id", e.s("id"), "event_name", e.s("title"),
                    "event_location", e.s("location"), "author_name", owner == null ? "" : owner.s("name"),
                    "start_date", e.s("start_date"), "end_date", e.s("end_date"), "start_time", e.s("start_time"),
                    "end_time", e.s("end_time"), "is_owner", owner != null && owner.id() == me.id() ? "1" : "0",
                    "location_img", media.isEmpty() ? "" : ((Map<?, ?>) media.get(0)).get("url"),
                    "event_details", e.s("content"), "going_count", "" + e.l("going").size()));
        });
        r.on("event_schedule", q -> {
            Rec me = s.me(q);
            String start = PlanHandlers.day(q.req("start_date")), end = PlanHandlers.day(q.s("end_date", start));
            if (end.compareTo(start) < 0) {
                throw new ApiError(400, "The event can't end before it starts");
            }
            List<Object> media = new ArrayList<>();
            if (q.s("event_location_image_id", "").length() > 0) {
                media.add(FeedHandlers.mediaName(s, q.s("event_location_image_id")));
            }
            List<Object> invited = new ArrayList<>();
            for (String x : q.s("event_invited_people", "").split(",")) {
                Rec u = s.user(x.trim());
                if (u != null) {
                    invited.add(u.s("id"));
                }
            }
            Rec e = s.add("posts", new Rec().with("type", "event", "user_id", me.id(), "title", q.req("event_name"),
                    "event_type", q.s("event_type", "public"), "location", q.req("event_location"),
                    "content", q.s("event_details", ""), "start_date", start, "end_date", end, "media", media,
                    "going", l(me.s("id")), "invited", invited, "likes", l()));
            for (Object id : invited) {
                FeedHandlers.notify(s, s.get("users", id), me, "event", me.s("name") + " invited you to " + e.s("title"), e);
            }
            return o("msg", "Event created successfully", "success", 1, "post_id", e.id());
        });
        r.on("join_event", q -> {
            Rec me = s.me(q);
            Rec e = eventParam(s, q);
            boolean join = q.i("join_unjoin_type", 1) == 1;
            if (join) {
                e.addTo("going", me.id());
                FeedHandlers.notify(s, s.get("users", e.get("user_id")), me, "event", me.s("name") + " is going to " + e.s("title"), e);
            } else {
                e.removeFrom("going", me.id());
            }
            return o("msg", join ? "Going status added" : "Going status removed", "list", going(s, e, me));
        });
        r.on("event_attendees", q -> {
            Rec me = s.me(q);
            return o("msg", "success", "list", going(s, eventParam(s, q), me));
        });
        r.on("event_invited_people_list", q -> {
            Rec me = s.me(q);
            List<Object> people = me.ls("connections").stream().map(i -> s.get("users", i)).filter(u -> u != null)
                    .map(u -> {
                        Map<String, Object> m = Views.user(s, u, me);
                        m.put("id", u.s("id"));
                        return m;
                    }).collect(Collectors.toList());
            return o("msg", "success", "post_id", people);
        });
        r.on("event_tour_package", q -> {
            Rec me = s.me(q);
            return o("msg", "success", "tour_package_list", s.all("tours").stream()
                    .map(t -> o("ID", t.s("id"), "tour_id", t.s("id"), "post_title", t.s("title"))).collect(Collectors.toList()));
        });
        r.on("get_all_media", q -> {
            Rec me = s.me(q);
            String month = q.s("month_year", "");
            List<Object> out = new ArrayList<>();
            for (Rec p : Views.visiblePosts(s, me, "post", "video", "story", "event")) {
                String ym = Store.date(p.i("created"), "MM-yyyy"), ym2 = Store.date(p.i("created"), "yyyy-MM");
                // The media library's month filter sends MMM-yyyy, upper case (DEC-2026).
                String ym3 = Store.date(p.i("created"), "MMM-yyyy");
                if (p.s("user_id").equals(me.s("id")) && (month.isEmpty() || month.equals(ym) || month.equals(ym2)
                        || month.equalsIgnoreCase(ym3))) {
                    for (Object x : Views.medias(s, p)) {
                        Map<String, Object> a = Req.cast(x);
                        a.put("selected", false);
                        out.add(a);
                    }
                }
            }
            for (Rec a : s.where("attachments", a -> a.s("user_id").equals(me.s("id")))) {
                out.add(o("id", a.s("id"), "url", s.url(a.s("name")), "type", Store.isVideo(a.s("name")) ? "video" : "image",
                        "selected", false));
            }
            return o("msg", "success", "media_files", out);
        });
        r.on("record_viewed_event", q -> {
            Rec me = s.me(q);
            Rec e = eventParam(s, q);
            e.addTo("viewers", me.id());
            Map<String, Object> m = Views.report(s, me, "success");
            m.put("count", "" + e.l("viewers").size());
            return m;
        });
        r.path("/wp-json/v2/androidapp/app_blog", q -> {
            String kw = q.s("kw", "").toLowerCase();
            List<Rec> bs = s.where("blogs", b -> (b.s("title") + " " + b.s("content")).toLowerCase().contains(kw));
            bs.sort(Comparator.comparingLong((Rec b) -> b.i("created")).reversed());
            List<Object> data = bs.stream().skip(Math.max(0, q.i("offset", 0))).limit(10)
                    .map(b -> o("id", b.s("id"), "title", b.s("title"), "content", b.s("content").replaceAll("<[^>]*>", ""),
                            "img", s.url(b.s("image")), "image", s.url(b.s("image")), "url", s.base + "/English/blog/" + b.s("id"),
                            "author", b.s("author"), "category", b.s("category"), "date", Store.date(b))).collect(Collectors.toList());
            return o("status", "success", "data", data, "total", bs.size());
        });
        r.on("unseen_blog_notifaction_count", q -> {
            Rec me = s.me(q);
            long since = me.i("last_seen");
            return o("msg", "success", "count", "" + s.where("blogs", b -> b.i("created") > since).size());
        });
    }
}
