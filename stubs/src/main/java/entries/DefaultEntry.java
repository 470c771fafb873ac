// Stand-in: a renamed library singleton name that app.holders reads; nothing runs it.
package entries;

public final class DefaultEntry {
    public static final DefaultEntry INSTANCE = new DefaultEntry();
}
