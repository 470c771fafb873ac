// Stand-in for Vungle's download listener under its minified name
// (com.vungle.warren.downloader.c_2): told of the progress of a download.
package com.vungle.warren.downloader;

public interface c_2 {
    void a(a_2 progress, j_2 request);
}
