/*
 * Exposes performAction to WebView JavaScript. It logs each command string and forwards it
 * unchanged to the action listener.
 */
package bridge;

import adplay.ActionListener;
import android.util.Log;
import android.webkit.JavascriptInterface;

public final class JavascriptBridge {

  public ActionListener listener;

  public JavascriptBridge(final ActionListener listener) {
    this.listener = listener;
  }

  @JavascriptInterface
  public void performAction(final String command) {
    Log.d("JavascriptBridge", "actionClicked(" + command + ")");
    listener.onAction(command);
  }

}
