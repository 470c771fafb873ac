// Stands in for Android-video-trimmer's CompressOption under the name PostActivity uses: asks the
// trimmer to compress its output, with the library's default settings.
package compression;

import java.io.Serializable;

public class CompressSettings implements Serializable {
}
