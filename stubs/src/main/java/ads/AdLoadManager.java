// Stand-in for the Vungle placement updater under the tree's name (ads.AdLoadManager): the
// repository that a placement's changed ad size is saved to.
package ads;

import storage.AdStorage;

public final class AdLoadManager {
    public final AdStorage repository;

    public AdLoadManager(AdStorage repository) {
        this.repository = repository;
    }
}
