/*
 * Tracks the device media volume as a fraction from 0 to 1 and pushes changes out. Each content
 * change recomputes the fraction from AudioManager. Only a different value is stored in volume,
 * written to PanelHost.level and logged once per listener in the host's registry, so repeated
 * callbacks at the same level do nothing.
 */
package app.volume;

import app.handle.VolumeHandle;
import app.logging.Logger;
import app.policy.VolumePolicy;
import app.registry.Registry;
import app.shape.PanelHost;
import app.target.VolumeTarget;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final VolumePolicy policy;
    public final PanelHost state;
    /**
     * Starts at 0.0, so a first callback at zero volume is not applied.
     */
    public float volume;

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = computeVolume();
        if (newVolume != this.volume) {
            this.volume = newVolume;
            applyDeviceVolume();
        }
    }

    public VolumeObserver(Handler handler, Context context, VolumePolicy volumePolicy, PanelHost panelHost) {
        super(handler);
        this.context = context;
        // The string "audio" is Context.AUDIO_SERVICE.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.policy = volumePolicy;
        this.state = panelHost;
    }

    public final float computeVolume() {
        // Stream 3 is AudioManager.STREAM_MUSIC. For example, 7 of 15 gives about 0.467, and a
        // zero or negative level or maximum gives 0.
        int streamVolume = this.audioManager.getStreamVolume(3);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
        this.policy.getClass();
        if (streamMaxVolume <= 0 || streamVolume <= 0) {
            return 0.0f;
        }
        float f = (float) streamVolume / streamMaxVolume;
        // The clamp keeps the result at 1 if the level ever exceeds the reported maximum.
        if (f > 1.0f) {
            return 1.0f;
        }
        return f;
    }

    public final void applyDeviceVolume() {
        PanelHost panelHost = this.state;
        float f = this.volume;
        panelHost.level = f;
        // A host without a registry gets Registry.INSTANCE before its listeners are read, and
        // keeps it.
        if (((Registry) panelHost.registry) == null) {
            panelHost.registry = Registry.INSTANCE;
        }
        Collection unmodifiableCollection = Collections.unmodifiableCollection(((Registry) panelHost.registry).listeners);
        Iterator it = unmodifiableCollection.iterator();
        while (it.hasNext()) {
            // For each target, the new level is only logged against its handle id; the level
            // itself was already set on the host above.
            VolumeTarget volumeTarget = (VolumeTarget) it.next();
            VolumeHandle volumeHandle = volumeTarget.handle;
            Logger.instance.log(volumeHandle.getId(), "setDeviceVolume", f);
        }
    }
}
