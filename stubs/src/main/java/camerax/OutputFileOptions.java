// Stand-in: CameraX's ImageCapture.OutputFileOptions under the tree's name (camerax.OutputFileOptions) that gallery.ControlClickListener makes; nothing runs it.
package camerax;

import java.io.File;

public class OutputFileOptions {
    public OutputFileOptions(File file, Object resolver, Object uri, Object values, Object metadata, Object stream) {
    }
}
