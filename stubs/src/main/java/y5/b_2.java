// Stands in for the Facebook SDK's AccessToken under its minified name (LoginActivity,
// MainActivity): e is the token; Z the latest possible expiry date.
package y5;

import java.util.Date;

public class b_2 {
    public static final Date Z = new Date(Long.MAX_VALUE);

    public final String e;

    public b_2(String token) {
        this.e = token;
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + (e == null ? "null" : "ACCESS_TOKEN_REMOVED") + "}";
    }
}
