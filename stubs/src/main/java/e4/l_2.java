// Stand-in: a renamed Glide options name that app.provider.MultiProvider (Kotlin) names; nothing runs it.
package e4;

public class l_2 {
}
