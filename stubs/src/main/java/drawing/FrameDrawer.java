// Stand-in: the transcoder's GlDrawable name (renamed) that video.render creates; nothing runs it.
package drawing;

public class FrameDrawer {
}
