// Stand-in: a renamed library singleton name that app.holders creates; nothing runs it.
package entries;

public final class Encoder {
}
