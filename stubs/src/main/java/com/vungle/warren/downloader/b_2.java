// Stands in for Twitter Kit's DefaultLogger under the minified name LoginActivity uses
// (com.vungle.warren.downloader.b_2): the android.util.Log level from which Twitter logs. kind is
// the second number the app makes it with; it changes nothing.
package com.vungle.warren.downloader;

public class b_2 {
    public final int logLevel;

    public b_2(int logLevel, int kind) {
        this.logLevel = logLevel;
    }
}
