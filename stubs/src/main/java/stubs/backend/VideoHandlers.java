/*
 * Registers Router handlers for video lists, video detail, comments, click and play recording,
 * hidden-post counts and stories. Every handler first gets the viewer from the Store and answers
 * with maps built by o and l. The helpers above register shape posts and users into those maps.
 */
package stubs.backend;

import stubs.backend.Store.Rec;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.Json.l;
import static stubs.backend.Json.o;

/** Videos (lists, details, comments, plays) and stories. */
final class VideoHandlers {

    private VideoHandlers() {
    }

    static Map<String, Object> storyUser(Store s, Rec u) {
        return o("wp_user_id", u.s("id"), "user_name", u.s("username"), "display_name", u.s("name"),
                "cover_photo", s.url(u.s("cover")), "profile_photo", s.photo(u));
    }

    /** A story post with its attachments; the story screens like and share an item by its id, the post's. */
    static Map<String, Object> story(Store s, Rec p) {
        List<Object> media = Views.medias(s, p).stream().map(x -> {
            Map<String, Object> a = Req.cast(x);
            a.putAll(o("id", p.s("id"), "post_id", p.s("id"), "post_link", s.base + "/English/post/" + p.id(), "feeling", p.s("feeling"),
                    "message_feeling", p.s("feeling"), "feed_location", p.s("location")));
            return a;
        }).collect(Collectors.toList());
        return o("post_id", p.s("id"), "post_title", p.s("title"), "post_content", p.s("content"),
                "post_date", Store.date(p), "attachment", media);
    }

    /** A video as the video screens read it: follow_status "Unfollow" while the viewer does not follow its author. */
    static Map<String, Object> video(Store s, Rec p, Rec me) {
        Map<String, Object> m = Views.post(s, p, me);
        m.put("follow_status", me.has("following", p.get("user_id")) ? "Follow" : "Unfollow");
        return m;
    }

    static List<Rec> stories(Store s, Rec me, Rec u) {
        return Views.visiblePosts(s, me, "story").stream().filter(p -> p.s("user_id").equals(u.s("id")))
                .collect(Collectors.toList());
    }

    static void register(Router r, Store s) {
        r.on("videos2", q -> {
            Rec me = s.viewer(q);
            List<Rec> vs = Views.visiblePosts(s, me, "video");
            if (q.s("specfic_post") != null) {
                String id = q.s("specfic_post");
                vs.sort((a, b) -> Boolean.compare(b.s("id").equals(id), a.s("id").equals(id)));
            }
            if ("1".equals(q.s("only_followed_users"))) {
                vs.removeIf(p -> !me.has("following", p.get("user_id")) && !me.has("connections", p.get("user_id")));
            }
            List<Object> data = Views.page(vs, q.i("pageNum", 1), 10).stream().map(p -> video(s, p, me))
                    .collect(Collectors.toList());
            return o("msg", data.isEmpty() ? "No videos found" : "success", "success", 1, "data", data,
                    "count", "" + vs.size());
        });
        r.on("video_detail", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("video_id"));
            p.addTo("viewers", me.id());
            return o("msg", "success", "data", video(s, p, me));
        });
        r.on("get_video_comments", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("post_id"));
            String parent = q.s("comment_id");
            List<Object> list = parent == null ? Views.comments(s, p, me, 0)
                    : l(Views.comment(s, s.need("comments", parent), me));
            return o("msg", "success", "comments", list, "comments_count", "" + Views.countComments(s, p));
        });
        r.on("record_video_clicked,record_video_play_progress", q -> {
            Rec me = s.me(q);
            Rec p = s.need("posts", q.req("post_id"));
            if (q.s("action").endsWith("clicked")) {
                p.put("clicks", p.i("clicks") + 1);
            } else {
                s.add("plays", new Rec().with("user_id", me.id(), "post_id", p.id(), "duration", q.s("duration", "0"),
                        "played", q.s("played", "0")));
            }
            p.addTo("viewers", me.id());
            return o("msg", "success", "link", "", "video_link", "");
        });
        r.on("hide_posts_count", q -> {
            Rec me = s.me(q);
            return o("success", true, "msg", "success", "count", "" + me.l("hidden_posts").size());
        });
        r.on("unhide_from_timeline", q -> {
            Rec me = s.me(q);
            int n = me.l("hidden_posts").size();
            me.l("hidden_posts").clear();
            return o("success", true, "msg", n + " posts shown again", "count", "0");
        });
        r.on("get_story_user_list", q -> {
            Rec me = s.viewer(q);
            List<Object> users = s.where("users", u -> !stories(s, me, u).isEmpty()).stream()
                    .sorted((a, b) -> Boolean.compare(b.id() == me.id(), a.id() == me.id()))
                    .map(u -> storyUser(s, u)).collect(Collectors.toList());
            return o("msg", "success", "success", users.isEmpty() ? 0 : 1, "data", users);
        });
        r.on("get_story_details", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("story_wp_user_id"));
            List<Object> items = stories(s, me, u).stream().flatMap(p -> ((List<?>) story(s, p).get("attachment")).stream())
                    .collect(Collectors.toList());
            return o("msg", "success", "success", 1, "data", o("user_detail", storyUser(s, u), "attachment", items));
        });
        r.on("get_user_all_story", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("story_wp_user_id"));
            return o("msg", "success", "success", 1, "data", o("user_detail", storyUser(s, u),
                    "post_data", stories(s, me, u).stream().map(p -> story(s, p)).collect(Collectors.toList())));
        });
        r.on("get_story_feed_id_wise_attachment", q -> {
            s.me(q);
            Rec p = s.need("posts", q.req("feed_id"));
            Rec u = s.get("users", p.get("user_id"));
            return o("msg", "success", "success", 1, "data", o("user_detail", u == null ? o() : storyUser(s, u),
                    "post_data", story(s, p)));
        });
    }
}
