// Stand-in: a Firebase Perf module store name that app.di2 keeps; nothing runs it.
package store;

public class ComponentStore {
}
