/*
 * Callback interface for an ad's loaded, failed-to-load, opened and closed events.
 */
package ads;

public interface AdListener2 {

  public abstract void onAdLoaded();

  public abstract void onAdFailedToLoad(int errorCode, String errorMessage);

  public abstract void onAdOpened();

  public abstract void onAdClosed();

}
