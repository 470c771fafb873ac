// Stand-in: a Firebase Perf module context name that app.di2 keeps; nothing runs it.
package core;

public class ComponentContext {
}
