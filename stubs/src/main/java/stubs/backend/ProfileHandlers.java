package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.Json.l;
import static stubs.backend.Json.o;

/**
 * Profiles and their edits, photos, careers and education, privacy, reviews, followers, the
 * timeline pages, support and FAQ.
 */
final class ProfileHandlers {

    private ProfileHandlers() {
    }

    /** Profile fields the edit answers store under their own names. */
    static final String[] FIELDS = {"description", "hobby", "gender", "drinking", "edu_level", "smoking", "seeking",
        "religion", "language", "marital_status", "current_city", "hometown", "social_status", "height", "height_unit",
        "family_member", "political_view", "location_visiable", "social_youtube", "social_instagram", "social_twitter",
        "social_tiktok", "email", "job", "school", "country", "region", "interests"};
    /** Edit names that are stored under another name. */
    static final String[][] ALIASES = {{"display_name", "name"}, {"date_of_birth", "dob"}, {"phone_number", "phone"},
        {"phone_no", "phone"}, {"profession", "job"}, {"heightUnit", "height_unit"}, {"location_tracker", "location_tracker"}};
    /** Privacy settings with their defaults; lists take only_you, your_connections or everyone. */
    static final String[][] PRIVACY = {{"availability_status", "on"}, {"connection_list_status", "everyone"},
        {"public_private_account_status", "public"}, {"find_me_status", "everyone"}, {"who_can_chat_status", "everyone"},
        {"who_can_follow_status", "everyone"}, {"interest_status", "show"}, {"fb_sharing_option", "off"}};
    private static final String[] COUNTED = {"photo", "cover", "dob", "gender", "current_city", "hometown",
        "description", "hobby", "language", "religion", "marital_status", "edu_level", "job", "phone"};

    static int filled(Rec u) {
        int n = 0;
        for (String f : COUNTED) {
            n += u.s(f).isEmpty() ? 0 : 1;
        }
        return n;
    }

    static int completeness(Rec u) {
        return filled(u) * 100 / COUNTED.length;
    }

    /** The privacy settings of u with their defaults. */
    static Map<String, Object> privacy(Rec u) {
        Map<String, Object> p = Req.cast(u.computeIfAbsent("privacy", k -> o()));
        for (String[] k : PRIVACY) {
            p.putIfAbsent(k[0], k[1]);
        }
        p.put("location_tracker", u.s("location_tracker").isEmpty() ? "on" : u.s("location_tracker"));
        p.put("visiable", u.s("location_visiable").isEmpty() ? "everyone" : u.s("location_visiable"));
        p.put("location_visiable", p.get("visiable"));
        return p;
    }

