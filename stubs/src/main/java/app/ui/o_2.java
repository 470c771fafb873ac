// Stand-in: a renamed appcompat menu name that app.provider.MultiProvider (Kotlin) names; nothing runs it.
package app.ui;

public class o_2 {
}
