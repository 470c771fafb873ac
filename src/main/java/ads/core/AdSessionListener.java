/*
 * Implements AdSessionBase and declares no members of its own.
 */
package ads.core;

public final class AdSessionListener implements AdSessionBase {
}
