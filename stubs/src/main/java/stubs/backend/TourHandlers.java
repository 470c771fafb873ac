/*
 * Registers tour action handlers on a Router. Most of them resolve the signed-in user through
 * Store.me and find the tour by booking code or id through tourParam. They read or change the
 * store's tours, bookings, transactions and posts tables and shape answers with tour, agent and
 * prices. coins serves four actions and moves coins between users only for wallet_transactions.
 */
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

/**
 * Tours and their sellers: lists, search, likes, details, bookings and payments, orders, customers
 * and agents, vouchers, coins and currencies, boosts, and the cars URL.
 */
final class TourHandlers {

    private TourHandlers() {
    }

    /** 0 liked, 1 disliked, -1 neither, as the tour detail screens read it; the tour list reads 2 for neither. */
    static int likeState(Rec t, Rec me) {
        return me == null ? -1 : t.has("likes", me.id()) ? 0 : t.has("dislikes", me.id()) ? 1 : -1;
    }

    static double rate(Store s, String code) {
        Rec r = s.first("rates", x -> x.s("code").equalsIgnoreCase(code));
        return r == null ? 1 : r.d("rate");
    }

    static Map<String, Object> tour(Store s, Rec t, Rec me, String currency) {
        Rec seller = s.get("users", t.get("seller_id"));
        String img = s.url(t.s("image")), link = s.base + "/English/tour-details/?bookingcode=" + t.s("bookingcode");
        String cost = String.format(java.util.Locale.US, "%.2f", t.d("price") * rate(s, currency) / rate(s, t.s("currency")));
        return o("post_id", t.s("id"), "ID", t.s("id"), "id", t.s("id"), "tour_id", t.s("id"), "post_title", t.s("title"),
                "location", t.s("location"), "image", img, "tour_img", img, "cost", cost + " " + currency.toUpperCase(),
                "price", cost, "currency", currency.toUpperCase(), "days", t.s("days"),
                "seller", seller == null ? "" : seller.s("name"), "seller_id", t.s("seller_id"), "post_link", link,
                "tour_post_link", link, "bookingcode", t.s("bookingcode"), "like_dislike", likeState(t, me) == -1 ? 2 : likeState(t, me),
                "share", t.i("shares"), "share_count", "" + t.i("shares"), "views", "" + t.i("views"),
                "views_count", "" + t.i("views"), "comments", "0", "comment_count", "0",
                "followers", "" + t.l("likes").size(), "follower_count", "" + t.l("likes").size());
    }

    static List<Object> tours(Store s, List<Rec> ts, Rec me, String currency) {
        return ts.stream().map(t -> tour(s, t, me, currency)).collect(Collectors.toList());
    }

    /** The tour packages a user sells, as the post and event forms offer them. */
    static List<Object> packages(Store s, Rec u) {
        return s.where("tours", t -> t.s("seller_id").equals(u.s("id"))).stream()
                .map(t -> o("ID", t.s("id"), "tour_id", t.s("id"), "post_title", t.s("title"))).collect(Collectors.toList());
    }

    static Map<String, Object> agent(Store s, Rec u, Rec me) {
        Map<String, Object> m = Views.user(s, u, me);
        m.putAll(o("agent_name", u.s("name"), "verified", "1".equals(u.s("verified")), "ratting", (int) Double.parseDouble(Views.rating(s, u)),
                "review", s.where("reviews", r -> r.s("to").equals(u.s("id"))).size(),
                "commission_earned", "" + sales(s, u) / 10, "total_sales_earned", sales(s, u), "access", "1", "msg", "success"));
        return m;
    }

    static double sales(Store s, Rec seller) {
        return s.where("bookings", b -> {
            Rec t = s.get("tours", b.get("tour_id"));
            return t != null && t.s("seller_id").equals(seller.s("id"));
        }).stream().mapToDouble(b -> b.d("amount")).sum();
    }

    /** Price lines of a tour: the package, tax and the total after a voucher discount. */
    static List<Object> prices(Rec t, double discount) {
        double net = t.d("price"), tax = Math.round(net * 0.1 * 100) / 100.0, total = net + tax - discount;
        return l(o("name", "Package", "price", fmt(net), "total_price", fmt(net), "one_night_price", fmt(net / Math.max(1, t.i("days")))),
                o("name", "Tax", "price", fmt(tax), "total_price", fmt(tax)),
                o("name", "Total", "price", fmt(total), "total_price", fmt(total), "net_price", fmt(net), "tax", fmt(tax),
                        "discount", (int) discount, "after_discount", fmt(total)));
    }

