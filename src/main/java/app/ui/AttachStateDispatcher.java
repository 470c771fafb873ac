/*
 * Ties a popup's listener cleanup or a draw listener's registration to a view's window attachment.
 * The kind field picks how target is cast: 0 is a cascading menu popup and 1 a drop-down popup,
 * whose global-layout listener is removed from their stored tree observer on detach; any other
 * kind is a draw listener added on attach. Each branch that reacts also unregisters this
 * dispatcher from the view, so it fires at most once per registration.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import draw.DrawListener;

public final class AttachStateDispatcher implements View.OnAttachStateChangeListener {

    /**
     * Cast according to kind: CascadingMenuPopup for 0, DropDownPopup for 1, DrawListener for any
     * other value.
     */
    public final Object target;

    // Selects which kind of target this listener serves.
    public final int kind;

    @Override
    public final void onViewAttachedToWindow(final View view) {
        // Kinds 0 and 1 do nothing on attach and stay registered, since their work happens only on
        // detach.
        switch (this.kind) {
            case 1:
            case 0:
                break;
            default: {
                // The draw listener goes onto the observer of the now-attached view, and the
                // self-removal on the next line makes this a one-time hand-off.
                view.getViewTreeObserver().addOnDrawListener((DrawListener) this.target);
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        switch (this.kind) {
            case 0: {
                final ViewTreeObserver observer = ((CascadingMenuPopup) this.target).treeObserver;
                if (observer != null) {
                    // An observer that is no longer alive cannot have listeners removed, so it is
                    // swapped for the view's current observer before the removal below.
                    if (!observer.isAlive()) {
                        ((CascadingMenuPopup) this.target).treeObserver = view.getViewTreeObserver();
                    }
                    final CascadingMenuPopup popup = (CascadingMenuPopup) this.target;
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
                break;
            }
            case 1: {
                final ViewTreeObserver observer = ((DropDownPopup) this.target).treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        ((DropDownPopup) this.target).treeObserver = view.getViewTreeObserver();
                    }
                    final DropDownPopup popup = (DropDownPopup) this.target;
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
                break;
            }
            default: {
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
                break;
            }
        }
    }

    public AttachStateDispatcher(final Object target, final int kind) {
		this.kind = kind;
        this.target = target;
    }
}
