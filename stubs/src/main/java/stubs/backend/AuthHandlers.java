package stubs.backend;

import stubs.backend.Router.ApiError;
import stubs.backend.Store.Rec;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubs.backend.Json.o;

/** Registering, OTP, logging in (password and social), password reset, sessions and app checks. */
final class AuthHandlers {

    private AuthHandlers() {
    }

    /** The signed-in user as login answers carry it (the app keeps it as its session). */
    static Map<String, Object> login(Store s, Rec u, String msg) {
        String id = u.s("id");
        // A user who holds a token (as the seeded users do) has signed in before.
        u.putIfAbsent("first_login", u.s("token").isEmpty());
        long posts = s.where("posts", p -> p.s("user_id").equals(id)).size();
        int pct = ProfileHandlers.completeness(u);
        Map<String, Object> m = o("msg", msg, "success", 1, "status", "1",
                "userid", id, "user_id", id, "wp_user_id", id, "wpuserid", id, "ID", id,
                "username", u.s("username"), "uname", u.s("name"), "name", u.s("name"), "email", u.s("email"),
                "phone", u.s("phone"), "token", u.s("token"), "photo", s.photo(u),
                "photo_status", u.s("photo").isEmpty() ? "0" : "1", "active", u.s("active"),
                "access", u.s("role").startsWith("Service") ? "1" : "2", "country", u.s("country"),
                "region", u.s("region"), "timezone", u.s("timezone"), "language", u.s("language"),
                "hometown", u.s("hometown"), "coordiantes", u.s("lat") + "," + u.s("lng"),
                "app_location_access", u.s("app_location_access").isEmpty() ? "0" : u.s("app_location_access"),
                "post_count", (int) posts, "first_login", Boolean.TRUE.equals(u.get("first_login")),
                "profileCompleteness", pct, "profile_completeness", pct, "avatar", s.photo(u),
                "user_photo", s.photo(u), "city_id", u.s("current_city"), "timeline_static_view", "1",
                "selected", false, "img_data", o("bm25", s.photo(u)));
        return m;
    }

    /** Signs u in: keeps its token, or makes one. */
    static Map<String, Object> signIn(Store s, Rec u) {
        if (u.s("token").isEmpty()) {
            u.put("token", Store.token());
        }
        Map<String, Object> m = login(s, u, "success");
        u.put("first_login", false);
        u.put("last_seen", Store.now());
        return m;
    }

