/*
 * Serializable value that holds an ad's event id, its impression strings and a version number, and
 * fromJson parses it from JSON. Equality and hashing use only the event id, so two markups with
 * the same id but different impressions or versions compare equal.
 */
package ads.core;

import app.media.util.JsonUtils;
import com.brimelio.english.AppUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AdMarkup implements Serializable {

    private final String[] impression;

    private final String eventId;

    private final int version;

    public AdMarkup(String id, String[] impression, int version) {
        this.eventId = id;
        this.impression = impression;
        this.version = version;
    }

    /**
     * Returns null for null input, for JSON the parser rejects with de.a0_2, and for a parse that
     * yields null. A missing key gives a null id, null impressions or version 0.
     */
    public static AdMarkup fromJson(String json) {
        if (json == null) {
            return null;
        } else {
            de.w_2 obj;
            try {
                obj = (de.w_2) (new de.p_2()).a().b(de.w_2.class, json);
            } catch (de.a0_2 e) {
                return null;
            }

            if (obj == null) {
                return null;
            } else {
                List impressions;
                if (JsonUtils.hasKey(obj, "impression")) {
                    impressions = new ArrayList();
                    // Each array element is converted with j() and appended in order, so the
                    // resulting array keeps the JSON order.
                    Iterator iterator = obj.q("impression").e().iterator();

                    while (iterator.hasNext()) {
                        de.t_2 v = (de.t_2) iterator.next();
                        impressions.add(v.j());
                    }
                } else {
                    impressions = null;
                }

                // An empty impression array yields an empty String[], not null. Only a missing key
                // yields null.
                return new AdMarkup(
                        JsonUtils.hasKey(obj, "event_id") ? obj.f().p("event_id").j() : null,
                        impressions != null ? (String[]) impressions.toArray(new String[0]) : null,
                        JsonUtils.hasKey(obj, "version") ? obj.f().p("version").d() : 0);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && AdMarkup.class == obj.getClass()) {
            AdMarkup that = (AdMarkup) obj;
            String thisId = this.eventId;
            String otherId = that.eventId;

            boolean result;
            // The labelled block treats two null ids as equal and otherwise defers to
            // String.equals. Reaching the end of the block means the ids differ.
            sameId:
            {
                if (thisId != null) {
                    if (thisId.equals(otherId)) {
                        break sameId;
                    }
                } else if (otherId == null) {
                    break sameId;
                }

                result = false;
                return result;
            }

            result = true;
            return result;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, and any other id to its own hash.
        return this.eventId != null ? this.eventId.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdMarkup{eventId='");
        AppUtils.appendWithChar(sb, eventId, '\'', ", impression=");
        sb.append(Arrays.toString(impression));
        sb.append(", version=");
        sb.append(version);
        sb.append('}');

        return sb.toString();
    }

    public String getEventId() {
        return eventId;
    }

    public String[] getImpression() {
        // Returns the stored array itself, so writes to it change this markup.
        return impression;
    }
}
