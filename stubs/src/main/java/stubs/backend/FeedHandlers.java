package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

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
 * The community feed: posting, media uploads, comments, replies and likes, hiding and reporting,
 * hashtags, the travel questions and the notifications.
 */
final class FeedHandlers {

    private FeedHandlers() {
    }

    /** Ids of uploaded attachments start here, apart from the ids of media already in posts. */
    static final int UPLOAD_IDS = 100000;
    private static final Pattern TAG = Pattern.compile("#(\\w+)");

    /** Stores a notification for `to` about `from`. */
    static void notify(Store s, Rec to, Rec from, String type, String text, Rec post) {
        if (to == null || from != null && to.id() == from.id()) {
            return;
        }
        s.add("notifications", new Rec().with("user_id", to.id(), "from", from == null ? 0 : from.id(), "type", type,
                "text", text, "post_id", post == null ? 0 : post.id(), "seen", "0"));
    }

    /** The identifier by which MainActivity.navigateFromNotification opens a notification's post or person. */
    static String identifier(Store s, Rec n) {
        switch (n.s("type")) {
            case "tag":
                return "post_tagged_by_" + n.s("post_id");
            case "comment":
                return "shortpost_comment_" + n.s("post_id");
            case "reply":
                return "some_one_replied_to_your_comment_" + n.s("post_id");
            case "comment_like":
                return "some_one_liked_the_comment_" + n.s("post_id");
            case "like":
                return "some_one_liked_the_post_" + n.s("post_id");
            case "event":
                return "event_invite_" + n.s("post_id");
            case "review":
                return "social_review_" + s.get("users", n.get("user_id")).s("username");
            case "connect":
                return "friends_request_received_" + n.s("from");
            case "connected":
                return "friends_request_accept_" + n.s("from");
            case "follow":
                return "some_one_follow_you_" + n.s("from");
            case "match":
                return "matched_" + n.s("from");
            case "plan":
                return "plan_invite_" + n.s("from");
            default:
                // A new post, a booking, a gift: the sender's timeline.
                return "timelinepost_" + n.s("from");
        }
    }

    /** Keeps an uploaded file as an attachment of the user, to be put on a post, plan or event. */
    static Rec attach(Store s, Rec me, Req.Part p) {
        int id = s.all("attachments").stream().mapToInt(Rec::id).max().orElse(UPLOAD_IDS) + 1;
        Rec a = new Rec().with("id", id, "user_id", me.id(), "name", s.save(p), "created", Store.now());
        s.all("attachments").add(a);
        return a;
    }

    /** The stored media name of an uploaded attachment or of media already in a post. */
    static String mediaName(Store s, String id) {
        Rec a = s.get("attachments", id);
        return a != null ? a.s("name") : String.valueOf(ProfileHandlers.findAttachment(s, id).get("name"));
    }

    static Map<String, Object> feed(Store s, List<Rec> posts, Rec me, int page) {
        List<Object> data = Views.page(posts, page, 10).stream().map(p -> Views.post(s, p, me)).collect(Collectors.toList());
        return o("success", 1, "msg", "success", "data", data, "meta", o("size", data.size(), "page_num", page));
    }

    static List<String> tags(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = TAG.matcher(text);
        while (m.find()) {
            out.add(m.group(1).toLowerCase());
        }
        return out;
    }

