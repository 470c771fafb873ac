/*
 * Serializable, mutable holder for what a state view shows: an image resource, a message, a
 * loading flag, and a button's text and click listener. Fields start as 0, null and false until
 * they are set.
 */
package app.stateview;

import android.view.View;

import java.io.Serializable;

public final class StateConfig implements Serializable {

    private int imageRes;
    private String message;
    private boolean isLoading;
    private String buttonText;
    private View.OnClickListener buttonClickListener;

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setImageRes(int i) {
        this.imageRes = i;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    /**
     * No method here sets the flag back to false, so once started a config stays loading.
     */
    public final void startLoading() {
        this.isLoading = true;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setButtonClickListener(View.OnClickListener clickListener) {
        this.buttonClickListener = clickListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final View.OnClickListener getButtonClickListener() {
        return buttonClickListener;
    }

}
