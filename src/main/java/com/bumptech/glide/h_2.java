package com.bumptech.glide;

import java.util.List;

public final class h_2 {
    public engine.Engine c;
    public memory.MemoryCache d;
    public memory.DiskCacheFactory e;
    public com.bumptech.glide.load.engine.cache.MemoryCache f;
    public workers.WorkerPool g;
    public workers.WorkerPool h;
    public com.bumptech.glide.load.engine.cache.DiskCache.Factory i;
    public connectivity.ConnectivityMonitorFactory j;
    public tracking.SourceRegistry k;
    public com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory n;
    public workers.WorkerPool o;
    public List p;
    /**
     * Only a and b are final and built per instance. The other fields can be replaced, and those
     * without an initializer start null.
     */
    public final containers.RequestTracker a = new containers.RequestTracker();
    public final j_2 b = new j_2(0);
    public int l = 4;
    public Glide.RequestOptionsFactory m = new options.DefaultOptions();
}
