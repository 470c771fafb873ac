/*
 * Builds the maps the backend answers with for users, posts, comments, attachments and report
 * actions, reading records through Store and repeating many values under several keys. post embeds
 * its author's user map, copies some of its keys, and adds the meta block, attachment list and
 * comment tree. comment nests replies one level only, since only top-level comments gather
 * children. With a null viewer, user maps leave out the connection fields, and the liked flags of
 * posts and comments read "0". visiblePosts sorts newest first, breaking ties by the higher id,
 * and page cuts one 1-based page, giving an empty list past the end.
 */
package stubs.backend;

import stubs.backend.Store.Rec;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.Json.o;

/**
 * How stored records look in answers. Each view carries the names that the app's models read for
 * that kind of record, so one view serves every answer that lists it.
 */
final class Views {

    private Views() {
    }

    /** A user as lists and profiles show one, seen by viewer (may be null). */
    static Map<String, Object> user(Store s, Rec u, Rec viewer) {
        String photo = s.photo(u), id = u.s("id");
        Map<String, Object> m = o("id", id, "ID", id, "user_id", id, "userid", id, "wp_user_id", id,
                "wp_user_ID", id, "wp_id", id, "wpuserid", id,
                "username", u.s("username"), "user_name", u.s("username"), "user_login", u.s("username"),
                "uname", u.s("username"), "name", u.s("name"), "display_name", u.s("name"),
                "displayname", u.s("name"), "email", u.s("email"),
                "photo", photo, "avatar", photo, "avatar_url", photo, "avator", photo, "profile_pic", photo,
                "profile_photo", photo, "profile_image", photo, "profile_img", photo, "user_photo", photo, "profile", photo,
                "img", photo, "image", photo, "cover_photo", s.url(u.s("cover")),
                "gender", u.s("gender"), "age", age(u), "date_of_birth", u.s("dob"),
                "current_city", u.s("current_city"), "hometown", u.s("hometown"), "home_town", u.s("hometown"),
                "country", u.s("country"), "region", u.s("region"), "timezone", u.s("timezone"),
                "language", u.s("language"), "religion", u.s("religion"), "marital_status", u.s("marital_status"),
                "description", u.s("description"), "bio", u.s("description"), "about", u.s("description"),
                "job", u.s("job"), "profession", u.s("job"), "school", u.s("school"), "edu_level", u.s("edu_level"),
                "role", u.s("role"), "user_role", u.s("role"), "role_type", u.s("role"),
                "lat", u.d("lat"), "lng", u.d("lng"), "coordiantes", u.s("lat") + "," + u.s("lng"),
                "timeline_url", s.base + "/English/user/" + u.s("username"),
                "rating", rating(s, u), "verification_status", "1".equals(u.s("verified")) ? "Verified" : "Not verified", "online", u.s("online"),
                "last_activity", Store.date(u.i("last_seen"), "yyyy-MM-dd HH:mm:ss"));
        if (viewer != null) {
            int mutual = mutual(u, viewer);
            m.putAll(o("mutual_friends", mutual, "mutual_friends_count", mutual, "mutualcount", mutual,
                    "mut_friends_count", mutual, "connect_status", connectStatus(u, viewer),
                    "connection_status", connectStatus(u, viewer), "flag", flag(u, viewer),
                    "follow_status", viewer.has("following", u.id()) ? 1 : 0,
                    "followed", viewer.has("following", u.id()) ? "yes" : "no"));
        }
        return m;
    }

    static List<Object> users(Store s, List<Rec> us, Rec viewer) {
        return us.stream().map(u -> user(s, u, viewer)).collect(Collectors.toList());
    }

    /** Connection flag of u seen by viewer: 0 none, 1 connected, 2 sent, 3 received, 4 blocked. */
    static String flag(Rec u, Rec viewer) {
        return viewer.has("blocked", u.id()) ? "4" : viewer.has("connections", u.id()) ? "1"
                : u.has("requests_in", viewer.id()) ? "2" : viewer.has("requests_in", u.id()) ? "3" : "0";
    }

    static String connectStatus(Rec u, Rec viewer) {
        return new String[]{"unconnected", "connected", "sent", "received", "blocked"}[Integer.parseInt(flag(u, viewer))];
    }

    static int mutual(Rec a, Rec b) {
        List<String> x = new ArrayList<>(a.ls("connections"));
        x.retainAll(b.ls("connections"));
        return x.size();
    }

