/*
 * Three COPPA states, each wrapping true, false or null for unset.
 */
package ads.core;

public enum CoppaStatus {
    COPPA_ENABLED(true),
    COPPA_DISABLED(false),
    COPPA_NOTSET(null);

    private Boolean value;

    CoppaStatus(Boolean val) {
        this.value = val;
    }

    public boolean isEnabled() {
        Boolean value = this.value;
        // Unset counts as enabled, so only COPPA_DISABLED returns false.
        if (value == null) {
            return true;
        }
        return value;
    }
}
