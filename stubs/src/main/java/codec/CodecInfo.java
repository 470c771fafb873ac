// Stand-in: the ExoPlayer MediaCodecInfo name (renamed) that app.dispatch reads; nothing runs it.
package codec;

public class CodecInfo {
    public String name;
}
