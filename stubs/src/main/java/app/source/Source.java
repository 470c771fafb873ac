// Stand-in for the video transcoder's media source under the tree's renamed name
// (app.source.Source; app.transform.Reader). Only the type is used.
package app.source;

public interface Source {
}
