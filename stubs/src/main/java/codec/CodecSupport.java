// Stand-in: the ExoPlayer MediaCodecUtil name (renamed) that app.dispatch reads; nothing runs it.
package codec;

import java.util.regex.Pattern;

public final class CodecSupport {
    public static Pattern namePattern;
}
