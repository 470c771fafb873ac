/*
 * Mutable description of one media input: source or path, volume, rotation, start time.
 */
package app.audio;

import app.layout.MediaDataSource;

public final class MediaInputSpec {
    public MediaDataSource dataSource;
    public String path;
    public float volume;
    public int rotation;
    public long startTimeUs;
}
