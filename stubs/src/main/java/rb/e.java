// Stands in for Play Core's Task under its minified name (MainActivity.onReviewResult): b() says
// whether it succeeded, a() gives its result.
package rb;

public abstract class e {
    // getResult
    public abstract Object a();

    // isSuccessful
    public abstract boolean b();
}
