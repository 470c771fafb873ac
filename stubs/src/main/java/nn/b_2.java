// Stand-in: a renamed org.json exception name that app.provider.MultiProvider (Kotlin) catches; nothing runs it.
package nn;

public class b_2 extends Exception {
}
