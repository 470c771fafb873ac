// Stand-in for Vungle's download progress under its minified name
// (com.vungle.warren.downloader.a_2). Vungle downloads nothing here, so none is ever made.
package com.vungle.warren.downloader;

public final class a_2 {
    private a_2() {
    }
}
