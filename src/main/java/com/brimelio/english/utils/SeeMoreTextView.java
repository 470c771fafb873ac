package com.brimelio.english.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows a long text cut short with "See more"; a tap shows all of it ("See less")
 * and a second tap cuts it again.
 */
public class SeeMoreTextView extends AppCompatTextView {
    private static final int MAX_CHARS = 100;

    private String content = "";
    private boolean expanded;

    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String text) {
        content = text == null ? "" : text;
        expanded = false;
        render();
        setOnClickListener(v -> {
            expanded = !expanded;
            render();
        });
    }

    private void render() {
        if (content.length() <= MAX_CHARS) {
            setText(content);
        } else if (expanded) {
            setText(content + " See less");
        } else {
            setText(content.substring(0, MAX_CHARS) + "... See more");
        }
    }
}
