/*
 * Applies a GPU contrast filter to a bitmap by rendering it offscreen and reading the pixels back,
 * and supplies the digest, equality and hash used to key cached results. The constructor sets the
 * contrast on its ContrastFilter and queues a matching uniform update. transform loads the bitmap
 * and filter into a GpuImage and, when there is a surface view, blocks until a render notifies the
 * filter. It then draws through a fresh renderer into a PixelBuffer sized like the input, tears
 * down that buffer's EGL objects and restores the GpuImage's filter and bitmap before returning.
 */
package transform.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import actions.FilterRunnable;

import app.tasks2.TaskRunner;

import cachekey.CacheKey;

import filter.ContrastFilter;
import filter.FloatUniformTask;
import filter.ImageFilter;

import imaging.GpuImage;

import java.security.MessageDigest;
import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import pool.BitmapPool;

import renderer.ImageRenderer;
import renderer.PixelBuffer;
import renderer.ScaleType;

import runnables.BitmapRunnable;

import transformation.BaseTransformation;

public final class GpuContrastTransformation extends BaseTransformation {

    public final ImageFilter glRenderer;
    public final float contrast;

    static {
        "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation.1".getBytes(CacheKey.CHARSET);
    }

    public GpuContrastTransformation(float contrast) {
        super(1);
        // The field is typed as ImageFilter, so later code casts it to ContrastFilter to reach the
        // contrast fields.
        glRenderer = new ContrastFilter();

        this.contrast = contrast;

        ((ContrastFilter) this.glRenderer).contrast = contrast;
        int contrastLocation = ((ContrastFilter) glRenderer).contrastLocation;
        // Queue the uniform update so it is applied on the filter's next draw.
        FloatUniformTask uniformTask = new FloatUniformTask(glRenderer, contrastLocation, contrast);
        // Appended while holding the queue's own lock, so other code that synchronizes on it sees
        // a consistent list.
        synchronized (glRenderer.pendingTasks) {
            glRenderer.pendingTasks.addLast(uniformTask);
        }
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The key text plus the contrast, for example contrast 1.5 appends "1.5", so different
        // contrasts give different digests.
        messageDigest.update(("jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation.1" + contrast)
                             .getBytes(CacheKey.CHARSET));
    }

