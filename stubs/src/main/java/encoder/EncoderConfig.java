// Stand-in: a transcoder audio-encoder setting name (renamed) that video.render keeps; nothing runs it.
package encoder;

public class EncoderConfig {
}
