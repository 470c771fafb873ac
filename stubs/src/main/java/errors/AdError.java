// Stand-in for Vungle's error under the tree's renamed name (errors.AdError), Vungle not being
// served.
package errors;

import com.vungle.warren.error.VungleException;

public class AdError extends VungleException {
    public AdError(int code) {
        super(code);
    }
}
