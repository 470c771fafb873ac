// Stand-in: the transcoder's GlTexture name (renamed) that video.render creates; nothing runs it.
package texture;

public class GlTexture {
    public int id;
}
