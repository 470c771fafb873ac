// Stands in for Android-video-trimmer's TrimVideoOptions under the name PostActivity uses: how the
// video may be cut. trimType 0 is free; 2 a fixed length, 3 a shortest length, 4 a range (seconds).
package trimoptions;

import java.io.Serializable;

import compression.CompressSettings;

public class TrimOptions implements Serializable {
    public int trimType;
    public long fixedDuration;
    public long minDuration;
    public long[] minToMax;
    public CompressSettings compressSettings;
}
