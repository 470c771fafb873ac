// Stand-in: a renamed appcompat menu-presenter callback name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package app.ui;

import app.ui.o_2;

public interface b0_2 {
    void f(o_2 menu, boolean allMenusAreClosing);

    boolean o(o_2 subMenu);
}