    static void register(Router r, Store s) {
        r.on("login2", q -> {
            String name = q.req("username"), pw = q.req("password");
            Rec u = s.user(name);
            if (u == null) {
                throw new ApiError(404, name.contains("@") ? "Sorry, we can't find an account with that email address"
                        : "Sorry, we can't find an account with that username");
            }
            if (!u.s("password").equals(pw)) {
                throw new ApiError(401, "invalid password");
            }
            if (u.i("active") != 1) {
                u.put("tmp_token", Store.token());
                throw new ApiError(403, "Please verify your account with the code sent to your e-mail",
                        "tmp_token", u.s("tmp_token"), "username", u.s("username"));
            }
            return signIn(s, u);
        });
        r.on("registerwithotp,register", q -> {
            String name = q.req("username").toLowerCase(), mail = q.req("email"), pw = q.req("password");
            if (!pw.equals(q.s("confirm_password", pw))) {
                throw new ApiError(400, "Please enter the password again, the passwords do not match");
            }
            if (pw.length() < 6) {
                throw new ApiError(400, "Please choose a longer password, the password must have 6 characters");
            }
            if (!name.matches("[a-z0-9_.-]+")) {
                throw new ApiError(400, "Usernames may only contain letters, digits, dots, dashes and underscores");
            }
            Rec old = s.user(name) != null ? s.user(name) : s.user(mail);
            if (old != null && old.i("active") != 1) {
                throw new ApiError(409, "This account is not activated yet. Get a new code at "
                        + s.base + "/index.php?action=resend_activation&user=" + old.s("username"));
            }
            if (s.user(name) != null) {
                throw new ApiError(409, "Sorry, that username already exists!");
            }
            if (old != null) {
                throw new ApiError(409, "Sorry, that email address is already used!");
            }
            Rec u = s.add("users", new Rec().with("username", name, "email", mail, "password", pw,
                    "name", q.s("name", name), "phone", q.s("phone", ""), "role", q.s("signup_as", "Customers"),
                    "active", 0, "otp", otp(), "photo", "", "cover", "", "language", "English"));
            mailOtp(u);
            return login(s, u, "You need to activate the link in your e-mail !");
        });
        r.on("otpverification", q -> {
            Rec u = s.needUser(q.req("username"));
            if (!u.s("otp").equals(q.req("otp"))) {
                return o("success", 0, "msg", "Invalid OTP, please try again");
            }
            u.put("active", 1);
            u.remove("otp");
            return o("success", 1, "msg", "Your account has been activated", "status", "1");
        });
        r.on("resent_otp,get_otp", q -> {
            Rec u = s.needUser(q.s("account", q.s("user_id")));
            if (u.i("active") == 1) {
                throw new ApiError(400, "This account is already active");
            }
            u.put("otp", otp());
            mailOtp(u);
            return o("success", 1, "msg", "Otp sent on your registered email.", "status", "1");
        });
        r.on("resend_activation", q -> {
            Rec u = s.needUser(q.req("user"));
            u.put("otp", otp());
            mailOtp(u);
            return o("msg", "success", "success", 1);
        });
        r.on("forgotpassword", q -> {
            Rec u = s.user(q.req("email"));
            if (u == null) {
                throw new ApiError(404, "No user exist");
            }
            u.put("reset_hash", Store.token());
            // Stands in for the reset e-mail: the link goes to the server's output.
            System.out.println("Reset link for " + u.s("email") + ": " + s.base + "/English/reset-password/?User_ID="
                    + u.s("id") + "&hash=" + u.s("reset_hash"));
            return o("msg", "A link to reset your password has been sent to " + u.s("email"));
        });
        r.on("reset_password", q -> {
            Rec u = s.needUser(q.req("user_id"));
            String pw = q.req("new_password");
            if (u.s("reset_hash").isEmpty() || !u.s("reset_hash").equals(q.req("hash_key"))) {
                throw new ApiError(400, "This reset link is invalid or has expired");
            }
            u.put("password", pw);
            u.remove("reset_hash");
            return o("msg", "Password Changed Successfully", "success", 1, "status", "1");
        });
        r.on("social_media_login", q -> {
            Rec u = s.user(q.s("username"));
            if (u == null) {
                u = s.user(q.s("useremail"));
            }
            if (u == null) {
                throw new ApiError(404, "No user exist");
            }
            String pw = q.s("userpassword");
            if (pw != null && !u.s("password").equals(pw)) {
                throw new ApiError(401, "invalid password");
            }
            if (pw == null && !u.s("tmp_token").isEmpty() && !u.s("tmp_token").equals(q.s("useremail"))
                    && !u.s("tmp_token").equals(q.s("username"))) {
                throw new ApiError(401, "Invalid token");
            }
            u.put("active", 1);
            return signIn(s, u);
        });
        r.on("facebook_login2,google_login", q -> {
            String t = q.req("access_token");
            Rec u = s.first("users", x -> t.equals(x.s("social_token")) || t.equalsIgnoreCase(x.s("email")));
            if (u == null) {
                throw new ApiError(404, "Sorry, we can't find an account with that email address",
                        "tmp_token", Store.token(), "username", "");
            }
            return o("msg", signIn(s, u), "success", 1);
        });
        r.on("update_device_token", q -> {
            Rec u = s.needUser(q.req("user_id"));
            u.put("device_token", q.req("device_token"));
            return o("msg", "Token updated", "success", 1, "status", "1");
        });
        r.on("app_open_update_session,updateonlinestatus", q -> {
            Rec u = s.me(q);
            u.put("last_seen", Store.now());
            u.put("online", "1");
            return o("msg", "success", "success", 1, "last_seen", Store.date(u.i("last_seen"), "yyyy-MM-dd HH:mm:ss"));
        });
        r.on("app_version", q -> {
            Rec u = s.me(q);
            int posts = s.where("posts", p -> p.s("user_id").equals(u.s("id"))).size();
            return o("status", "1", "version", "1.0", "msg", "success", "count", "" + posts, "post_count", posts);
        });
        r.on("update_app_location_access", q -> {
            Rec u = s.me(q);
            u.put("app_location_access", q.req("access"));
            Map<String, Object> m = Views.report(s, u, "success");
            m.put("access", u.s("app_location_access"));
            return m;
        });
        r.on("tester_accounts", q -> o("msg", "success", "accounts",
                Views.users(s, s.where("users", u -> "1".equals(u.s("tester"))), null)));
        r.on("check_phone_number", q -> {
            Rec u = s.me(q);
            boolean has = !u.s("phone").isEmpty();
            return o("phone", has ? "1" : "0", "number", u.s("phone"), "success", 1, "list", PeopleHandlers.cards(s,
                    PeopleHandlers.contactUsers(s, u), u),
                    "msg", has ? "Phone number is saved" : "Please add your phone number");
        });
        r.on("phone_number_update", q -> {
            Rec u = s.me(q);
            String n = q.req("number");
            if (!n.matches("\\+?[0-9 -]{6,}")) {
                throw new ApiError(400, "Please enter a valid phone number");
            }
            u.put("phone", n);
            return o("success", "1", "message", "Phone number saved", "msg", "Phone number saved");
        });
        r.on("invite_email_check_with_user_id", q -> {
            // The app's guest sends an empty id: it has sent no invitations.
            Rec u = q.s("wp_user_id", "").isEmpty() ? new Rec() : s.needUser(q.req("wp_user_id"));
            int n = s.where("invites", i -> i.s("from").equals(u.s("id"))).size();
            Map<String, Object> m = Views.report(s, u, "success");
            m.put("count", "" + n);
            return m;
        });
        r.on("invite_email31,invite_email32", q -> {
            Rec u = s.needUser(q.req("invite_by_wp_user_id"));
            String mail = q.req("invite_email");
            if (!mail.contains("@")) {
                throw new ApiError(400, "Please enter a valid e-mail address");
            }
            s.add("invites", new Rec().with("from", u.s("id"), "email", mail, "kind", q.s("action")));
            int n = s.where("invites", i -> i.s("from").equals(u.s("id"))).size();
            Map<String, Object> m = Views.report(s, u, "Invitation sent to " + mail);
            m.put("count", "" + n);
            return m;
        });
    }

    /** Stands in for the activation e-mail: the code goes to the server's output. */
    private static void mailOtp(Rec u) {
        System.out.println("OTP for " + u.s("username") + " <" + u.s("email") + ">: " + u.s("otp"));
    }

    private static String otp() {
        return String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
    }
}
