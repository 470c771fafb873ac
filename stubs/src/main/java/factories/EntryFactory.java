// Stand-in: a renamed library factory name that app.holders creates; nothing runs it.
package factories;

public final class EntryFactory {
    public EntryFactory(int kind) {
    }
}
