// Stand-in for CameraX's EXIF builder under the tree's renamed name (exif.ExifBuilder): the tags
// written so far, by name.
package exif;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExifBuilder {
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public void setAttribute(String name, String value, Map<String, String> target) {
        target.put(name, value);
    }
}
