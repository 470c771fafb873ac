// Stand-in: a renamed SQLite open helper name that app.provider.MultiProvider (Kotlin) returns; nothing runs it.
package r2;

public interface d_2 {
}
