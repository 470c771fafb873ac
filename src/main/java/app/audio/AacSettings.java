package app.audio;

public final class AacSettings {
    public String mimeType;
    public int channelCount;
    public int sampleRate;
    public long bitrate;

    public AacSettings(int mode) {
        // Mode 1 leaves every field at its default value
        if (mode != 1) {
            channelCount = -1; // As input
            sampleRate = -1; // As input
            // Long.MIN_VALUE means no bitrate is set, so the strategy copies or derives one.
            bitrate = Long.MIN_VALUE;
            mimeType = "audio/mp4a-latm";
        }
    }
}
