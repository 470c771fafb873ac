// Stand-in: a renamed Glide disk-cache writer name that app.provider.MultiProvider (Kotlin) names; nothing runs it.
package g4;

public interface k_2 {
}
