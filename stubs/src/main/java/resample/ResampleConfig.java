// Stand-in: a transcoder audio-resampler name (renamed) that video.render keeps; nothing runs it.
package resample;

public class ResampleConfig {
}
