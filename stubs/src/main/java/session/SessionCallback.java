// Stand-in: a Custom Tabs session-callback name that app.customtabs sends; nothing runs it.
package session;

import android.os.IInterface;

public interface SessionCallback extends IInterface {
}
