/*
 * Callback interface that receives an AdError to handle.
 */
package ads;

public interface AdErrorHandler {
  public abstract void handleError(AdError error);
}
