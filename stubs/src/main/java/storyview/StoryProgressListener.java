// Stands in for storiesprogressview's StoriesProgressView.StoriesListener under the second name
// the app implements it by; the same listener as stories.StoryProgressListener.
package storyview;

public interface StoryProgressListener extends stories.StoryProgressListener {
}
