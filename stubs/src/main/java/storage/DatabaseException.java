// Stand-in for Vungle's repository database error under the tree's renamed name (storage.DatabaseException); nothing throws it.
package storage;

public class DatabaseException extends Exception {
}
