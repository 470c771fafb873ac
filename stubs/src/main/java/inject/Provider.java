// Stand-in: the Dagger provider interface name that app.di implements; nothing runs it.
package inject;

public interface Provider {
    Object get();
}
