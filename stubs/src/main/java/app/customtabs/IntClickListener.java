// Stand-in: the Custom Tabs ICustomTabsService name (renamed) that app.customtabs implements; nothing runs it.
package app.customtabs;

import android.os.IInterface;

public interface IntClickListener extends IInterface {
}
