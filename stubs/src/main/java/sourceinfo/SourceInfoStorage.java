// Stand-in: AndroidVideoCache's source info storage under the tree's name (sourceinfo.SourceInfoStorage) that billing.SupportCheckTask makes; nothing runs it.
package sourceinfo;

public class SourceInfoStorage {
}
