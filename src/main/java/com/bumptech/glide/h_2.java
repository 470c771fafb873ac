package com.bumptech.glide;

import java.util.List;

public final class h_2 {
    public engine.Engine c;
    public memory.MemoryCache d;
    public memory.DiskCacheFactory e;
    public diskcache.DiskCache f;
    public workers.WorkerPool g;
    public workers.WorkerPool h;
    public diskcache.DiskCacheSettings i;
    public connectivity.ConnectivityMonitorFactory j;
    public tracking.SourceRegistry k;
    public manager.RequestManagerRetriever n;
    public workers.WorkerPool o;
    public List p;
    /**
     * Only a and b are final and built per instance. The other fields can be replaced, and those
     * without an initializer start null.
     */
    public final containers.RequestTracker a = new containers.RequestTracker();
    public final j_2 b = new j_2(0);
    public int l = 4;
    public b_2 m = new options.DefaultOptions();
}
