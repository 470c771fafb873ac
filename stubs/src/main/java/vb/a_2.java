// Stand-in: a renamed Firebase provider name that app.provider.MultiProvider (Kotlin) returns; nothing runs it.
package vb;

public class a_2 {
}
