// Stand-in: a Firebase Perf singleton name that app.di2 reads; nothing runs it.
package config;

public final class InstanceHolder {
    public static InstanceHolder getInstance() {
        return null;
    }
}
