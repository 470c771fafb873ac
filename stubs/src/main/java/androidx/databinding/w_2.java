// Stand-in: a renamed data binding weak listener name that app.provider.MultiProvider (Kotlin) returns; nothing runs it.
package androidx.databinding;

public class w_2 {
}
