// Stand-in: the video transcoder's size transform under the tree's name (app.layout.SizeTransform) that app.layout.TransformChain implements; nothing runs it.
package app.layout;

public interface SizeTransform {
}
