// Stand-in: a transcoder program-listener name (renamed) that render.gl holds; nothing runs it.
package listener;

public interface ProgramListener {
}
