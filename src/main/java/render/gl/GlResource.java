package render.gl;

/**
 * Base class for OpenGL resources.
 */
public abstract class GlResource {

    /** The OpenGL handle or id for the resource. */
    public final int handle;

    /** Whether this resource has been initialized. */
    public final boolean initialized;

    public boolean selected;

    /**
     * Marks the resource initialized as soon as a handle is supplied.
     */
    public GlResource(int handle) {
        this.handle = handle;
        this.initialized = true;
    }
}