    @Override
    public final Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform) {
        Bitmap input;
        Bitmap output;

        // The bitmap is stored and, only when non-null, queued for upload on the renderer's next
        // draw.
        GpuImage gpuImage = new GpuImage(context);
        gpuImage.currentBitmap = toTransform;
        if (toTransform != null) {
            ((ImageRenderer) gpuImage.renderer).runOnDraw(
                    new BitmapRunnable((ImageRenderer) gpuImage.renderer, toTransform, false, 3));
        }
        gpuImage.requestRender();
        gpuImage.filter = glRenderer;
        ((ImageRenderer) gpuImage.renderer).runOnDraw(
                new FilterRunnable(12, (ImageRenderer) gpuImage.renderer, ((ImageFilter) gpuImage.filter)));
        gpuImage.requestRender();

        input = (Bitmap)gpuImage.currentBitmap;

        // Without a surface view only the fallback view is checked and nothing waits; with one,
        // two tasks are queued and the thread waits on the filter's monitor until notified.
        if (gpuImage.surfaceView == null) {
            Objects.requireNonNull(gpuImage.fallbackView);
        } else {
            ((ImageRenderer) gpuImage.renderer).runOnDraw(new TaskRunner(gpuImage.renderer, 14));
            ((ImageRenderer) gpuImage.renderer).runOnDraw(new TaskRunner(gpuImage, 13));
            synchronized(((ImageFilter) gpuImage.filter)) {
                gpuImage.requestRender();

                try {
                    ((ImageFilter) gpuImage.filter).wait();
                } catch (InterruptedException interruptedException) {
                    // An interrupt is printed and the interrupt flag is restored; rendering
                    // continues.
                    interruptedException.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }

        // The offscreen renderer copies the flip settings of the GpuImage's renderer so the output
        // keeps its orientation.
        ImageRenderer renderHandler = new ImageRenderer(((ImageFilter) gpuImage.filter));
        ImageRenderer inputRenderHandler = (ImageRenderer)gpuImage.renderer;
        renderHandler.flipHorizontal = inputRenderHandler.flipHorizontal;
        renderHandler.flipVertical = inputRenderHandler.flipVertical;
        renderHandler.rotation = 1;
        renderHandler.adjustImageScaling();
        renderHandler.scaleType = (ScaleType) gpuImage.scaleType;
        // toTransform must not be null, because its width and height size the pixel buffer.
        PixelBuffer pixelBuffer = new PixelBuffer(input.getWidth(), input.getHeight());
        pixelBuffer.renderer = renderHandler;

        // The pixel buffer's GL context belongs to the thread named in threadName; on any other
        // thread the surface setup is skipped and an error is logged.
        if (!Thread.currentThread().getName().equals(pixelBuffer.threadName)) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            pixelBuffer.renderer.onSurfaceCreated(pixelBuffer.gl, pixelBuffer.eglConfig);
            pixelBuffer.renderer.onSurfaceChanged(pixelBuffer.gl, pixelBuffer.width, pixelBuffer.height);
        }

        // Queued on the new renderer, so the upload runs inside a later onDrawFrame.
        renderHandler.runOnDraw(new BitmapRunnable(renderHandler, input, false, 3));

        // Output is null when the renderer is unset or the calling thread does not own the GL
        // context.
        if (pixelBuffer.renderer == null) {
            Log.e("PixelBuffer", "getBitmap: Renderer was not set.");
            output = null;
        } else if (!Thread.currentThread().getName().equals(pixelBuffer.threadName)) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
            output = null;
        } else {
            // After drawing, a new ARGB_8888 bitmap of the buffer size is filled by
            // GPUImageNativeLibrary.adjustBitmap.
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
            pixelBuffer.bitmap = Bitmap.createBitmap(pixelBuffer.width, pixelBuffer.height, Bitmap.Config.ARGB_8888);
            GPUImageNativeLibrary.adjustBitmap(pixelBuffer.bitmap);
            output = pixelBuffer.bitmap;
        }

        ((ImageFilter) gpuImage.filter).initialized = false;
        // Marks the filter as not initialized and deletes its GL program, then queues one more
        // task and draws twice before the EGL objects are released.
        GLES20.glDeleteProgram(((ImageFilter) gpuImage.filter).programId);
        renderHandler.runOnDraw(new TaskRunner(renderHandler, 14));
        pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
        pixelBuffer.renderer.onDrawFrame(pixelBuffer.gl);
        // Releases in order: unbind the context from this thread, then destroy the surface and the
        // context, then terminate the display.
        pixelBuffer.egl.eglMakeCurrent(pixelBuffer.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        pixelBuffer.egl.eglDestroySurface(pixelBuffer.eglDisplay, pixelBuffer.eglSurface);
        pixelBuffer.egl.eglDestroyContext(pixelBuffer.eglDisplay, pixelBuffer.eglContext);
        pixelBuffer.egl.eglTerminate(pixelBuffer.eglDisplay);

        ((ImageRenderer) gpuImage.renderer).runOnDraw(
                new FilterRunnable(12, (ImageRenderer) gpuImage.renderer, ((ImageFilter) gpuImage.filter)));
        // Restores the GpuImage's own filter and bitmap after the offscreen pass; the bitmap is
        // queued again only if present.
        Bitmap currentBitmap = (Bitmap) gpuImage.currentBitmap;
        if (currentBitmap != null) {
            ((ImageRenderer) gpuImage.renderer).runOnDraw(
                    new BitmapRunnable((ImageRenderer) gpuImage.renderer, currentBitmap, false, 3));
        }

        gpuImage.requestRender();
        return output;
    }

    @Override
    public final String toString() {
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another instance whose float contrast is exactly the same.
        return object instanceof GpuContrastTransformation
                && ((GpuContrastTransformation) object).contrast == contrast;
    }

    @Override
    public final int hashCode() {
        // Hashes the contrast scaled by 10 and truncated, e.g. 1.5 gives -306633601 + 15 =
        // -306633586; 1.51 and 1.55 also give 15, so they share that hash, which equals permits.
        return -306633601 + (int)(contrast * 10.0F);
    }
}
