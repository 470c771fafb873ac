// Stand-in: the transcoder's EglWindowSurface name (renamed) that video.render creates; nothing runs it.
package eglwindow;

import android.opengl.EGLSurface;
import android.view.Surface;

import egl.EglCore;

public class EglWindow {
    public EglCore core;
    public EGLSurface surface;

    public EglWindow(EglCore core, Surface surface) {
    }
}
