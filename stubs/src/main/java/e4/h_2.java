// Stand-in: a renamed Glide cache key name that app.provider.MultiProvider (Kotlin) names; nothing runs it.
package e4;

public interface h_2 {
}