    /** A full profile of u as seen by viewer: every profile model reads its names from here. */
    static Map<String, Object> profile(Store s, Rec u, Rec viewer) {
        Map<String, Object> m = Views.user(s, u, viewer);
        for (String f : FIELDS) {
            m.put(f, u.s(f));
        }
        List<Rec> followers = Views.followers(s, u);
        List<Rec> conns = u.ls("connections").stream().map(i -> s.get("users", i)).filter(x -> x != null)
                .collect(Collectors.toList());
        List<Rec> reviews = s.where("reviews", r -> r.s("to").equals(u.s("id")));
        Map<String, Object> stars = o();
        for (int i = 1; i <= 5; i++) {
            final int st = i;
            stars.put("star" + i, "" + reviews.stream().filter(r -> r.i("rating") == st).count());
        }
        String flag = viewer == null || viewer.id() == u.id() ? null : Views.flag(u, viewer);
        List<Object> links = new ArrayList<>();
        for (String k : new String[]{"social_instagram", "social_twitter", "social_youtube", "social_tiktok"}) {
            if (!u.s(k).isEmpty()) {
                links.add(o("title", k.substring(7), "url", u.s(k)));
            }
        }
        if (u.get("socialAccountsLink") instanceof List) {
            links.addAll(u.l("socialAccountsLink"));
        }
        int pct = completeness(u);
        Map<String, Object> counts = o("connections", "" + conns.size(), "followers", "" + followers.size(),
                "following_count", "" + u.l("following").size(), "rating_count", "" + reviews.size(),
                "liked_destinations_count", "" + liked(s, u).size(),
                "tourpackages_count", s.where("tours", t -> t.s("seller_id").equals(u.s("id"))).size());
        m.putAll(counts);
        m.putAll(privacy(u));
        m.putAll(o("phone_no", u.s("phone"), "phone", u.s("phone"), "access_status", u.s("role").startsWith("Service") ? "Service Provider Account" : "Client Account",
                "user_location", u.s("current_city"), "location_tracker", privacy(u).get("location_tracker"),
                "socialAccountsLink", links, "userResults", o("careers", items(u, "careers"), "educations", items(u, "educations")),
                "connect_flag", flag, "friend", flag, "flag_means", flag == null ? "self" : Views.connectStatus(u, viewer),
                "followable", viewer != null && viewer.id() != u.id() && !viewer.has("following", u.id()),
                "profile_completeness", pct, "profile_completed", "" + pct, "total_fields", COUNTED.length,
                "filled_data", filled(u), "is_active", u.i("active") == 1 ? "true" : "false",
                "avg_rating", Views.rating(s, u), "ratings", stars, "profile_link", m.get("timeline_url"),
                "other_user_is_seller", u.s("role").startsWith("Service"),
                "connections_details", conns.stream().map(c -> Views.user(s, c, viewer)).collect(Collectors.toList()),
                "followers_details", followers.stream().map(c -> Views.user(s, c, viewer)).collect(Collectors.toList())));
        for (Object c : (List<?>) m.get("connections_details")) {
            Rec cu = s.get("users", ((Map<?, ?>) c).get("id"));
            Req.<Map<String, Object>>cast(c).put("connection_list_status", privacy(cu).get("connection_list_status"));
        }
        Map<String, Object> timeline = o("posts", l(), "followers_details", m.get("followers_details"),
                "connections_details", m.get("connections_details"), "wp_user_id", u.id(), "total_fields", COUNTED.length,
                "filled_data", filled(u), "is_active", u.i("active") == 1, "friend", flag,
                "meta", Views.meta(s, s.all("posts").stream().filter(p -> p.s("user_id").equals(u.s("id"))).reduce((a, b) -> b)
                        .orElse(null), viewer));
        timeline.putAll(counts);
        m.put("my_timeline", timeline);
        return m;
    }

    /**
     * The careers or educations of u, each with its owner's id. A career's working flag is stored
     * as the 1 or 0 the edit sends and answered as the yes or no the career lists read.
     */
    static List<Object> items(Rec u, String list) {
        List<Object> out = new ArrayList<>();
        for (Object x : u.l(list)) {
            Map<String, Object> m = new java.util.LinkedHashMap<>(Req.cast(x));
            m.put("userid", u.s("id"));
            if (m.containsKey("working")) {
                m.put("working", "1".equals(m.get("working")) || "yes".equals(m.get("working")) ? "yes" : "no");
            }
            out.add(m);
        }
        return out;
    }

    /** Tours that u liked: its liked destinations. */
    static List<Rec> liked(Store s, Rec u) {
        return s.where("tours", t -> t.has("likes", u.id()));
    }

    static Rec target(Store s, Req q, String... keys) {
        for (String k : keys) {
            if (q.s(k) != null && !q.s(k).isEmpty()) {
                return s.needUser(q.s(k));
            }
        }
        return s.me(q);
    }

