// Stands in for com.gturedi:stateful-layout's CustomStateOptions: the builder of a custom state,
// filling the tree's app.stateview.StateConfig that StatefulLayout shows.
package com.gturedi.views;

import android.view.View;

import app.stateview.StateConfig;

public class CustomStateOptions {

    final StateConfig config = new StateConfig();

    public CustomStateOptions message(String message) {
        config.setMessage(message);
        return this;
    }

    public CustomStateOptions image(int imageRes) {
        config.setImageRes(imageRes);
        return this;
    }

    public CustomStateOptions buttonText(String text) {
        config.setButtonText(text);
        return this;
    }

    public CustomStateOptions buttonClickListener(View.OnClickListener listener) {
        config.setButtonClickListener(listener);
        return this;
    }
}
