/*
 * Immutable value paired with a time amount and its TimeUnit. Equality, hashing and the string
 * form are all built from those three fields.
 */
package app.holders;

import java.util.concurrent.TimeUnit;

public final class Timed {
    public final Object value;
    public final long time;
    public final TimeUnit unit;

    public Timed(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit is rejected here because hashCode calls unit.hashCode() and would otherwise
        // fail later.
        if (unit != null) {
            this.unit = unit;
        } else {
            throw new NullPointerException("unit is null");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Timed) {
            Timed timed = (Timed) obj;
            if (com.bumptech.glide.f_2.h(this.value, timed.value) && this.time == timed.time && com.bumptech.glide.f_2.h(this.unit, timed.unit)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        int hashCode = obj != null ? obj.hashCode() : 0;
        long timeValue = this.time;
        // Combines the value hash, the time folded into an int, and the unit hash using factor 31.
        // Example: value null and time 5 give (0*31 + 5)*31 = 155, plus the unit's hash.
        return this.unit.hashCode() + ((hashCode * 31) + ((int) ((timeValue >>> 31) ^ timeValue))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Timed[time=");
        builder.append(this.time);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(", value=");
        builder.append(this.value);
        builder.append("]");
        return builder.toString();
    }
}
