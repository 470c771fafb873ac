/*
 * Names where a loaded image came from: network, disc cache or memory cache.
 */
package image.loader;

public enum DataSource {

    NETWORK,

    DISC_CACHE,

    MEMORY_CACHE,
}
