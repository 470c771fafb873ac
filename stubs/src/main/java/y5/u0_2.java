// Stand-in: a renamed Facebook logging behaviour name that app.provider.MultiProvider (Kotlin) reads; nothing runs it.
package y5;

public enum u0_2 {
    DEVELOPER_ERRORS,
    INCLUDE_ACCESS_TOKENS
}
