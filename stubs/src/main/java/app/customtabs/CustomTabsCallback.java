// Stand-in: the Custom Tabs ICustomTabsCallback name (renamed) that app.customtabs implements; nothing runs it.
package app.customtabs;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
}