    /** Every hashtag in posts with the posts that carry it, most used first. */
    static Map<String, List<Rec>> hashtags(Store s) {
        Map<String, List<Rec>> m = new LinkedHashMap<>();
        for (Rec p : s.all("posts")) {
            for (String t : tags(p.s("content"))) {
                m.computeIfAbsent(t, k -> new ArrayList<>()).add(p);
            }
        }
        return m.entrySet().stream().sorted((a, b) -> b.getValue().size() - a.getValue().size())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (a, b) -> a, LinkedHashMap::new));
    }

    static Map<String, Object> tagView(Store s, String tag, List<Rec> posts) {
        Rec first = posts.get(0);
        List<Object> media = first.l("media");
        int views = posts.stream().mapToInt(p -> p.i("views") + p.l("viewers").size()).sum();
        int likes = posts.stream().mapToInt(p -> p.l("likes").size()).sum();
        int searches = s.where("searches", x -> x.s("keyword").equalsIgnoreCase(tag)).size();
        return o("tag", tag, "post_id", first.s("id"), "image", media.isEmpty() ? "" : s.url(String.valueOf(media.get(0))),
                "views", "" + views, "posts_occurance", "" + posts.size(), "engagement", "" + (likes + views),
                "potential_views", "" + views * 2, "potential_business", "" + posts.stream()
                        .filter(p -> p.i("tour_id") > 0).count(), "profile_searchs", "" + searches, "occurance", "" + posts.size(),
                "post", posts.size(), "video", (int) posts.stream().filter(p -> p.s("type").equals("video")).count(),
                "user_searchs", "" + searches, "travmatch_interest", "" + s.where("users",
                        u -> u.s("interests").toLowerCase().contains(tag)).size(), "kw", tag, "type", "hashtag");
    }

    static Rec ownPost(Store s, Rec me, String id) {
        Rec p = s.need("posts", id);
        if (!p.s("user_id").equals(me.s("id"))) {
            throw new ApiError(403, "You can only change your own posts");
        }
        return p;
    }

    static void register(Router r, Store s) {
        r.on("new_feed_tour_list", q -> {
            Rec me = s.me(q);
            return feed(s, Views.visiblePosts(s, me, "post", "video", "event"), me, q.i("pageNum", 1));
        });
        r.on("get_id_wise_feed_data", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("post_id"));
            return o("success", 1, "msg", "success", "data", l(Views.post(s, p, me)), "meta", o("size", 1, "page_num", 1));
        });
        r.on("top_hash_tags_posts", q -> {
            Rec me = s.me(q);
            String kw = q.req("keyword").replace("#", "").toLowerCase();
            return feed(s, Views.visiblePosts(s, me, "post", "video", "event").stream()
                    .filter(p -> tags(p.s("content")).contains(kw)).collect(Collectors.toList()), me, 1);
        });
        r.on("upload_feed_media", q -> {
            Rec me = s.me(q);
            if (q.file() == null) {
                throw new ApiError(400, "photo_or_video is required");
            }
            Rec a = attach(s, me, q.file());
            String name = a.s("name"), url = s.url(name);
            return o("msg", "Uploaded", "success", 1, "status", "1", "attachment_id", a.s("id"), "id", a.s("id"), "location_img", false,
                    "url", url, "type", Store.isVideo(name) ? "video" : "image", "thumbnail", url);
        });
        r.on("feed_post", q -> {
            Rec me = s.me(q);
            List<Object> media = new ArrayList<>();
            Object na = q.s("new_attachment") == null ? null : Json.read(q.s("new_attachment"));
            if (na instanceof List) {
                for (Object x : (List<?>) na) {
                    media.add(mediaName(s, String.valueOf(((Map<?, ?>) x).get("attachment_id"))));
                }
            }
            for (String id : q.all("attachment[]")) {
                String n = mediaName(s, id);
                if (!media.contains(n)) {
                    media.add(n);
                }
            }
            String content = q.s("post_content", "").trim();
            if (content.isEmpty() && media.isEmpty()) {
                throw new ApiError(400, "post_content is required");
            }
            Rec tour = q.s("tourpackage") == null ? null : s.get("tours", q.s("tourpackage"));
            // The story composer marks a story as looking for "Other" (5) with its plan in other_type_name;
            // a post whose media is a video is a video.
            String type = "5".equals(q.s("lookingfriend")) && !q.s("other_type_name", "").trim().isEmpty() ? "story"
                    : !media.isEmpty() && Store.isVideo(String.valueOf(media.get(0))) ? "video" : "post";
            Rec p = s.add("posts", new Rec().with("type", type, "user_id", me.id(), "title", "", "content", content,
                    "location", q.s("location", ""), "feeling", q.s("feeling", ""), "media", media,
                    "looking_for", q.s("lookingfriend", ""), "start_date", q.s("startdate", ""),
                    "end_date", q.s("enddate", ""), "audience", q.s("audience", ""), "shared", q.s("shared", ""),
                    "lat", q.d("lat", 0), "lng", q.d("lng", 0), "tour_id", tour == null ? 0 : tour.id(),
                    "tour_title", tour == null ? "" : tour.s("title"), "likes", l(), "views", 0));
            Rec tagged = s.user(q.s("tagfriend"));
            notify(s, tagged, me, "tag", me.s("name") + " tagged you in a post", p);
            for (Rec f : Views.followers(s, me)) {
                notify(s, f, me, "post", me.s("name") + " shared a new post", p);
            }
            Map<String, Object> m = ProfileHandlers.updated(s, me, "Post created successfully");
            m.putAll(o("post_id", p.s("id"), "id", p.s("id")));
            return m;
        });
        r.on("update_shortpost", q -> {
            Rec me = s.me(q);
            Rec p = ownPost(s, me, q.req("post_id"));
            p.put("content", q.s("post_new_content", q.s("post_content", p.s("content"))));
            if (q.s("location") != null) {
                p.put("location", q.s("location"));
            }
            return o("success", 1, "msg", "Post updated", "data", "Post updated", "id", p.s("id"));
        });
        r.on("delete_post", q -> {
            Rec me = s.me(q);
            Rec p = ownPost(s, me, q.req("post_id"));
            s.all("posts").remove(p);
            s.all("comments").removeIf(c -> c.s("post_id").equals(p.s("id")));
            return o("success", 1, "msg", "Post deleted", "data", "Post deleted", "id", p.s("id"),
                    "post_count", s.where("posts", x -> x.s("user_id").equals(me.s("id"))).size());
        });
        r.on("delete_photo_video", q -> {
            Rec me = s.me(q);
            String id = q.req("attachment_id");
            Rec up = s.get("attachments", id);
            if (up != null) {
                s.all("attachments").remove(up);
            } else {
                Map<String, Object> a = ProfileHandlers.findAttachment(s, id);
                Rec p = ownPost(s, me, ((Rec) a.get("post")).s("id"));
                p.l("media").remove((int) (Integer) a.get("index"));
            }
            return o("success", 1, "msg", "Deleted", "message", "Deleted", "status", "1");
        });
        r.on("feed_comment", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("feed_id"));
            String text = q.req("comment");
            boolean reply = "1".equals(q.s("is_reply_comment")) || q.i("comment_id", 0) > 0;
            Rec parent = reply ? s.need("comments", q.req("comment_id")) : null;
            Rec c = s.add("comments", new Rec().with("post_id", p.id(), "user_id", me.id(), "comment", text,
                    "parent", parent == null ? 0 : parent.id(), "replied_to", q.s("replied_to", parent == null ? "" : parent.s("user_id")),
                    "likes", l()));
            Rec author = s.get("users", p.get("user_id"));
            notify(s, author, me, "comment", me.s("name") + " commented on your post", p);
            if (parent != null) {
                notify(s, s.get("users", parent.get("user_id")), me, "reply", me.s("name") + " replied to your comment", p);
            }
            for (String id : p.ls("notify")) {
                notify(s, s.get("users", id), me, "comment", me.s("name") + " commented on a post you follow", p);
            }
            int n = Views.countComments(s, p);
            return o("success", 1, "msg", "Comment added", "id", c.s("id"), "count", n, "comment_count", "" + n,
                    "action", "commented", "data", "Comment added");
        });
        r.on("delete_feed_comment", q -> {
            Rec me = s.me(q);
            Rec c = s.need("comments", q.req("comment_id"));
            Rec p = s.get("posts", c.get("post_id"));
            if (!c.s("user_id").equals(me.s("id")) && (p == null || !p.s("user_id").equals(me.s("id")))) {
                throw new ApiError(403, "You can only delete your own comments");
            }
            s.all("comments").removeIf(x -> x.id() == c.id() || x.i("parent") == c.id());
            int n = p == null ? 0 : Views.countComments(s, p);
            return o("success", 1, "msg", "Comment deleted", "message", "Comment deleted", "status", 1,
                    "count", n, "comment_count", "" + n);
        });
        r.on("edit_comment", q -> {
            Rec me = s.me(q);
            Rec c = s.need("comments", q.req("comment_id"));
            if (!c.s("user_id").equals(me.s("id"))) {
                throw new ApiError(403, "You can only edit your own comments");
            }
            c.put("comment", q.req("comment"));
            return o("success", 1, "msg", "Comment updated", "id", c.s("id"));
        });
        r.on("like_comment", q -> {
            Rec me = s.me(q);
            Rec c = s.need("comments", q.req("comment_id"));
            boolean dislike = "1".equals(q.s("type"));
            boolean on = c.toggle(dislike ? "dislikes" : "likes", me.id());
            if (on) {
                c.removeFrom(dislike ? "likes" : "dislikes", me.id());
                notify(s, s.get("users", c.get("user_id")), me, "comment_like",
                        me.s("name") + (dislike ? " disliked" : " liked") + " your comment", s.get("posts", c.get("post_id")));
            }
            String msg = (on ? "" : "Un") + (dislike ? "disliked" : "liked") + " the comment";
            Map<String, Object> data = o("status", 1, "message", msg, "liked_count", "" + c.l("likes").size(),
                    "disliked_count", "" + c.l("dislikes").size(), "liked", on && !dislike ? "1" : "0");
            Map<String, Object> m = o("ID", c.s("id"), "id", c.s("id"), "success", "1", "msg", msg, "data", data);
            m.putAll(data);
            return m;
        });
        r.on("like_post", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("feed_id"));
            boolean on = p.toggle("likes", me.id());
            if (on) {
                notify(s, s.get("users", p.get("user_id")), me, "like", me.s("name") + " liked your post", p);
            }
            String n = "" + p.l("likes").size();
            return o("success", 1, "msg", on ? "Liked" : "Unliked", "action", on ? "liked" : "unliked",
                    "data", o("like_count", n, "status", on ? "1" : "0"), "like_count", n,
                    "comments", Views.comments(s, p, me, 0), "comments_count", "" + Views.countComments(s, p));
        });
        r.on("likers_list", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("feed_id"));
            return o("msg", Views.users(s, p.ls("likes").stream().map(i -> s.get("users", i)).filter(x -> x != null)
                    .collect(Collectors.toList()), me));
        });
        r.on("hide_from_timeline_api", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("post_id"));
            me.addTo("hidden_posts", p.id());
            return o("success", 1, "msg", "Post hidden", "data", "Post hidden", "count", me.l("hidden_posts").size());
        });
        r.on("turn_on_post_notifactions", q -> {
            Rec me = s.me(q);
            boolean on = s.need("posts", q.req("post_id")).toggle("notify", me.id());
            String msg = on ? "Notifications turned on for this post" : "Notifications turned off for this post";
            return o("success", 1, "msg", msg, "data", msg, "action", on ? "on" : "off");
        });
        r.on("report_post,not_interested_post,not_interested_video", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.s("feed_id") != null ? q.req("feed_id") : q.req("post_id"));
            String action = q.s("action");
            s.add("reports", new Rec().with("from", me.id(), "post_id", p.id(), "kind", action, "reason", q.s("reason", "")));
            me.addTo("hidden_posts", p.id());
            return o("msg", action.startsWith("report") ? "Post reported" : "We will show you fewer posts like this",
                    "success", 1, "status", "1");
        });
        r.on("block_user_content", q -> {
            Rec me = s.me(q);
            String id = q.req("block_id");
            Rec p = s.get("posts", id);
            Rec u = p != null ? s.get("users", p.get("user_id")) : s.needUser(id);
            me.addTo("blocked", u.id());
            return o("msg", "You will no longer see posts from " + u.s("name"), "success", 1, "status", "1");
        });
        r.on("get_feed_post_data", q -> {
            Rec me = s.me(q);
            List<Object> feelings = new ArrayList<>();
            List<Object> moods = s.all("choices").stream().filter(c -> c.s("list").equals("feelinglist")).findFirst()
                    .map(c -> c.l("values")).orElse(l());
            for (int i = 0; i < moods.size(); i++) {
                feelings.add(moods.get(i));
            }
            List<Object> friends = me.ls("connections").stream().map(i -> s.get("users", i)).filter(x -> x != null)
                    .map(u -> {
                        Map<String, Object> m = Views.user(s, u, me);
                        m.put("availability_status", ProfileHandlers.privacy(u).get("availability_status"));
                        return m;
                    }).collect(Collectors.toList());
            return o("msg", "success", "feelings", feelings, "tag_friends", friends,
                    "tour_packages", TourHandlers.packages(s, me));
        });
        r.on("search_hash_tags", q -> {
            s.me(q);
            String kw = q.s("kw", "").replace("#", "").toLowerCase();
            return o("msg", "success", "list", hashtags(s).entrySet().stream().filter(e -> e.getKey().contains(kw))
                    .map(e -> tagView(s, e.getKey(), e.getValue())).collect(Collectors.toList()));
        });
        r.on("search_friends", q -> {
            Rec me = s.me(q);
            String kw = q.s("kw", "").toLowerCase();
            return o("msg", "success", "list", Views.users(s, s.where("users", u -> me.has("connections", u.id())
                    && (u.s("name") + " " + u.s("username")).toLowerCase().contains(kw)), me));
        });
        r.on("most_trending_hashtags", q -> {
            s.me(q);
            List<Object> all = new ArrayList<>(), business = new ArrayList<>();
            hashtags(s).forEach((t, ps) -> {
                all.add(tagView(s, t, ps));
                if (ps.stream().anyMatch(p -> p.i("tour_id") > 0)) {
                    business.add(tagView(s, t, ps));
                }
            });
            return o("msg", "success", "top_hash_tags", all, "top_business_hash_tags", business);
        });
        r.on("hash_tags_keywords_admin_clone", q -> {
            s.me(q);
            String by = q.s("orderby", "posts_occurance");
            List<Map<String, Object>> rows = new ArrayList<>();
            hashtags(s).forEach((t, ps) -> rows.add(tagView(s, t, ps)));
            Comparator<Map<String, Object>> c = Comparator.comparingDouble(m -> {
                try {
                    return Double.parseDouble(String.valueOf(m.getOrDefault(by, "0")));
                } catch (NumberFormatException e) {
                    return 0;
                }
            });
            rows.sort("DESC".equalsIgnoreCase(q.s("order", "ASC")) ? c.reversed() : c);
            return o("msg", "success", "data", Views.page(rows, q.i("pageNum", 1), 50));
        });
        r.on("top_hash_tags", q -> {
            s.me(q);
            String kw = q.s("keyword", "").replace("#", "").toLowerCase();
            List<Object> list = hashtags(s).entrySet().stream().filter(e -> e.getKey().contains(kw))
                    .map(e -> tagView(s, e.getKey(), e.getValue())).collect(Collectors.toList());
            return o("msg", "success", "success", 1, "list", list, "data", list, "hashtags", list,
                    "sugeestion_trav_plan_location_tags", list);
        });
        r.on("record_viewed_post,record_image_clicked,record_user_sharing_data,record_social_share", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("post_id"));
            String a = q.s("action");
            if (a.contains("sharing") || a.contains("share")) {
                p.put("shares", p.i("shares") + 1);
            } else if (a.contains("clicked")) {
                p.put("clicks", p.i("clicks") + 1);
            } else {
                p.addTo("viewers", me.id());
            }
            Map<String, Object> m = Views.report(s, me, "success");
            m.putAll(o("count", "" + (p.l("viewers").size() + p.i("views")), "views", p.l("viewers").size() + p.i("views"),
                    "share_count", p.i("shares"), "link", s.base + "/English/post/" + p.id(), "video_link", ""));
            return m;
        });
        r.on("record_searched", q -> {
            Rec me = s.me(q);
            s.add("searches", new Rec().with("user_id", me.id(), "keyword", q.req("keyword").replace("#", ""),
                    "profile", q.s("search_profile", "")));
            return Views.report(s, me, "success");
        });
        r.on("get_friends_recent_feed", q -> {
            Rec me = s.me(q);
            List<Object> list = new ArrayList<>();
            for (Rec p : Views.visiblePosts(s, me, "post", "video")) {
                if (me.has("connections", p.get("user_id"))) {
                    Map<String, Object> m = Views.user(s, s.get("users", p.get("user_id")), me);
                    m.putAll(Views.post(s, p, me));
                    list.add(m);
                }
            }
            return o("msg", "success", "list", list);
        });
        r.on("add_travquest", q -> {
            Rec me = s.me(q);
            Rec x = s.add("questions", new Rec().with("user_id", me.id(), "question", q.req("question")));
            return o("msg", "Your question has been posted", "success", 1, "id", x.s("id"));
        });
        r.on("get_travquest", q -> {
            Rec me = s.me(q);
            List<Object> list = s.all("questions").stream().sorted(Comparator.comparingInt(Rec::id).reversed()).map(x -> {
                Rec u = s.get("users", x.get("user_id"));
                Map<String, Object> m = u == null ? o() : Views.user(s, u, me);
                m.putAll(o("id", x.s("id"), "question", x.s("question"), "time_ago", Store.ago(x)));
                return m;
            }).collect(Collectors.toList());
            return o("msg", "success", "questions", list, "end", true);
        });
        r.on("getnotifications", q -> {
            Rec me = s.me(q);
            List<Rec> mine = s.where("notifications", n -> n.s("user_id").equals(me.s("id")));
            mine.sort(Comparator.comparingLong((Rec n) -> n.i("created")).thenComparingInt(Rec::id).reversed());
            List<Object> list = Views.page(mine, q.i("pageNum", 1), 15).stream().map(n -> {
                Rec from = s.get("users", n.get("from"));
                Map<String, Object> m = from == null ? o() : Views.user(s, from, me);
                String img = from == null ? "" : s.photo(from);
                m.putAll(o("id", n.s("id"), "ID", n.s("id"), "identifier", identifier(s, n),
                        "type", n.s("type"), "message", n.s("text"), "notification", n.s("text"), "text", n.s("text"),
                        "notification_image", img, "post_id", n.s("post_id"), "seen", n.s("seen"), "status", n.s("seen"),
                        "url", n.i("post_id") > 0 ? s.base + "/English/post/" + n.s("post_id") : "",
                        "time_ago", Store.ago(n), "date", Store.date(n)));
                return m;
            }).collect(Collectors.toList());
            return o("msg", list.isEmpty() ? "No notifications" : "success", "notifications", list);
        });
        r.on("unseen_notifaction_count", q -> {
            Rec me = s.me(q);
            long n = s.where("notifications", x -> x.s("user_id").equals(me.s("id")) && !"1".equals(x.s("seen"))).size();
            int likes = Views.visiblePosts(s, me, "post", "video").stream().filter(p -> p.s("user_id").equals(me.s("id")))
                    .findFirst().map(p -> p.l("likes").size()).orElse(0);
            return o("msg", "success", "count", "" + n, "today_like_count_of_recent_post", "" + likes);
        });
        r.on("update_notifaction_status", q -> {
            Rec me = s.me(q);
            String id = q.s("id", "");
            int n = 0;
            for (Rec x : s.where("notifications", x -> x.s("user_id").equals(me.s("id")))) {
                if (id.isEmpty() || "all".equals(q.s("type")) || x.s("id").equals(id)) {
                    x.put("seen", "1");
                    n++;
                }
            }
            return o("msg", "success", "success", 1, "status", "1", "updated", n);
        });
        r.on("updated", q -> {
            Rec me = s.me(q);
            long t = newest(s, me, "post", "event"), v = newest(s, me, "video");
            return o("timeline_updated", "" + (t > since(q.s("timeline_date"))), "videos_updated", "" + (v > since(q.s("videos_date"))));
        });
        r.on("current_user_following_count", q -> {
            Rec me = s.me(q);
            return o("success", 1, "msg", "success", "count", me.l("following").size(),
                    "post_count", s.where("posts", p -> p.s("user_id").equals(me.s("id"))).size());
        });
        r.on("download_video_from_tiktok", q -> {
            s.me(q);
            q.req("video_url");
            return o("msg", "This video can't be fetched from here", "link", "", "video_link", "");
        });
    }

    static long newest(Store s, Rec me, String... types) {
        return Views.visiblePosts(s, me, types).stream().mapToLong(p -> p.i("created")).max().orElse(0);
    }

    /** A date (yyyy-MM-dd HH:mm:ss) or epoch seconds as epoch seconds; 0 when absent. */
    static long since(String v) {
        if (v == null || v.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime() / 1000;
            } catch (java.text.ParseException x) {
                return 0;
            }
        }
    }
}
