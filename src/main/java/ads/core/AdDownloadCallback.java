/*
 * Download callback that ties an ad request, its loader, the load listener and an advertisement
 * together. pendingCount starts at the request's pending asset count, and each result reported
 * through a is wrapped in a DispatchTask and run on the shared SdkExecutors executor rather than
 * on the caller's thread.
 */
package ads.core;

import app.media.MediaDispatcher;
import executors.SdkExecutors;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import runnables.DispatchTask;

public final class AdDownloadCallback implements com.vungle.warren.downloader.c_2 {

    public final AdLoader2 downloadManager;
    public final AdRequest2 adRequest;

    public final AdLoadCallback callbackListener;

    public final com.vungle.warren.model.d_2 advertisement;

    public AtomicLong pendingCount;

    public List listeners;

    public AdDownloadCallback(MediaDispatcher listener, AdRequest2 request, AdLoader2 loader, com.vungle.warren.model.d_2 ad) {
        downloadManager = loader;
        adRequest = request;
        callbackListener = listener;
        advertisement = ad;
        // The count is taken once here, so assets added to pendingAssets later are not counted.
        pendingCount = new AtomicLong(request.pendingAssets.size());
        // The list is wrapped as synchronized, so each single add or remove call is serialized
        // across threads.
        listeners = Collections.synchronizedList(new ArrayList());
    }

    public final void a(com.vungle.warren.downloader.a_2 download, com.vungle.warren.downloader.j_2 progress) {
        ((SdkExecutors) downloadManager.executors).getClass();
        // result handling is posted to the shared executor
        SdkExecutors.executor.execute(new DispatchTask(26, this,
                progress, download));
    }

}