    static String fmt(double d) {
        return String.format(java.util.Locale.US, "%.2f", d);
    }

    /** The tour a request names; the tour screens send its booking code or its id as tour_id. */
    static Rec tourParam(Store s, Req q) {
        String id = q.s("tour_id") != null ? q.req("tour_id") : q.req("sc_tour_id");
        Rec byCode = s.first("tours", x -> x.s("bookingcode").equalsIgnoreCase(id));
        return byCode != null ? byCode : s.need("tours", id);
    }

    static void register(Router r, Store s) {
        r.on("tourlist,tour_search", q -> {
            Rec me = q.s("token") == null ? null : s.me(q);
            String kw = q.s("kw", "").toLowerCase(), cur = q.s("currency", "usd");
            List<Rec> ts = s.where("tours", t -> (t.s("title") + " " + t.s("location")).toLowerCase().contains(kw));
            String range = q.s("range", "");
            if (range.matches("\\d+(\\.\\d+)?-\\d+(\\.\\d+)?")) {
                double lo = Double.parseDouble(range.split("-")[0]), hi = Double.parseDouble(range.split("-")[1]);
                ts.removeIf(t -> t.d("price") < lo || t.d("price") > hi);
            }
            if (q.i("days", 0) > 0) {
                ts.removeIf(t -> t.i("days") > q.i("days", 0));
            }
            String order = q.s("price_order", q.s("popularity_order", q.s("duration_order", "")));
            Comparator<Rec> c = q.s("popularity_order") != null ? Comparator.comparingInt((Rec t) -> t.l("likes").size() + t.i("views"))
                    : q.s("duration_order") != null ? Comparator.comparingInt((Rec t) -> t.i("days"))
                    : Comparator.comparingDouble((Rec t) -> t.d("price"));
            ts.sort("htl".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order) ? c.reversed() : c);
            List<Object> data = tours(s, ts, me, cur);
            return o("msg", data.isEmpty() ? "No tours found" : "success", "success", 1, "data", data);
        });
        r.on("tour_like_api", q -> {
            Rec me = s.me(q);
            Rec t = tourParam(s, q);
            String type = q.s("type", q.s("sc_type", "0"));
            boolean dislike = "1".equals(type) || "dislike".equalsIgnoreCase(type);
            boolean on = t.toggle(dislike ? "dislikes" : "likes", me.id());
            if (on) {
                t.removeFrom(dislike ? "likes" : "dislikes", me.id());
            }
            return o("msg", "success", "success", 1, "you_like_dislike", likeState(t, me), "like", "" + t.l("likes").size(),
                    "dislike", "" + t.l("dislikes").size(), "grand_total", l(),
                    "data", tours(s, ProfileHandlers.liked(s, me), me, "usd"));
        });
        r.on("booking_tour_details,booking_code_details", q -> {
            Rec me = s.me(q);
            // The tour screens send a tour's booking code or its id as tour_id.
            String code = q.s("bookingcode") != null ? q.s("bookingcode") : q.s("tour_id", "");
            Rec byCode = s.first("tours", x -> x.s("bookingcode").equalsIgnoreCase(code));
            Rec t = byCode == null && q.s("bookingcode") == null ? tourParam(s, q) : byCode;
            if (t == null) {
                throw new ApiError(404, "No tour found with booking code " + q.s("bookingcode"));
            }
            t.put("views", t.i("views") + 1);
            Rec seller = s.get("users", t.get("seller_id"));
            List<Object> prices = prices(t, 0);
            Map<String, Object> day = o("name", t.s("title"), "area", t.s("location"), "date_time", Store.date(Store.now(), "yyyy-MM-dd"),
                    "start_date", "", "end_date", "", "img", l(s.url(t.s("image"))), "night ", t.i("days"), "night", t.i("days"),
                    "person", "1", "quantity", "1", "regionid", t.s("location"), "room_type", "Standard", "total_price", prices);
            Map<String, Object> m = tour(s, t, me, "usd");
            m.putAll(o("msg", "success", "package_name", t.s("title"), "package_img", s.url(t.s("image")),
                    "tour_content", t.s("content"), "ltinerary_details", t.s("content"), "like", "" + t.l("likes").size(),
                    "dislike", "" + t.l("dislikes").size(), "viewers", "" + t.i("views"), "short_link", m.get("post_link"),
                    "you_like_dislike", likeState(t, me), "user_id", t.s("seller_id"),
                    "agentdetail", seller == null ? o() : agent(s, seller, me), "total_price", prices,
                    "overview", t.l("overview").stream().map(n -> o("name", n, "img", l(s.url(t.s("image"))))).collect(Collectors.toList()),
                    "all_detail", l(o("data", l(day), "facilityName", "Transfers", "facility_total_price", l(o("name", "Transfers", "total_price", "0.00")))),
                    "grand_total", l(prices.get(2))));
            return m;
        });
        r.on("agentbioinfo", q -> {
            Rec me = s.me(q);
            return agent(s, s.needUser(q.req("agent_name")), me);
        });
        r.on("agentlist", q -> {
            Rec me = s.me(q);
            String kw = q.s("kw", "").toLowerCase();
            List<Rec> booked = s.where("bookings", b -> b.s("user_id").equals(me.s("id"))).stream()
                    .map(b -> s.get("tours", b.get("tour_id"))).filter(t -> t != null)
                    .map(t -> s.get("users", t.get("seller_id"))).filter(u -> u != null).distinct().collect(Collectors.toList());
            List<Rec> agents = s.where("users", u -> u.s("role").startsWith("Service") && u.id() != me.id()
                    && u.s("name").toLowerCase().contains(kw));
            agents.sort(Comparator.comparing(u -> !booked.contains(u)));
            return o("msg", "success", "agentlist", agents.stream().map(u -> agent(s, u, me)).collect(Collectors.toList()));
        });
        r.on("customerlist", q -> {
            Rec me = s.me(q);
            String kw = q.s("kw", "").toLowerCase();
            List<Rec> cs = s.where("bookings", b -> {
                Rec t = s.get("tours", b.get("tour_id"));
                return t != null && t.s("seller_id").equals(me.s("id"));
            }).stream().map(b -> s.get("users", b.get("user_id"))).filter(u -> u != null && u.s("name").toLowerCase().contains(kw))
                    .distinct().collect(Collectors.toList());
            return o("msg", "success", "customer_lists", Views.users(s, cs, me));
        });
        r.on("confirm_payment", q -> {
            Rec me = s.me(q);
            Rec t = tourParam(s, q);
            Rec b = new Rec().with("tour_id", t.id(), "user_id", me.id(), "amount", Double.parseDouble(fmt(t.d("price") * 1.1)),
                    "status", "paid", "code", t.s("bookingcode") + "-" + (s.all("bookings").size() + 1));
            for (String f : new String[]{"first_name", "last_name", "address", "zip", "city", "state", "country", "email",
                "phone_number", "flight_number", "hotel", "air_name", "air_depart_name", "arival_time", "depart_time",
                "t_first_name", "t_last_name", "passport_number", "passport_country", "t_phone_number", "t_date_of_birth",
                "t_passport_email"}) {
                b.put(f, q.s(f, ""));
            }
            if (b.s("first_name").isEmpty() || b.s("email").isEmpty()) {
                throw new ApiError(400, "first_name and email are required");
            }
            s.add("bookings", b);
            FeedHandlers.notify(s, s.get("users", t.get("seller_id")), me, "booking", me.s("name") + " booked " + t.s("title"), null);
            return o("msg", "Payment Confirmed successfully", "success", 1, "booking_id", b.s("id"), "bookingcode", b.s("code"),
                    "grand_total", l(prices(t, 0).get(2)));
        });
        r.on("confirm_payment_order_detail", q -> {
            Rec me = s.me(q);
            Rec t = tourParam(s, q);
            Rec b = s.first("bookings", x -> x.s("tour_id").equals(t.s("id")) && x.s("user_id").equals(me.s("id")));
            return o("msg", "payment Order Detail Found", "data", o("tour_id", t.s("id"),
                    "start_date", b == null ? "" : b.s("start_date"), "end_date", b == null ? "" : b.s("end_date"),
                    "number_of_adult", b == null ? "1" : "" + Math.max(1, b.i("adults")), "number_of_child", "0",
                    "number_of_room", "1", "number_of_extra_bed", "0", "addnightroom", "0", "total", prices(t, 0)));
        });
        r.on("get_braintree_client_token", q -> {
            Rec me = s.me(q);
            String tok = "sandbox_" + Store.token().substring(0, 16);
            me.put("client_token", tok);
            return o("msg", "success", "token", tok, "client_token", tok, "data", o("token", tok, "success", true));
        });
        r.on("checkout", q -> {
            Rec me = s.me(q);
            String nonce = q.req("nonce");
            double amount = q.d("amount", 0);
            if (amount <= 0) {
                throw new ApiError(400, "amount is required");
            }
            Rec tx = s.add("payments", new Rec().with("user_id", me.id(), "nonce", nonce, "amount", amount, "status", "submitted_for_settlement"));
            return o("msg", "success", "data", o("success", true, "transaction", o("id", "tx" + tx.s("id"),
                    "amount", fmt(amount), "status", tx.s("status"))));
        });
        r.on("orderlist", q -> {
            Rec me = s.me(q);
            List<Object> list = s.where("bookings", b -> b.s("user_id").equals(me.s("id"))).stream().map(b -> {
                Rec t = s.get("tours", b.get("tour_id"));
                Rec seller = t == null ? null : s.get("users", t.get("seller_id"));
                return o("id", b.s("id"), "agentname", seller == null ? "" : seller.s("name"),
                        "bookingcode", t == null ? "" : t.s("bookingcode"), "commission", fmt(b.d("amount") / 10),
                        "confirm_payment", "paid".equals(b.s("status")) ? b.s("status") : null, "invoice_link", s.base + "/English/invoice/" + b.s("id"),
                        "total_price", b.d("amount"), "tour_title", t == null ? "" : t.s("title"));
            }).collect(Collectors.toList());
            return o("msg", "success", "orderlist", list);
        });
        r.on("Report_tour", q -> {
            Rec me = s.me(q);
            Rec t = tourParam(s, q);
            s.add("reports", new Rec().with("from", me.id(), "tour_id", t.id(), "reason", q.req("report_msg")));
            return Views.report(s, me, "Tour reported");
        });
        r.on("suggested_page", q -> {
            Rec me = s.me(q);
            return o("msg", "success", "tourlike", tours(s, s.where("tours", t -> t.has("likes", me.id())), me, "usd"),
                    "tourunlike", tours(s, s.where("tours", t -> !t.has("likes", me.id())), me, "usd"));
        });
        r.on("suggested_sellers", q -> {
            Rec me = s.me(q);
            List<Rec> sellers = s.where("users", u -> u.s("role").startsWith("Service") && u.id() != me.id());
            return o("success", "1", "msg", "success",
                    "followlist", Views.users(s, sellers.stream().filter(u -> me.has("following", u.id())).collect(Collectors.toList()), me),
                    "unfollowlist", Views.users(s, sellers.stream().filter(u -> !me.has("following", u.id())).collect(Collectors.toList()), me));
        });
        r.on("get_tour_experience", q -> {
            Rec me = s.me(q);
            Rec u = ProfileHandlers.target(s, q, "user_id");
            List<Rec> bought = s.where("bookings", b -> b.s("user_id").equals(u.s("id"))).stream()
                    .map(b -> s.get("tours", b.get("tour_id"))).filter(t -> t != null).collect(Collectors.toList());
            return o("msg", "success", "tour_package_sale", tours(s, s.where("tours", t -> t.s("seller_id").equals(u.s("id"))), me, "usd"),
                    "tour_package_bought", tours(s, bought, me, "usd"));
        });
        r.on("buyer_to_seller_chat_check", q -> {
            Rec me = s.me(q);
            long n = s.where("messages", m -> m.s("from").equals(me.s("id"))).stream()
                    .map(m -> s.get("users", m.get("to"))).filter(u -> u != null && u.s("role").startsWith("Service")).distinct().count();
            return o("msg", "success", "no_of_chats_to_sellers", "" + n);
        });
        r.on("voucher", q -> {
            Rec me = s.me(q);
            List<Object> list = s.where("vouchers", v -> v.s("user_id").equals(me.s("id"))).stream().map(v -> {
                Rec seller = s.get("users", v.get("seller_id"));
                Map<String, Object> m = seller == null ? o() : Views.user(s, seller, me);
                m.putAll(o("id", v.s("id"), "code", v.s("code"), "discount", v.s("discount"), "type", v.s("type")));
                return m;
            }).collect(Collectors.toList());
            return o("msg", "success", "access", me.s("role").startsWith("Service") ? "1" : "2", "result", list,
                    "data", list, "list", list);
        });
        r.on("currency,post_boost_price_api,brimelio_coins_gift_list,wallet_transactions", q -> coins(s, q));
        r.on("wallet_transactions_history", q -> {
            Rec me = s.me(q);
            return o("msg", "success", "transactions", s.where("transactions", t -> t.s("user_id").equals(me.s("id"))).stream()
                    .sorted(Comparator.comparingInt(Rec::id).reversed())
                    .map(t -> o("type", t.s("type"), "comment", t.s("comment"), "present_balance", t.s("balance"),
                            "amount", t.s("amount"), "time", Store.date(t))).collect(Collectors.toList()));
        });
        r.on("post_boost_api", q -> {
            Rec me = s.me(q);
            int amount = q.i("sponsered_amount", 0);
            if (amount < 0 || me.i("coins") < amount) {
                throw new ApiError(402, "Not enough coins to boost this post");
            }
            List<Object> media = q.file() == null ? l() : l(s.save(q.file()));
            String content = q.s("post_content", "").trim();
            if (media.isEmpty() && content.isEmpty()) {
                throw new ApiError(400, "post_content is required");
            }
            me.put("coins", me.i("coins") - amount);
            s.add("transactions", new Rec().with("user_id", me.id(), "type", "debit", "amount", amount,
                    "comment", "Boosted post", "balance", me.i("coins")));
            Rec p = s.add("posts", new Rec().with("type", "post", "user_id", me.id(), "title", "", "content", content,
                    "media", media, "sponsored", amount, "likes", l()));
            return o("msg", "Your post is boosted", "post_id", p.s("id"), "url", media.isEmpty() ? "" : s.url(String.valueOf(media.get(0))));
        });
        r.path("/webServices/cars/api.php", q -> {
            String term = q.s("term", "").toLowerCase();
            return o("airports", s.where("airports", a -> (a.s("name") + " " + a.s("city") + " " + a.s("code")).toLowerCase()
                    .contains(term)).stream().map(a -> o("id", a.s("id"), "latin_full_name", a.s("name"),
                    "category", a.s("category"), "search_type", a.s("category"), "code", a.s("code")))
                    .collect(Collectors.toList()));
        });
    }

    /** Coins, rates, gifts and boosts; a wallet transfer moves coins to another user. */
    static Map<String, Object> coins(Store s, Req q) {
        Rec me = q.s("token") == null && q.s("username") == null ? null : s.me(q);
        String action = q.s("action");
        if ("wallet_transactions".equals(action)) {
            Rec to = s.needUser(q.req("to_user_id"));
            int amount = q.i("amount", 0);
            if (amount <= 0 || me.i("coins") < amount) {
                throw new ApiError(402, "Not enough coins");
            }
            me.put("coins", me.i("coins") - amount);
            to.put("coins", to.i("coins") + amount);
            s.add("transactions", new Rec().with("user_id", me.id(), "type", "debit", "amount", amount,
                    "comment", q.s("comment", "Gift to " + to.s("name")), "balance", me.i("coins")));
            s.add("transactions", new Rec().with("user_id", to.id(), "type", "credit", "amount", amount,
                    "comment", "Gift from " + me.s("name"), "balance", to.i("coins")));
            FeedHandlers.notify(s, to, me, "gift", me.s("name") + " sent you " + amount + " coins", null);
        }
        List<Object> rates = new ArrayList<>();
        for (Rec b : s.all("boosts")) {
            rates.add(o("id", b.s("id"), "price", b.s("price"), "views", "" + b.i("days") * 100, "name", b.s("name"), "isSelect", false));
        }
        return o("msg", "success", "my_coins", me == null ? "0" : "" + me.i("coins"),
                "currency", o("usd", fmt(rate(s, "usd")), "rmb", fmt(rate(s, "rmb")), "aud", fmt(rate(s, "aud"))),
                "rates_data", rates, "gift_types", s.all("gifts").stream().map(g -> o("coins", g.s("coins"), "name", g.s("name"),
                        "url", s.url(g.s("image")), "isSelect", false)).collect(Collectors.toList()));
    }
}
