// Stand-in: a minified Dagger factory name that app.di takes; nothing runs it.
package androidx.appcompat.widget;

import inject.Provider;

public class n4_2 implements Provider {
    public android.view.View d;
    public android.view.View s;

    @Override
    public Object get() {
        return null;
    }
}
