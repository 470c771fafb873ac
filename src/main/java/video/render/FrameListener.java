/*
 * Signals a new camera or decoder frame to whoever is waiting on the owning FrameSurface. Under
 * the owner's frameLock it sets frameAvailable and wakes all waiters. If the flag is still set
 * from an earlier frame, it throws instead, so the flag must be cleared before the next frame
 * arrives.
 */
package video.render;

import android.graphics.SurfaceTexture;

import billing.Logger;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public final FrameSurface owner;

    public FrameListener(FrameSurface owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture s) {
        Logger log = FrameSurface.LOG;
        log.verbose("New frame available");
        Object lock = this.owner.frameLock;
        // Taking the same lock that waiters use means the flag change and notifyAll cannot
        // interleave with a waiter's check.
        synchronized (lock) {
            if (this.owner.frameAvailable) {
                throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
            } else {
                this.owner.frameAvailable = true;
                Object frameLock = this.owner.frameLock;
                frameLock.notifyAll();
            }
        }
    }
}
