// Stand-in: the transcoder's EglCore name (renamed) that video.render creates; nothing runs it.
package egl;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

public class EglCore {
    public static String TAG;
    public EGLDisplay display;
    public EGLContext context;

    public EglCore(EGLContext sharedContext) {
    }
}
