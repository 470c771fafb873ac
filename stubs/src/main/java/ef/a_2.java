// Stand-in: a minified curve-knot name (x in a, y in b) that util.AppUtils reads; nothing runs it.
package ef;

public class a_2 {
    public float a;
    public float b;

    public a_2(float a, float b) {
    }
}
