// Stand-in: the video transcoder's input data source under the tree's name (app.layout.MediaDataSource) that app.audio.MediaInputSpec holds; nothing runs it.
package app.layout;

public class MediaDataSource {
}
