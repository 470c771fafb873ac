// Stand-in: a renamed Glide disk cache name that app.provider.MultiProvider (Kotlin) implements; nothing runs it.
package i4;

import java.io.File;

import e4.h_2;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface a_2 {
    File d(h_2 key);

    void h(h_2 key, DiskCache.Writer writer);

    void clear();
}
