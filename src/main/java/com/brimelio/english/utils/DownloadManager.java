/*
 * downloadFile builds a GET request and enqueues it on the call factory of APIClient.getClient, so
 * the download shares that client's settings and runs off the main thread. The OkHttp callback
 * streams a successful body into the target file in 8 KB chunks. Only after the file is fully
 * written does it post the listener call to the main thread. No state is kept between downloads.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brimelio.english.API.APIClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into dirPath/fileName in the background, then calls the listener on the main
 * thread with the message given (callers use it as share text). Failures are only logged.
 */
public class DownloadManager {
    private final Context context;
    private final FileDownloadListener listener;

    public DownloadManager(Context context, FileDownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void downloadFile(String url, String dirPath, String fileName, final String message) {
        final File file = new File(dirPath, fileName);
        Request request = new Request.Builder().url(url).build();
        APIClient.getClient(context).callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DownloadManager", "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed here because its body is never read, and the
                // listener is not called.
                if (!response.isSuccessful()) {
                    Log.e("DownloadManager", "download failed: " + response.code() + " " + url);
                    response.close();
                    return;
                }
                // Creates any missing folders above the target. An error opening or writing the
                // file leaves onResponse by exception, so the listener post below is skipped.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> listener.onDownloadComplete(message));
            }
        });
    }
}
