/*
 * Wraps a media Size with public, mutable width and height fields; both getters read those fields,
 * so assigning them changes what callers see.
 */
package app.layout;

import media.Size;

public final class ScreenSize extends Size {

    public int width;
    public int height;

    public ScreenSize(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

}
