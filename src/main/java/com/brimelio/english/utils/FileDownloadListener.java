package com.brimelio.english.utils;

/**
 * Told when DownloadManager has saved a file; gets back the message passed to downloadFile.
 */
public interface FileDownloadListener {
    void onDownloadComplete(String message);
}
