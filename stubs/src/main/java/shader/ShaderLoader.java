// Stand-in: the transcoder's shader-loading helper name (renamed) that render.gl calls; nothing runs it.
package shader;

public final class ShaderLoader {
    public static int loadShader(int type, String source) {
        return 0;
    }
}
