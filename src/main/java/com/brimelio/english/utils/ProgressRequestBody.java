/*
 * OkHttp calls contentType, contentLength and writeTo when it sends the body. writeTo copies the
 * file into the sink in 2 KB chunks and posts one progress update per chunk. It then posts
 * onFinish or onError, all through a main-thread Handler.
 */
package com.brimelio.english.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Multipart file body that reports upload progress (0-100) to UploadCallbacks on the main thread.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private final File mFile;
    private final UploadCallbacks mListener;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // The type is guessed from the file's extension, falling back to application/octet-stream
        // when none is known.
        String type = URLConnection.guessContentTypeFromName(mFile.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        Handler handler = new Handler(Looper.getMainLooper());
        long uploaded = 0;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Example: a 10000-byte file gives 20 after the first 2048 bytes. Math.max keeps
                // an empty file from dividing by zero; such a file sends no progress, only
                // onFinish.
                final int percentage = (int) (100 * uploaded / Math.max(fileLength, 1));
                handler.post(() -> mListener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            // The error is reported and still rethrown, so the request itself fails.
            handler.post(mListener::onError);
            throw e;
        }
        handler.post(mListener::onFinish);
    }
}
