// Stand-in: Vungle's ad presenter under the tree's name (dialogs.AdPresenter) that the dialogs click listeners call; nothing runs it.
package dialogs;

import com.vungle.warren.model.Advertisement;

import storage.AdStorage;

public class AdPresenter {
    public AdStorage repository;
    public Advertisement advertisement;

    public void start() {
    }

    public void reportAction(String action, String value) {
    }

    public void handleCloseUrl() {
    }

    public void close() {
    }
}
