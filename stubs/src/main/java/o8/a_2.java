// Stand-in: the minified ExoPlayer AacUtil.Config name that util.AppUtils returns; nothing runs it.
package o8;

public class a_2 {
    public a_2(int sampleRate, int channelCount, String codecs) {
    }
}
