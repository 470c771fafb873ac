// Stand-in: a renamed Glide model loader name that app.provider.MultiProvider (Kotlin) returns; nothing runs it.
package k4;

public interface s_2 {
}
