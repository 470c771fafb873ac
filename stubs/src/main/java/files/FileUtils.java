// Stands in for the Facebook SDK's file helper under the tree's renamed name (files.FileUtils;
// com.bumptech.glide.g_2): delete removes a file or a folder with everything in it.
package files;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
