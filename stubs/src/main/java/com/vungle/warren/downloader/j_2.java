// Stand-in for Vungle's download request under its minified name
// (com.vungle.warren.downloader.j_2). Vungle downloads nothing here, so none is ever made.
package com.vungle.warren.downloader;

public final class j_2 {
    private j_2() {
    }
}
