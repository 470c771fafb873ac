/*
 * Creates an EGL context without sharing, binds a window surface to it, and makes that surface
 * current for both drawing and reading. A missing display is only logged, while a failed
 * make-current throws.
 */
package video.render;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

import egl.EglCore;

import eglwindow.EglWindow;

public final class EglWindowSurface {

    public EglCore eglCore;

    public EglWindow eglWindow;

    public EglWindowSurface(Surface surface) {
        // EGL_NO_CONTEXT means this context shares no textures or objects with any other context.
        this.eglCore = new EglCore(EGL14.EGL_NO_CONTEXT);
        this.eglWindow = new EglWindow(this.eglCore, surface);
        // Make the new window surface current for drawing and reading.
        EglCore core = this.eglWindow.core;
        EGLSurface eglSurface = this.eglWindow.surface;
        // A missing display only logs a note; the make-current call below still decides success.
        if (core.display == EGL14.EGL_NO_DISPLAY) {
            Log.d(EglCore.TAG, "NOTE: makeSurfaceCurrent w/o display");
        }

        // EGL binds the current context per thread, so drawing must happen on the thread that ran
        // this constructor.
        if (!EGL14.eglMakeCurrent(core.display, eglSurface, eglSurface, core.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

}
