// Stand-in: an RxJava action interface name that util.func implements; nothing runs it.
package functions;

public interface Action {
    void run();
}
