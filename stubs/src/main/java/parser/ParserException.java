// Stand-in: an ExoPlayer ParserException name (renamed) that app.tasks.DataSource's open declares; nothing throws it.
package parser;

public class ParserException extends Exception {
}
