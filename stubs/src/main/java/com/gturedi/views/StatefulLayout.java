// Stands in for com.gturedi:stateful-layout's StatefulLayout: a vertical layout whose one child
// is the content; it switches between that content and a state view (loading, empty or a custom
// message with an image and a button). The fade at the end of each switch runs in
// app.stateview's ViewSwitchListener and StateShowListener.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.stateview.StateConfig;
import app.stateview.StateShowListener;
import app.stateview.ViewSwitchListener;

public class StatefulLayout extends LinearLayout {

    /** Number of the latest switch; the listeners of older switches do nothing. */
    public int d;
    /** The content view (the layout's child). */
    public View e;
    /** The state view. */
    public View m;
    /** Fade-in that ends each switch. */
    public Animation b;

    private final Animation fadeOut;
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView message;
    private final Button button;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        b = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);

        LinearLayout state = new LinearLayout(context);
        state.setOrientation(VERTICAL);
        state.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        button = new Button(context);
        state.addView(progress);
        state.addView(image);
        state.addView(message);
        state.addView(button);
        state.setVisibility(GONE);
        m = state;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1) {
            throw new IllegalStateException("StatefulLayout must have one child");
        }
        e = getChildAt(0);
        addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        d++;
        // Already showing the content: a pending switch to a state is dropped by the count.
        if (m.getVisibility() != VISIBLE) {
            return;
        }
        fadeOut.setAnimationListener(new ViewSwitchListener(this, d, 0));
        m.startAnimation(fadeOut);
    }

    public void a() {
        showContent();
    }

    public void showLoading() {
        StateConfig config = new StateConfig();
        config.setMessage("Loading");
        config.startLoading();
        show(config);
    }

    public void d() {
        showLoading();
    }

    public void showEmpty() {
        StateConfig config = new StateConfig();
        config.setMessage("No data");
        config.setImageRes(android.R.drawable.ic_menu_info_details);
        show(config);
    }

    public void c() {
        showEmpty();
    }

    public void showCustom(CustomStateOptions options) {
        show(options.config);
    }

    private void show(StateConfig config) {
        d++;
        if (m.getVisibility() == VISIBLE) {
            // From one state to another: the new one is filled in once the old has faded out.
            fadeOut.setAnimationListener(new StateShowListener(this, d, config));
            m.startAnimation(fadeOut);
        } else {
            e(config);
            fadeOut.setAnimationListener(new ViewSwitchListener(this, d, 1));
            e.startAnimation(fadeOut);
        }
    }

    /** Fills the state view from the config. */
    public void e(StateConfig config) {
        progress.setVisibility(config.isLoading() ? VISIBLE : GONE);
        image.setVisibility(!config.isLoading() && config.getImageRes() != 0 ? VISIBLE : GONE);
        if (config.getImageRes() != 0) {
            image.setImageResource(config.getImageRes());
        }
        message.setText(config.getMessage());
        button.setText(config.getButtonText());
        button.setOnClickListener(config.getButtonClickListener());
        button.setVisibility(config.getButtonClickListener() != null ? VISIBLE : GONE);
    }
}
