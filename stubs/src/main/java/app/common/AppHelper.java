// Stand-in: the transcoder's GlProgramLocation name (renamed) that render.gl creates; nothing runs it.
package app.common;

public class AppHelper {
    public AppHelper(int program, int type, String name) {
    }
}
