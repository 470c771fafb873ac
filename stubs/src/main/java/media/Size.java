// Stand-in: the video transcoder's size value under the tree's name (media.Size) that app.layout.ScreenSize and TransformChain use; nothing runs it.
package media;

public class Size {
    public Size(int width, int height) {
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
