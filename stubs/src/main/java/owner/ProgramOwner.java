// Stand-in: a transcoder program-owner name (renamed) that render.gl holds; nothing runs it.
package owner;

public class ProgramOwner {
}
