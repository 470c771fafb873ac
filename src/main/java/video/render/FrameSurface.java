/*
 * Builds the receiving end of a video frame pipeline. It creates a GL texture, gives it to an OES
 * texture program, wraps its id in a SurfaceTexture whose FrameListener raises frameAvailable
 * under frameLock, and exposes a Surface that producers write frames into. Scale starts at 1 and
 * rotation at 0.
 */
package video.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import billing.Logger;

import drawing.FrameDrawer;

import render.gl.OesTextureProgram;

import texture.GlTexture;

public final class FrameSurface {

    public static final Logger LOG = new Logger(FrameSurface.class.getSimpleName());

    /**
     * Shared with FrameListener, which guards frameAvailable with it and calls notifyAll on it.
     */
    public final Object frameLock = new Object();

    public FrameDrawer drawer;

    public OesTextureProgram renderer;

    public boolean frameAvailable;

    public float scaleX = 1.0F;

    public float scaleY = 1.0F;

    public int rotation = 0;

    public SurfaceTexture surfaceTexture;

    public Surface surface;

    public FrameSurface() throws CloneNotSupportedException {
        GlTexture texture = new GlTexture();
        this.renderer = new OesTextureProgram();
        this.renderer.texture = texture;
        this.drawer = new FrameDrawer();
        // The SurfaceTexture uses the same texture id the renderer draws from, so frames it
        // receives become what the program samples.
        this.surfaceTexture = new SurfaceTexture(texture.id);
        this.surfaceTexture.setOnFrameAvailableListener(new FrameListener(this));
        this.surface = new Surface(this.surfaceTexture);
    }
}