    static String age(Rec u) {
        try {
            return "" + Period.between(LocalDate.parse(u.s("dob")), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Average star rating of the reviews of u, one decimal. */
    static String rating(Store s, Rec u) {
        return String.format(java.util.Locale.US, "%.1f", s.where("reviews", r -> r.s("to").equals(u.s("id")))
                .stream().mapToInt(r -> r.i("rating")).average().orElse(0));
    }

    /** An attachment of a post or message. */
    static Map<String, Object> media(Store s, Object name, int id) {
        String n = String.valueOf(name), url = s.url(n);
        String type = Store.isVideo(n) ? "video" : "image";
        return o("id", "" + id, "ID", "" + id, "attachment_id", "" + id, "aid", "" + id, "url", url,
                "type", type, "thumbnail", url, "video_thumbnail", url, "image", url, "views", "0");
    }

    static List<Object> medias(Store s, Rec p) {
        List<Object> out = new ArrayList<>();
        List<Object> names = p.l("media");
        for (int i = 0; i < names.size(); i++) {
            out.add(media(s, names.get(i), p.id() * 100 + i));
        }
        return out;
    }

    /** A post (feed post, video, story or event) as feeds, timelines and details list it. */
    static Map<String, Object> post(Store s, Rec p, Rec viewer) {
        Rec a = s.get("users", p.get("user_id"));
        Map<String, Object> au = a == null ? o() : user(s, a, viewer);
        List<Object> media = medias(s, p);
        String first = media.isEmpty() ? "" : String.valueOf(((Map<?, ?>) media.get(0)).get("url"));
        boolean video = !media.isEmpty() && "video".equals(((Map<?, ?>) media.get(0)).get("type"));
        String liked = viewer != null && p.has("likes", viewer.id()) ? "1" : "0";
        String content = p.s("content"), link = s.base + "/English/post/" + p.id();
        List<Object> comments = comments(s, p, viewer, 0);
        Map<String, Object> meta = meta(s, p, viewer);
        Map<String, Object> m = o("ID", p.s("id"), "id", p.s("id"), "post_id", p.s("id"), "feed_id", p.s("id"),
                "post_title", p.s("title"), "post_content", content,
                "post_content_short", content.length() > 120 ? content.substring(0, 120) : content,
                "post_type", p.s("type"), "post_link", link, "short_post_link", link, "post_date", Store.date(p),
                "postDate", Store.date(p), "created_at_text", Store.ago(p), "time_ago", Store.ago(p),
                "post_author", p.s("user_id"), "author_id", p.s("user_id"), "user_id", p.s("user_id"),
                "post_author_name", au.get("name"), "post_author_rating", Double.parseDouble(a == null ? "0" : rating(s, a)),
                "like_count", "" + p.l("likes").size(), "liked", liked, "comment_count", countComments(s, p),
                "share_count", p.i("shares"), "views", p.l("viewers").size() + p.i("views"),
                "location", p.s("location"), "feeling", p.s("feeling"), "message_feeling", p.s("feeling"),
                "tour_id", p.s("tour_id"), "feed_tour_type", p.i("tour_id") > 0 ? 1 : 0,
                "pin_status", a != null && a.s("pinned").equals(p.s("id")) ? "1" : "0",
                "notification_status", viewer != null && p.has("notify", viewer.id()) ? "1" : "0",
                "is_seller", a != null && a.s("role").startsWith("Service") ? "1" : "0",
                "followers", "" + (a == null ? 0 : followers(s, a).size()), "comments", comments, "meta", meta,
                "attachment", media, "attachments", media, "attachment_url", first, "url", first,
                "watermark_video_link", video ? first : "");
        List<Object> likers = p.l("likes");
        Rec lastLiker = likers.isEmpty() ? null : s.get("users", likers.get(likers.size() - 1));
        m.put("liker_name", lastLiker == null ? "" : lastLiker.s("name"));
        m.put("liker_profile_image", lastLiker == null ? "" : s.photo(lastLiker));
        for (String k : new String[]{"avatar", "name", "display_name", "user_login", "user_name", "username",
                "profile_pic", "profile_photo", "follow_status"}) {
            m.put(k, au.get(k));
        }
        m.putAll(o("event_name", p.s("title"), "event_type", p.s("event_type"), "event_location", p.s("location"),
                "event_tour_package", p.s("tour_id"), "start_date", p.s("start_date"), "end_date", p.s("end_date"),
                "going_count", "" + p.l("going").size(),
                "going_status", viewer != null && p.has("going", viewer.id()) ? "1" : "0",
                "event_invited_people", p.l("invited"), "tour_img", first, "location_img", first));
        return m;
    }

    /** The meta block of a post (or an empty one for null): media, tour, event and looking-for details. */
    static Map<String, Object> meta(Store s, Rec p, Rec viewer) {
        Rec x = p == null ? new Rec() : p;
        List<Object> media = p == null ? new ArrayList<>() : medias(s, p);
        String first = media.isEmpty() ? "" : String.valueOf(((Map<?, ?>) media.get(0)).get("url"));
        boolean video = !media.isEmpty() && "video".equals(((Map<?, ?>) media.get(0)).get("type"));
        Rec tour = s.get("tours", x.get("tour_id"));
        String tourImg = tour == null ? "" : s.url(tour.s("image")), going = "" + x.l("going").size();
        String goingStatus = viewer != null && x.has("going", viewer.id()) ? "1" : "0";
        return o("size", media.size(), "pageNum", 1, "page_num", 1, "post_image", first,
                "attachment_url", first, "video_thumbnail_url", video ? first : "", "videoThumbnailUrl", video,
                "thumbnail", first, "lookingfriendValue", x.s("looking_for"), "lookingfriend_value", x.s("looking_for"),
                "tourPost", x.s("tour_id"), "tour_post", x.s("tour_id"), "tour_post_id", x.s("tour_id"),
                "tourTitle", tour == null ? "" : tour.s("title"), "tour_title", tour == null ? "" : tour.s("title"),
                "tourImg", tourImg, "tour_img", tourImg, "location", x.s("location"),
                "like_count", "" + x.l("likes").size(), "liked", viewer != null && x.has("likes", viewer.id()) ? "1" : "0",
                "eventName", x.s("title"), "event_name", x.s("title"), "eventLocation", x.s("location"),
                "event_location", x.s("location"), "eventTourPackage", x.s("tour_id"), "event_tour_package", x.s("tour_id"),
                "startDate", x.s("start_date"), "start_date", x.s("start_date"), "goingCount", going, "going_count", going,
                "goingStatus", goingStatus, "going_status", goingStatus, "travplan_id", x.s("plan_id"),
                "attachments", media, "attachment_url_new", media);
    }

    /** The answer of the record and report actions: the message and who the signed-in user is. */
    static Map<String, Object> report(Store s, Rec me, String msg) {
        return o("msg", msg, "message", msg, "success", 1, "status", "1", "count", "0", "lat", me.d("lat"),
                "lng", me.d("lng"), "short_name", me.s("username"), "profile_img", s.photo(me),
                "wp_user_id", me.s("id"));
    }

    static int countComments(Store s, Rec p) {
        return s.where("comments", c -> c.s("post_id").equals(p.s("id"))).size();
    }

    /** The comments of a post under parent (0 for top level), each with its replies. */
    static List<Object> comments(Store s, Rec p, Rec viewer, int parent) {
        return s.where("comments", c -> c.s("post_id").equals(p.s("id")) && c.i("parent") == parent).stream()
                .map(c -> comment(s, c, viewer)).collect(Collectors.toList());
    }

    static Map<String, Object> comment(Store s, Rec c, Rec viewer) {
        Rec u = s.get("users", c.get("user_id"));
        Rec replied = s.get("users", c.get("replied_to"));
        String photo = u == null ? "" : s.photo(u);
        List<Object> children = c.i("parent") == 0 ? s.where("comments", x -> x.i("parent") == c.id()).stream()
                .map(x -> comment(s, x, viewer)).collect(Collectors.toList()) : new ArrayList<>();
        return o("id", c.s("id"), "ID", c.s("id"), "comment_id", c.s("id"), "feed_id", c.s("post_id"),
                "post_id", c.s("post_id"), "comment", c.s("comment"), "user_id", c.s("user_id"),
                "user_login", u == null ? "" : u.s("username"), "user_name", u == null ? "" : u.s("username"),
                "display_name", u == null ? "" : u.s("name"), "avatar_url", photo, "avatar", photo,
                "liked", viewer != null && c.has("likes", viewer.id()) ? "1" : "0",
                "liked_count", "" + c.l("likes").size(), "disliked_count", "" + c.l("dislikes").size(),
                "comments_like_count", "" + c.l("likes").size(), "reply_comments_like_count", "" + c.l("likes").size(),
                "time_ago", Store.ago(c), "ttime", Store.date(c), "parent", c.s("parent"), "status", 1,
                "replied_to", c.s("replied_to"), "replied_user_name", replied == null ? "" : replied.s("name"),
                "subcomments_count", "" + children.size(), "child_comments", children, "sub_comment", children,
                "reply_commment", children);
    }

    /** The users who follow u. */
    static List<Rec> followers(Store s, Rec u) {
        return s.where("users", x -> x.has("following", u.id()));
    }

    /** Posts of the given types the viewer may see, newest first. */
    static List<Rec> visiblePosts(Store s, Rec viewer, String... types) {
        List<String> t = List.of(types);
        return s.where("posts", p -> t.contains(p.s("type")) && (viewer == null
                || !viewer.has("hidden_posts", p.id()) && !viewer.has("blocked", p.get("user_id"))))
                .stream().sorted(Comparator.comparingLong((Rec p) -> p.i("created")).reversed()
                        .thenComparing(Comparator.comparingInt(Rec::id).reversed()))
                .collect(Collectors.toList());
    }

    /** One page (1-based, size n) of a list. */
    static <T> List<T> page(List<T> all, int page, int n) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * n);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }
}
