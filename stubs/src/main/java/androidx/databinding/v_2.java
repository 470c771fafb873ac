// Stand-in: a renamed data binding name that app.provider.MultiProvider (Kotlin) names; nothing runs it.
package androidx.databinding;

public class v_2 {
}
