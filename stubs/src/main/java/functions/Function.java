// Stand-in: an RxJava function interface name that util.func implements; nothing runs it.
package functions;

public interface Function {
    Object apply(Object o);
}
