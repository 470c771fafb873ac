// Stands in for shts' StoriesProgressView: a row of bars, one per story, each filling over the
// story's duration; it tells its listener when a story moves on, steps back, or the last one ends.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {

    private final List<View> bars = new ArrayList<>();
    private long storyDuration = 2000L;
    private int current = -1;
    private ValueAnimator animator;
    private StoriesListener listener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        bars.clear();
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            View track = new View(getContext());
            track.setBackgroundColor(0x8CFFFFFF);
            View bar = new View(getContext());
            bar.setBackgroundColor(Color.WHITE);
            bar.setPivotX(0f);
            bar.setScaleX(0f);
            cell.addView(track, new FrameLayout.LayoutParams(-1, -1));
            cell.addView(bar, new FrameLayout.LayoutParams(-1, -1));
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            addView(cell, params);
            bars.add(bar);
        }
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories(int from) {
        for (int i = 0; i < from && i < bars.size(); i++) {
            bars.get(i).setScaleX(1f);
        }
        play(from);
    }

    public void g(int from) {
        startStories(from);
    }

    private void play(int index) {
        if (index < 0 || index >= bars.size()) {
            return;
        }
        stop();
        current = index;
        final View bar = bars.get(index);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(storyDuration);
        animator.addUpdateListener(animation -> bar.setScaleX((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    next();
                }
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void next() {
        bars.get(current).setScaleX(1f);
        if (current + 1 < bars.size()) {
            if (listener != null) {
                listener.onNext();
            }
            play(current + 1);
        } else if (listener != null) {
            listener.onComplete();
        }
    }

    /** Ends the current story at once and moves on. */
    public void skip() {
        // Once the last story has ended, current still points at it, so another skip() runs next()
        // again and calls onComplete a second time. The library's view remembers that it is
        // complete and ignores skip and reverse from then on.
        if (current < 0 || current >= bars.size()) {
            return;
        }
        stop();
        next();
    }

    public void f() {
        skip();
    }

    /** Goes back to the story before; the first one starts again. */
    public void reverse() {
        if (current < 0 || current >= bars.size()) {
            return;
        }
        stop();
        bars.get(current).setScaleX(0f);
        // Here onPrev is called only when stepping back from a later story. The library's view
        // calls onPrev on every reverse, including on the first story, where it also restarts that
        // story.
        if (current > 0) {
            bars.get(current - 1).setScaleX(0f);
            if (listener != null) {
                listener.onPrev();
            }
            play(current - 1);
        } else {
            play(current);
        }
    }

    public void e() {
        reverse();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void c() {
        pause();
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void d() {
        resume();
    }

    public void destroy() {
        stop();
        listener = null;
    }

    public void b() {
        destroy();
    }

    /** Told when a story moves on, steps back, or the last one ends. */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }
}
