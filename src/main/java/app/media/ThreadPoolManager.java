/*
 * Holds a class-tagged logger and a fixed-size thread pool shared through a volatile static
 * instance field.
 */
package app.media;

import logging.TagLogger;

import threads.PoolThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager {
   public static volatile ThreadPoolManager instance;
   public static final TagLogger logger;
   public ThreadPoolExecutor executor;

   static {
      String simpleName = ThreadPoolManager.class.getSimpleName();
      logger = new TagLogger(simpleName);
   }

   public ThreadPoolManager() {
      int poolSize = Runtime.getRuntime().availableProcessors() + 1;
      // Core and maximum size are equal, so the 60-second keep-alive trims no threads, and the
      // unbounded queue makes extra tasks wait instead of being rejected. Example: four processors
      // give five threads.
      this.executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PoolThreadFactory(this, 0));
   }
}