    /** Timeline answers carry the birth date as MM/dd/yyyy, the form the timeline screens parse. */
    static Map<String, Object> timelineDob(Map<String, Object> p, Rec u) {
        try {
            p.put("date_of_birth", LocalDate.parse(u.s("dob")).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        } catch (DateTimeParseException e) {
            // a date stored in another form goes out as stored
        }
        return p;
    }

    /**
     * A date as the edit screens send it (birth dates MM/dd/yyyy from the settings picker or
     * d-M-yyyy from the others; career and education dates yyyy-M-d from their picker or
     * yyyy-MMM-dd as their dialog shows a stored one; or yyyy-MM-dd as answered) in the stored
     * form yyyy-MM-dd. Anything else is kept as sent.
     */
    static String storedDate(String d) {
        for (String f : new String[]{"yyyy-M-d", "MM/dd/yyyy", "d-M-yyyy", "yyyy-MMM-dd"}) {
            try {
                return LocalDate.parse(d, DateTimeFormatter.ofPattern(f, java.util.Locale.ENGLISH)).toString();
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return d;
    }

    static void register(Router r, Store s) {
        r.on("get_user_metadata,get_otheruser_metadata", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "otherusername", "otheruserid", "otheruser");
            Map<String, Object> m = profile(s, u, me);
            m.put("msg", "success");
            m.put("success", "1");
            return m;
        });
        r.on("get_user_details_by_id", q -> {
            Rec u = target(s, q, "other_wp_user_id");
            return o("success", 1, "data", timelineDob(profile(s, u, s.me(q)), u));
        });
        r.on("get_user_details", q -> {
            Rec me = s.me(q);
            List<Object> c = me.l("careers"), e = me.l("educations");
            return o("age", Views.age(me), "uname", me.s("name"), "career", c.isEmpty() ? o() : c.get(0),
                    "education", e.isEmpty() ? o() : e.get(0), "msg", "success");
        });
        r.on("my_timeline2", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "user_id");
            Map<String, Object> p = timelineDob(profile(s, u, me), u);
            // The timeline's user_details carry completeness as a fraction from 0 to 1.
            p.put("profile_completeness", (float) filled(u) / COUNTED.length);
            List<Object> photos = new ArrayList<>();
            for (Rec post : Views.visiblePosts(s, me, "post", "video", "story")) {
                if (post.s("user_id").equals(u.s("id"))) {
                    for (Object x : Views.medias(s, post)) {
                        Map<String, Object> a = Req.cast(x);
                        a.putAll(o("views", post.i("views"), "post_link", s.base + "/English/post/" + post.id(),
                                "guid", a.get("url"), "post_mime_type", "video".equals(a.get("type")) ? "video/mp4" : "image/png"));
                        photos.add(a);
                    }
                }
            }
            Map<String, Object> meta = o("avg_rating", p.get("avg_rating"), "latitude", u.s("lat"), "longitude", u.s("lng"),
                    "map_url", s.base + "/maps?q=" + u.s("lat") + "," + u.s("lng"), "user_location", u.s("current_city"),
                    "fb_sharing_option", privacy(u).get("fb_sharing_option"),
                    "location_visiable", !"only_you".equals(privacy(u).get("visiable")), "ratings", p.get("ratings"),
                    "user_photos", photos, "tour_packages", TourHandlers.packages(s, u),
                    "user_live_location", o("lat", u.s("lat"), "lng", u.s("lng")));
            Map<String, Object> data = new java.util.LinkedHashMap<>(p);
            data.putAll(o("user_details", p, "meta", meta, "posts", userPosts(s, u, me), "friend", p.get("connections_details")));
            return o("msg", "success", "success", 1, "data", data);
        });
        r.on("get_post_list_by_user_id", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "other_wp_user_id");
            return o("success", 1, "data", Views.page(userPosts(s, u, me), q.i("pageNum", 1), 10));
        });
        r.on("get_attachment_by_user_id,get_user_images,get_user_photo_video", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "other_wp_user_id", "user_id");
            List<Object> media = new ArrayList<>();
            for (Rec p : Views.visiblePosts(s, me, "post", "video", "story", "event")) {
                if (p.s("user_id").equals(u.s("id"))) {
                    for (Object x : Views.medias(s, p)) {
                        Map<String, Object> a = Req.cast(x);
                        a.putAll(o("views", "" + p.i("views"), "post_id", p.s("id"),
                                "post_link", s.base + "/English/post/" + p.id()));
                        media.add(a);
                    }
                }
            }
            List<Object> page = Views.page(media, q.i("pageNum", q.i("page", 1)), 20);
            return o("success", 1, "msg", "success", "data", page, "list", page);
        });
        r.on("get_life_experience_by_user_id", q -> {
            Map<String, Object> p = profile(s, target(s, q, "other_wp_user_id"), s.me(q));
            return o("success", 1, "data", o("following_count", p.get("following_count"),
                    "liked_destinations_count", p.get("liked_destinations_count"),
                    "tourpackages_count", "" + p.get("tourpackages_count")));
        });
        r.on("json_edit_profile", q -> {
            Rec me = s.me(q);
            for (String f : FIELDS) {
                if (q.s(f) != null) {
                    me.put(f, q.s(f));
                }
            }
            for (String[] a : ALIASES) {
                if (q.s(a[0]) != null) {
                    me.put(a[1], q.s(a[0]));
                }
            }
            me.put("dob", storedDate(me.s("dob")));
            String pw = q.s("new_password");
            if (pw != null && !pw.isEmpty()) {
                if (!pw.equals(q.s("confirm_password", pw))) {
                    throw new ApiError(400, "Please enter the password again, the passwords do not match");
                }
                me.put("password", pw);
            }
            if (q.json != null && q.json.get("socialAccountsLink") instanceof List) {
                me.put("socialAccountsLink", q.json.get("socialAccountsLink"));
            }
            return updated(s, me, "Profile updated successfully");
        });
        r.on("change_account_type", q -> {
            Rec me = s.me(q);
            me.put("role", me.s("role").startsWith("Service") ? "Customers" : "Service provider");
            return updated(s, me, "Account type changed to " + me.s("role"));
        });
        r.on("updatephoto,update_cover", q -> {
            Rec me = s.me(q);
            boolean cover = "update_cover".equals(q.s("action"));
            String name;
            if (q.file() != null) {
                name = s.save(q.file());
            } else {
                Map<?, ?> a = findAttachment(s, q.req("image_id"));
                name = String.valueOf(a.get("name"));
            }
            me.put(cover ? "cover" : "photo", name);
            return o("msg", "Uploaded", "success", 1, "url", s.url(name), "post_id", "", "status", "1",
                    "profile_photo_url", s.photo(me), "data_videos", l());
        });
        r.on("remove_profile_photo", q -> {
            Rec me = s.me(q);
            me.put("photo", "");
            return o("msg", "success", "url", "", "location_tracker", privacy(me).get("location_tracker"),
                    "data", o("post_data", l()));
        });
        r.on("career_edit_profile,education_edit_profile", q -> {
            Rec me = s.me(q);
            boolean career = "career_edit_profile".equals(q.s("action"));
            String key = career ? "career_id" : "education_id", list = career ? "careers" : "educations";
            String id = q.s(key, "");
            Map<String, Object> item = null;
            for (Object x : me.l(list)) {
                if (String.valueOf(((Map<?, ?>) x).get("id")).equals(id)) {
                    item = Req.cast(x);
                }
            }
            if (item == null) {
                id = "" + (me.l(list).stream().mapToInt(x -> Integer.parseInt(String.valueOf(((Map<?, ?>) x).get("id"))))
                        .max().orElse(0) + 1);
                item = o("id", id, "userid", me.s("id"), "type", career ? "career" : "education");
                me.l(list).add(item);
            }
            if (career) {
                item.putAll(o("job_title", q.req("job_title"), "company", q.s("company", ""), "location", q.s("location", ""),
                        "working", q.s("working ", q.s("working", "")), "start_date", storedDate(q.s("start_date", "")),
                        "end_date", storedDate(q.s("end_date", "")), "description", q.s("description", "")));
            } else {
                String start = storedDate(q.s("startdate", "")), end = storedDate(q.s("enddate", ""));
                item.putAll(o("school", q.req("school"), "degree", q.s("degree", ""), "area", q.s("area", ""),
                        "start_date", start, "end_date", end, "startdate", start, "enddate", end,
                        "description", q.s("description", "")));
            }
            return o("msg", "success", "career_id", career ? id : "", "education_id", career ? "" : id);
        });
        r.on("delete_career,delete_education", q -> {
            Rec me = s.me(q);
            boolean career = "delete_career".equals(q.s("action"));
            String key = career ? "career_id" : "education_id", id = q.req(key);
            if (!me.l(career ? "careers" : "educations").removeIf(x -> String.valueOf(((Map<?, ?>) x).get("id")).equals(id))) {
                throw new ApiError(404, "Nothing found with " + key + " " + id);
            }
            return o("msg", "Deleted", "career_id", career ? id : "", "education_id", career ? "" : id);
        });
        r.on("user_privacy_sitting", q -> {
            Rec me = s.me(q);
            Map<String, Object> p = privacy(me);
            for (String[] k : PRIVACY) {
                if (q.s(k[0]) != null && !q.s(k[0]).isEmpty()) {
                    p.put(k[0], q.s(k[0]));
                }
            }
            // The settings screen sends the timeline sharing switch as 1 or 0; it reads on or off.
            String fb = q.s("fb_sharing_option", "");
            if (fb.equals("1") || fb.equals("0")) {
                p.put("fb_sharing_option", fb.equals("1") ? "on" : "off");
            }
            return privacyAnswer(me, "Privacy settings saved");
        });
        r.on("view_user_privacy_sitting", q -> privacyAnswer(target(s, q, "other_user_id"), "success"));
        r.on("update_language", q -> {
            Rec me = s.me(q);
            me.put("language", q.req("language"));
            return privacyAnswer(me, "Language updated");
        });
        r.on("location_tracker_status", q -> {
            Rec me = s.me(q);
            me.put("location_tracker", q.s("status", me.s("location_tracker")));
            me.put("location_visiable", q.s("location_visiable", me.s("location_visiable")));
            return o("msg", "success", "success", 1, "status", me.s("location_tracker"),
                    "location_tracker", me.s("location_tracker"), "location_visiable", me.s("location_visiable"));
        });
        r.on("user_location", q -> {
            Rec me = s.me(q);
            me.put("lat", q.d("lat", me.d("lat")));
            me.put("lng", q.d("lng", me.d("lng")));
            if (q.s("city") != null && !q.s("city").isEmpty()) {
                me.put("current_city", q.s("city"));
            }
            me.put("address", q.s("address", ""));
            return o("msg", "success", "success", 1, "status", "1", "lat", me.s("lat"), "lng", me.s("lng"),
                    "current_city", me.s("current_city"));
        });
        r.on("get_user_profile_completeness", q -> {
            int pct = completeness(s.me(q));
            return o("msg", pct < 100 ? "Complete your profile (" + pct + "%)" : "", "profile_completed", "" + pct,
                    "link", "", "video_link", "");
        });
        r.on("get_static_data", q -> {
            s.me(q);
            Map<String, Object> m = o("msg", "success");
            for (Rec c : s.all("choices")) {
                m.put(c.s("list"), c.l("values").stream().map(v -> o(c.s("key"), v)).collect(Collectors.toList()));
            }
            return m;
        });
        r.on("social_review", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "target_user", "target_user_id", "user_id");
            List<Rec> rs = s.where("reviews", x -> x.s("to").equals(u.s("id")));
            Map<String, Object> m = o("rating_people_total_count", rs.size(), "avg_rating", Views.rating(s, u),
                    "social_reviews", reviews(s, rs, me), "list", reviews(s, rs, me), "msg", "success");
            for (int i = 1; i <= 5; i++) {
                final int st = i;
                m.put("star" + i + "_people_count", "" + rs.stream().filter(x -> x.i("rating") == st).count());
            }
            return m;
        });
        r.on("get_user_avg_rating", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "user_id");
            List<Rec> rs = s.where("reviews", x -> x.s("to").equals(u.s("id")));
            return o("msg", "retrived", "no_of_ratings", "" + rs.size(), "rating", Views.rating(s, u),
                    "reviews", reviews(s, rs, me));
        });
        r.on("post_social_revew_for_user", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("user_id"));
            int stars = q.i("rating", 0);
            if (stars < 1 || stars > 5) {
                throw new ApiError(400, "rating must be 1 to 5");
            }
            if (u.id() == me.id()) {
                throw new ApiError(400, "You can't review yourself");
            }
            s.all("reviews").removeIf(x -> x.s("from").equals(me.s("id")) && x.s("to").equals(u.s("id")));
            s.add("reviews", new Rec().with("from", me.id(), "to", u.id(), "rating", stars, "review", q.s("review", "")));
            FeedHandlers.notify(s, u, me, "review", me.s("name") + " reviewed you", null);
            return Views.report(s, me, "success");
        });
        r.on("liked_destination_list", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "user_id");
            List<Object> list = liked(s, u).stream().map(t -> o("post_id", t.s("id"), "post_title", t.s("title"),
                    "location", t.s("location"), "image", s.url(t.s("image")), "views", "" + t.i("views"),
                    "share", t.i("shares"), "comments", "0", "followers", "" + t.l("likes").size()))
                    .collect(Collectors.toList());
            return o("msg", "success", "success", "Success", "likeddestination", list,
                    "liked_destinations_count", "" + list.size());
        });
        r.on("followers", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "user_id");
            List<Object> list = Views.users(s, Views.followers(s, u), me);
            list.forEach(x -> Req.<Map<String, Object>>cast(x).put("user_status", ((Map<?, ?>) x).get("connect_status")));
            return o("msg", "success", "success", "Success", "followers", list, "following", list,
                    "likedDestinations", l(), "count", list.size());
        });
        r.on("followedusers", q -> {
            Rec me = s.me(q);
            Rec u = target(s, q, "user_id");
            List<Rec> us = u.ls("following").stream().map(i -> s.get("users", i)).filter(x -> x != null)
                    .collect(Collectors.toList());
            return o("msg", "success", "users", Views.users(s, us, me));
        });
        r.on("follower_request", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("follower_id"));
            boolean follow = !"0".equals(q.s("type", "1"));
            String action;
            if (follow) {
                action = me.has("following", u.id()) ? "Following" : "followed";
                me.addTo("following", u.id());
                FeedHandlers.notify(s, u, me, "follow", me.s("name") + " started following you", null);
            } else {
                me.removeFrom("following", u.id());
                action = "Unfollowed";
            }
            int n = Views.followers(s, u).size();
            return o("msg", "success", "success", 1, "action", action, "count", n, "status", action,
                    "id", u.s("id"), "result", action, "totalCount", n);
        });
        r.on("pin_unpin_post", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("post_id"));
            if (!p.s("user_id").equals(me.s("id"))) {
                throw new ApiError(403, "You can only pin your own posts");
            }
            boolean pin = !me.s("pinned").equals(p.s("id"));
            me.put("pinned", pin ? p.s("id") : "");
            Map<String, Object> m = Views.report(s, me, pin ? "Post pinned" : "Post unpinned");
            m.put("status", pin ? "1" : "0");
            return m;
        });
        r.on("block_unblock_user", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("user_id"));
            boolean blocked = me.toggle("blocked", u.id());
            if (blocked) {
                me.removeFrom("connections", u.id());
                u.removeFrom("connections", me.id());
                me.removeFrom("following", u.id());
            }
            Map<String, Object> m = Views.report(s, me, blocked ? "User blocked" : "User unblocked");
            m.putAll(o("message", blocked ? "Blocked" : "Unblocked", "status", blocked ? "blocked" : "unblocked", "block", blocked));
            return m;
        });
        r.on("report_user", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("user_id"));
            s.add("reports", new Rec().with("from", me.id(), "user_id", u.id(), "reason", q.s("reason", "")));
            Map<String, Object> m = Views.report(s, me, "User reported");
            m.put("connection_list_status", privacy(u).get("connection_list_status"));
            return m;
        });
        r.on("app_rating", q -> {
            Rec me = s.me(q);
            // app_rating "info" asks whether this user has rated the app (MainActivity.checkRating).
            if ("info".equals(q.s("app_rating"))) {
                boolean rated = !s.where("app_ratings", x -> x.s("user_id").equals(me.s("id"))).isEmpty();
                return o("msg", "success", "rated", rated ? 1 : 0);
            }
            int stars = q.i("app_rating", 0);
            if (stars < 1) {
                throw new ApiError(400, "app_rating is required");
            }
            s.add("app_ratings", new Rec().with("user_id", me.id(), "rating", stars, "comment", q.s("app_comment", "")));
            return o("msg", "Thanks for rating the app", "rated", stars);
        });
        r.on("asksupport", q -> {
            Rec me = s.me(q);
            Rec t = s.add("support", new Rec().with("user_id", me.id(), "email", q.s("email", me.s("email")),
                    "name", q.s("name", me.s("name")), "question", q.req("question"), "destination", q.s("destination", "")));
            return o("msg", "Your question has been sent", "success", 1, "ticket_id", t.s("id"));
        });
        r.on("report_bug", q -> {
            Rec me = s.me(q);
            Rec b = s.add("bug_reports", new Rec().with("user_id", me.id(), "page_name", q.s("page_name", ""),
                    "bug", q.req("bug"), "device_info", q.s("device_info", "")));
            return o("msg", "Bug reported", "success", 1, "userName", me.s("username"), "pageName", b.s("page_name"),
                    "bug", b.s("bug"));
        });
        r.on("faqlist", q -> {
            s.me(q);
            return o("msg", "success", "faqlist", s.all("faqs").stream().map(f -> o("id", f.s("id"),
                    "title", f.s("title"), "answer", f.s("answer"), "visible", false)).collect(Collectors.toList()));
        });
        r.on("watermarkedimage,watermarkedvideo", q -> {
            Rec p = s.need("posts", q.req("postid"));
            String url = q.req("url");
            return o("msg", "success", "link", url, "video_link", url, "post_id", p.s("id"));
        });
    }

    /** An attachment by id across posts: its stored media name. */
    static Map<String, Object> findAttachment(Store s, String id) {
        for (Rec p : s.all("posts")) {
            List<Object> media = p.l("media");
            for (int i = 0; i < media.size(); i++) {
                if (String.valueOf(p.id() * 100 + i).equals(id)) {
                    return o("post", p, "index", i, "name", media.get(i));
                }
            }
        }
        throw new ApiError(404, "No attachment found with id " + id);
    }

    static List<Object> userPosts(Store s, Rec u, Rec viewer) {
        List<Object> out = new ArrayList<>();
        List<Rec> posts = Views.visiblePosts(s, viewer, "post", "video", "event");
        posts.sort((a, b) -> Boolean.compare(u.s("pinned").equals(b.s("id")), u.s("pinned").equals(a.s("id"))));
        for (Rec p : posts) {
            if (p.s("user_id").equals(u.s("id"))) {
                Map<String, Object> m = Views.post(s, p, viewer);
                m.put("pin", m.get("pin_status"));
                out.add(m);
            }
        }
        return out;
    }

    static List<Object> reviews(Store s, List<Rec> rs, Rec viewer) {
        return rs.stream().map(x -> {
            Rec from = s.get("users", x.get("from"));
            // "id" stays the reviewer's: the review lists open the reviewer's timeline with it.
            Map<String, Object> m = from == null ? o() : Views.user(s, from, viewer);
            m.putAll(o("rating", "" + x.i("rating"), "review", x.s("review"),
                    "create_time", Store.date(x), "created_at", Store.date(x), "time_ago", Store.ago(x)));
            return m;
        }).collect(Collectors.toList());
    }

    static Map<String, Object> privacyAnswer(Rec u, String msg) {
        Map<String, Object> m = o("msg", msg, "success", 1, "language", u.s("language"));
        m.putAll(privacy(u));
        return m;
    }

    static Map<String, Object> updated(Store s, Rec u, String msg) {
        Map<String, Object> m = o("msg", msg, "success", 1, "profile_photo_url", s.photo(u),
                "user_privacy_sitting", privacy(u));
        m.putAll(privacy(u));
        return m;
    }
}
