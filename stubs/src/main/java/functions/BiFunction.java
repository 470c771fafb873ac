// Stand-in: an RxJava two-argument function interface name that util.func implements; nothing runs it.
package functions;

public interface BiFunction {
    Object apply(Object u, Object v);
}
