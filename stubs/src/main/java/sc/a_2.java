// Stand-in for the minified Firebase Dynamic Links entry point (FirebaseDynamicLinks; the app also
// calls it sc.AppComponents, sc.Provider and linkprovider.LinkProvider). Links are built on the
// device: no link service is reached.
package sc;

public abstract class a_2 {

    private static tc.j_2 instance;

    // getInstance
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new tc.j_2();
        }
        return instance;
    }

    public static a_2 getInstance() {
        return a();
    }

    public static a_2 get() {
        return a();
    }
}
