// Stands in for storiesprogressview's StoriesProgressView.StoriesListener, under the name the app
// implements: told when a story moves on, steps back, or the last one ends.
package stories;

public interface StoryProgressListener {
    void onNext();

    void onPrev();

    void onComplete();
}
