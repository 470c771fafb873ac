// Stand-in: the Dagger provider interface name that app.di2 implements; nothing runs it.
package provider;

public interface InstanceProvider {
    Object get();
}
