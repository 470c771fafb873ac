// Stand-in: a Firebase Perf module registry name that app.di2 keeps; nothing runs it.
package registry;

public class ComponentRegistry {
}
