// Stand-in: a renamed library entry name that app.holders keeps; nothing runs it.
package core;

public class Entry {
}
