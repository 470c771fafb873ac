// Stand-in for a logger under the minified name the tree gives it (com.vungle.warren.downloader.b_2,
// in Vungle's package; the app builds Twitter Kit's default logger with it): logLevel is the
// lowest android.util.Log level written; kind is the role picked in the merged original.
package com.vungle.warren.downloader;

public class b_2 {
    public final int logLevel;
    public final int kind;

    public b_2(int logLevel, int kind) {
        this.logLevel = logLevel;
        this.kind = kind;
    }
}
