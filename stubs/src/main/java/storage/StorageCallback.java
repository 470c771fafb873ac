// Stand-in for Vungle's repository save callback under the tree's renamed name
// (storage.StorageCallback).
package storage;

public interface StorageCallback {
    void onSaved();

    void onError(Exception error);
}
