// Stand-in for Vungle's repository error under the tree's renamed name (storage.StorageException).
package storage;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
