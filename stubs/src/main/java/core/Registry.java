// Stand-in: a renamed library registry name that bootstrap creates; nothing runs it.
package core;

public final class Registry {
}
