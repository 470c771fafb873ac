package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.Json.o;

/** Chats: members with their last message, the messages of one chat, sending, deleting, counts. */
final class ChatHandlers {

    private ChatHandlers() {
    }

    static boolean between(Rec m, Rec a, Rec b) {
        return m.s("from").equals(a.s("id")) && m.s("to").equals(b.s("id"))
                || m.s("from").equals(b.s("id")) && m.s("to").equals(a.s("id"));
    }

    /** A message as the chat screens read it: member_userid is the sender, type is empty for text. */
    static Map<String, Object> message(Store s, Rec m) {
        Rec from = s.get("users", m.get("from"));
        String file = m.s("file");
        return o("chat_message_id", m.s("id"), "id", m.s("id"), "member_userid", m.s("from"), "wp_user_id", m.s("from"),
                "uname", from == null ? "" : from.s("name"), "photo", from == null ? "" : s.photo(from),
                "message", file.isEmpty() ? m.s("msg") : s.url(file), "string", m.s("msg"), "date", Store.date(m),
                "type", file.isEmpty() ? "" : Store.isVideo(file) ? "video" : "image", "unread", "1".equals(m.s("read")) ? "0" : "1",
                "profile_status", m.s("profile_status").isEmpty() ? "0" : m.s("profile_status"));
    }

    /** May me write to u? Blocks and u's chat setting decide. */
    static boolean mayChat(Rec me, Rec u) {
        Object who = ProfileHandlers.privacy(u).get("who_can_chat_status");
        return !u.has("blocked", me.id()) && !me.has("blocked", u.id())
                && (!"your_connections".equals(who) || u.has("connections", me.id())) && !"only_you".equals(who);
    }

    static Map<String, Object> send(Store s, Rec me, Rec u, String text, String file, String status) {
        if (!mayChat(me, u)) {
            return o("status", false, "block", true, "msg", u.s("name") + " can't receive your messages");
        }
        Rec m = s.add("messages", new Rec().with("from", me.id(), "to", u.id(), "msg", text, "file", file, "read", "0",
                "profile_status", status));
        return o("status", true, "block", false, "msg", file.isEmpty() ? "Successfully" : "Successfully send",
                "messages", message(s, m), "data", o("status", "1", "attachment", file.isEmpty() ? "" : s.url(file),
                        "user_detail", VideoHandlers.storyUser(s, me)));
    }

    static void register(Router r, Store s) {
        r.on("chatmember", q -> {
            Rec me = s.viewer(q);
            Map<String, Rec> last = new LinkedHashMap<>();
            s.where("messages", m -> m.s("from").equals(me.s("id")) || m.s("to").equals(me.s("id"))).stream()
                    .sorted(Comparator.comparingLong((Rec m) -> m.i("created")).thenComparingInt(Rec::id).reversed())
                    .forEach(m -> last.putIfAbsent(m.s("from").equals(me.s("id")) ? m.s("to") : m.s("from"), m));
            List<Object> members = new ArrayList<>();
            last.forEach((id, m) -> {
                Rec u = s.get("users", id);
                if (u != null && !me.has("blocked", u.id())) {
                    Map<String, Object> x = Views.user(s, u, me);
                    long unread = s.where("messages", y -> y.s("from").equals(id) && y.s("to").equals(me.s("id"))
                            && !"1".equals(y.s("read"))).size();
                    x.putAll(o("last_message", m.s("file").isEmpty() ? m.s("msg") : "Attachment",
                            "last_message_date", Store.date(m), "unread", "" + unread,
                            "online", "1".equals(u.s("online")) ? "1" : "0"));
                    members.add(x);
                }
            });
            // ChatFragment pages from pageNum 0, ten members a page; the lists that send no pageNum get them all.
            return o("msg", members.isEmpty() ? "No chats yet" : "success",
                    "chatmembers", q.s("pageNum") == null ? members : Views.page(members, q.i("pageNum", 0) + 1, 10));
        });
        r.on("chatmessage", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("member_userid"));
            List<Rec> ms = s.where("messages", m -> between(m, me, u));
            ms.sort(Comparator.comparingLong((Rec m) -> m.i("created")).thenComparingInt(Rec::id));
            List<Object> out = ms.stream().map(m -> message(s, m)).collect(Collectors.toList());
            ms.stream().filter(m -> m.s("to").equals(me.s("id"))).forEach(m -> m.put("read", "1"));
            return o("msg", "success", "block", !mayChat(me, u), "wp_user_id", u.s("id"),
                    "connection_list_status", ProfileHandlers.privacy(u).get("connection_list_status"), "messages", out);
        });
        r.on("sendmessage", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("member_userid"));
            return send(s, me, u, q.req("msg"), "", q.s("profile_status", "0"));
        });
        r.on("sendattachment", q -> {
            Rec me = s.me(q);
            Rec u = s.needUser(q.req("member_userid"));
            if (q.file() == null) {
                throw new ApiError(400, "file is required");
            }
            return send(s, me, u, "", s.save(q.file()), "0");
        });
        r.on("delete_message", q -> {
            Rec me = s.me(q);
            Rec m = s.need("messages", q.req("feed_id"));
            if (!m.s("from").equals(me.s("id"))) {
                throw new ApiError(403, "You can only delete your own messages");
            }
            s.all("messages").remove(m);
            return o("success", "1", "status", 1, "msg", "Message deleted", "message", "Message deleted");
        });
        r.on("unread_messages_count", q -> {
            Rec me = s.me(q);
            List<Rec> unread = s.where("messages", m -> m.s("to").equals(me.s("id")) && !"1".equals(m.s("read")));
            return o("msg", "success", "no_of_messages", "" + unread.size(),
                    "no_of_users", "" + unread.stream().map(m -> m.s("from")).distinct().count());
        });
        r.on("search_message_user", q -> {
            Rec me = s.me(q);
            String kw = q.req("keyword").toLowerCase();
            List<Object> msgs = s.where("messages", m -> (m.s("from").equals(me.s("id")) || m.s("to").equals(me.s("id")))
                    && m.s("msg").toLowerCase().contains(kw)).stream().map(m -> {
                        Map<String, Object> x = message(s, m);
                        Rec other = s.get("users", m.s("from").equals(me.s("id")) ? m.get("to") : m.get("from"));
                        x.putAll(o("username", other == null ? "" : other.s("username"), "userid", other == null ? "" : other.s("id"),
                                "name", other == null ? "" : other.s("name")));
                        return x;
                    }).collect(Collectors.toList());
            List<Object> users = Views.users(s, s.where("users", u -> u.id() != me.id()
                    && (u.s("name") + " " + u.s("username")).toLowerCase().contains(kw)), me);
            return o("msg", "success", "msgResults", msgs, "userResults", users);
        });
    }
}
