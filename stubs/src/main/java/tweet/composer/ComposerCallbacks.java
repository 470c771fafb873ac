// Stand-in: the Twitter Kit ComposerController.ComposerCallbacks name (renamed) that tweet.composer reads from the composer view; nothing runs it.
package tweet.composer;

public interface ComposerCallbacks {
}
