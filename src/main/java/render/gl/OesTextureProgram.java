/*
 * Builds and links a GL program that samples an external OES texture, placing vertices through a
 * model-view-projection matrix and mapping texture coordinates through a texture matrix. The
 * constructor links the program first and passes its handle to the GlResource base. It then binds
 * helpers for the uniform and attribute names to that handle and sets up an 8-float direct vertex
 * buffer, an empty bounds rectangle, no texture id and an identity texture matrix. Because it
 * issues GL calls, it must be constructed on a thread with a current GL context.
 */
package render.gl;

import android.graphics.RectF;

import shader.ShaderLoader;

import app.common.AppHelper;

import glutil.GlUtil;

import listener.ProgramListener;

import owner.ProgramOwner;

import texture.GlTexture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class OesTextureProgram extends GlResource {

    public ProgramOwner owner;
    public ProgramListener listener;

    public final RectF bounds;

    public final AppHelper positionLocation;
    public FloatBuffer vertexBuffer;

    public final AppHelper texCoordLocation;
    public int textureId;
    public GlTexture texture;

    public final AppHelper mvpMatrixLocation;
    public final AppHelper texMatrixLocation;
    public float[] texMatrix;

    public OesTextureProgram() {
        super(createProgram());

        texMatrixLocation = new AppHelper(handle, 2, "uTexMatrix");

        // 32 bytes in native byte order hold 8 floats, and the limit is set to the full capacity.
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) floatBuffer).limit(floatBuffer.capacity());

        vertexBuffer = floatBuffer;
        texCoordLocation = new AppHelper(handle, 1, "aTextureCoord");
        positionLocation = new AppHelper(handle, 1, "aPosition");
        mvpMatrixLocation = new AppHelper(handle, 2, "uMVPMatrix");
        bounds = new RectF();

        // -1 marks that no texture id has been assigned yet.
        textureId = -1;

        // Cloned, so changes to this program's matrix leave the shared identity constant
        // untouched.
        texMatrix = GlUtil.IDENTITY_MATRIX.clone();
    }

    /**
     * Loads the fragment shader and then the vertex shader, throwing as soon as either load
     * returns 0; then creates, attaches and links, checking for a GL error after each call.
     */
    private static int createProgram() {
        int fragmentShader = ShaderLoader.loadShader(android.opengl.GLES20.GL_FRAGMENT_SHADER, ""
                + "#extension GL_OES_EGL_image_external : require\n" + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n" + "uniform samplerExternalOES sTexture;\n" + "void main() {\n"
                + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" + "}\n");

        if (fragmentShader == 0) {
            throw new RuntimeException("Could not load fragment shader");
        }

        int vertexShader = ShaderLoader.loadShader(android.opengl.GLES20.GL_VERTEX_SHADER, ""
                + "uniform mat4 uMVPMatrix;\n" + "uniform mat4 uTexMatrix;\n" + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTextureCoord;\n" + "varying vec2 vTextureCoord;\n" + "void main() {\n"
                + "    gl_Position = uMVPMatrix * aPosition;\n"
                + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" + "}\n");

        if (vertexShader == 0) {
            throw new RuntimeException("Could not load vertex shader");
        }

        int program = android.opengl.GLES20.glCreateProgram();
        GlUtil.checkGlError("glCreateProgram");
        if (program == 0) {
            throw new RuntimeException("Could not create program");
        }
        android.opengl.GLES20.glAttachShader(program, vertexShader);
        GlUtil.checkGlError("glAttachShader");
        android.opengl.GLES20.glAttachShader(program, fragmentShader);
        GlUtil.checkGlError("glAttachShader");
        android.opengl.GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        android.opengl.GLES20.glGetProgramiv(program, android.opengl.GLES20.GL_LINK_STATUS, linkStatus, 0);
        // On a failed link the program is deleted before throwing, and the exception carries the
        // link log.
        if (linkStatus[0] != android.opengl.GLES20.GL_TRUE) {
            final String info = android.opengl.GLES20.glGetProgramInfoLog(program);
            android.opengl.GLES20.glDeleteProgram(program);
            throw new RuntimeException(new StringBuilder("Could not link program: ").append(info).toString());
        }
        return program;
    }
}
