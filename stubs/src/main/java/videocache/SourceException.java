// Stand-in: AndroidVideoCache's ProxyCacheException under the tree's name (videocache.SourceException) that billing.SupportCheckTask catches; nothing runs it.
package videocache;

public class SourceException extends Exception {
}
