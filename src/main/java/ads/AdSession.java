/*
 * Abstract ad session base that holds a request, an error handler, a signals collector and a
 * concurrent pending map. The constructor sets only the handler.
 */
package ads;

import adinfo.AdRequest;
import java.util.concurrent.ConcurrentHashMap;
import signals.SignalsCollector;

public abstract class AdSession implements IntClickListener {

  public AdRequest      adRequest;
  public AdErrorHandler handler;
  public SignalsCollector adLoader;
  public ConcurrentHashMap pending = new ConcurrentHashMap();

  public AdSession(AdErrorHandler handler) {
    this.handler = handler;
  }
}
