// Stand-in: a renamed Glide URL model name that app.provider.MultiProvider (Kotlin) names; nothing runs it.
package k4;

public class j_2 {
}
