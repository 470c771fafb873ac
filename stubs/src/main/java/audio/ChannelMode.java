// Stand-in: the transcoder's audio remixer choices (renamed) that video.render picks from; nothing runs it.
package audio;

public enum ChannelMode {
    DOWNMIX,
    UPMIX,
    NONE
}
