/*
 * Holds the settings a Glide builder assembles, as public mutable fields. Most fields stay null
 * until set; the transition map, experiments builder, log level and options factory get default
 * values here.
 */
package com.bumptech.glide;

import java.util.List;

public final class h_2 {
    public com.bumptech.glide.load.engine.Engine c;
    public com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool d;
    public com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool e;
    public com.bumptech.glide.load.engine.cache.MemoryCache f;
    public com.bumptech.glide.load.engine.executor.GlideExecutor g;
    public com.bumptech.glide.load.engine.executor.GlideExecutor h;
    public com.bumptech.glide.load.engine.cache.DiskCache.Factory i;
    public com.bumptech.glide.load.engine.cache.MemorySizeCalculator j;
    public com.bumptech.glide.manager.ConnectivityMonitorFactory k;
    public com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory n;
    public com.bumptech.glide.load.engine.executor.GlideExecutor o;
    public List p;
    /**
     * Keyed by resource class and created once per instance. The field is final, so callers fill
     * this map rather than replace it.
     */
    public final java.util.Map<Class<?>, TransitionOptions<?, ?>> a = new androidx.collection.ArrayMap<>();
    public final GlideExperiments.Builder b = new GlideExperiments.Builder();
    public int l = android.util.Log.INFO;
    public Glide.RequestOptionsFactory m = new options.DefaultOptions();
}
