/*
 * Mutable holder with public fields for one picker or transcode job: output config, two
 * strategies, placement rule, cache settings, status tracker, Handler, listener and item lists;
 * nothing here checks or links them.
 */
package app.media;

import android.os.Handler;

import app.audio.TrackStrategy;
import cache.CacheSettings;
import output.OutputConfig;
import placement.PlacementRule;
import status.StatusTracker;
import app.transform.Reader;

import java.util.List;

public final class PickerState {
    public OutputConfig config;
    public int count;
    public TrackStrategy primaryCrop;
    public TrackStrategy secondaryCrop;
    public PlacementRule placement;
    public CacheSettings cacheSettings;
    public Reader placementSettings;
    public StatusTracker status;
    public Handler handler;
    public List selectedItems;
    public TranscodeListener listener;
    public List items;

    /**
     * The argument is unused, and every field starts null or zero until a caller assigns it.
     */
    public PickerState(int i) {}
}
