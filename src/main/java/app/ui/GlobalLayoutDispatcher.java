/*
 * Reacts to global layout passes of a view tree and, depending on kind, keeps a popup in step with
 * its anchor, sizes a bottom sheet's list, updates navigation drawer inset drawing, or finishes an
 * overlay's layout. For popups of kinds 0, 1 and 3, the same rule applies each time: re-show while
 * the anchor is visible, dismiss once it is not. Kind 4 unregisters itself before doing any work,
 * so it runs once per registration. Kinds 0, 1, 3 and 5 stay registered and repeat on every pass.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.k0_2;
import androidx.appcompat.widget.l0;
import androidx.appcompat.widget.q0;

import com.google.android.material.navigation.NavigationView;

import navigation.NavigationPresenter;
import overlay.OverlayLayout;
import viewutil.ViewAttachment;
import viewutil.ViewRegistry;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;

    // Selects which kind of target this listener serves.
    public final int kind;

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                // Acts only while the cascade is showing, has at least one menu, and the first
                // menu's popupWindow.x0 flag is false. A missing or hidden anchor dismisses the
                // whole cascade; otherwise each showing menu gets show() again so it follows the
                // new layout.
                if (((CascadingMenuPopup) this.target).isShowing() && ((CascadingMenuPopup) this.target).showingMenus.size() > 0 && !((MenuPopupHolder) ((CascadingMenuPopup) this.target).showingMenus.get(0)).popupWindow.x0) {
                    final View anchorView = ((CascadingMenuPopup) this.target).anchorView;
                    if (anchorView != null && anchorView.isShown()) {
                        for (final MenuPopupHolder holder : (ArrayList<MenuPopupHolder>) ((CascadingMenuPopup) this.target).showingMenus) {
                            holder.popupWindow.show();
                        }
                    } else {
                        ((CascadingMenuPopup) this.target).dismiss();
                    }
                }
                break;
            }
            case 1: {
                // Applies the same anchor rule to a single drop-down: show() again while the
                // anchor is shown, dismiss once it is gone or hidden.
                if (((DropDownPopup) this.target).isShowing()) {
                    final DropDownPopup popup = (DropDownPopup) this.target;
                    if (!popup.popupWindow.x0) {
                        final View anchorView = popup.anchorView;
                        if (anchorView != null && anchorView.isShown()) {
                            ((DropDownPopup) this.target).popupWindow.show();
                            break;
                        }
                        ((DropDownPopup) this.target).dismiss();
                    }
                    break;
                }
                break;
            }
            case 2: {
                if (!((AppCompatSpinner) this.target).getInternalPopup().a()) {
                    final AppCompatSpinner spinner = (AppCompatSpinner) this.target;
                    spinner.m.m(l0.b(spinner), l0.a(spinner));
                }
                final ViewTreeObserver viewTreeObserver = ((AppCompatSpinner) this.target).getViewTreeObserver();
                if (viewTreeObserver != null) {
                    k0_2.a(viewTreeObserver, (ViewTreeObserver.OnGlobalLayoutListener) this);
                    break;
                }
                break;
            }
            case 3: {
                final q0 popup = (q0) this.target;
                final View anchor = popup.G0;
                final WeakHashMap viewMap = ViewRegistry.viewMap;
                boolean visible = false;
                // The anchor counts as visible only when it is attached and has some on-screen
                // area. getGlobalVisibleRect also fills popup.E0 with that area for use by r()
                // before the popup is shown again.
                if (ViewAttachment.isAttachedToWindow(anchor) && anchor.getGlobalVisibleRect(popup.E0)) {
                    visible = true;
                }
                if (!visible) {
                    ((q0) this.target).dismiss();
                    break;
                }
                ((q0) this.target).r();
                ((q0) this.target).show();
                break;
            }
            case 4: {
                ((com.cocosw.bottomsheet.BottomSheet) this.target).list.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                final ViewGroup y = ((com.cocosw.bottomsheet.BottomSheet) this.target).list;
                // With no children the index is -1, getChildAt returns null, and nothing changes.
                // Otherwise the height is the child's bottom plus both paddings; for example, a
                // bottom of 400 with child padding 8 and list padding 16 gives 424 at full width
                // (-1).
                final View child = y.getChildAt(y.getChildCount() - 1);
                if (child != null) {
                    ((com.cocosw.bottomsheet.BottomSheet) this.target).list.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, child.getBottom() + child.getPaddingBottom() + ((com.cocosw.bottomsheet.BottomSheet) this.target).list.getPaddingBottom()));
                    break;
                }
                break;
            }
            case 5: {
                ((NavigationView) this.target).getLocationOnScreen(((NavigationView) this.target).y);
                final NavigationView navigationView = (NavigationView) this.target;
                // A y position of 0 on screen means the drawer starts at the very top, under the
                // status bar area.
                final boolean atTop = navigationView.y[1] == 0;
                final NavigationPresenter s = navigationView.s;
                if (s.topInsetEnabled != atTop) {
                    s.topInsetEnabled = atTop;
                    // The top inset pads the menu only when there are no header views, so a drawer
                    // with a header gets padding 0. For example, a topInset of 63 with no header
                    // pads the menu by 63.
                    final int topPadding = (s.headerLayout.getChildCount() == 0 && s.topInsetEnabled) ? s.topInset : 0;
                    s.menuView.setPadding(0, topPadding, 0, s.menuView.getPaddingBottom());
                }
                ((NavigationView) this.target).setDrawTopInsetForeground(atTop);
                Context context = ((NavigationView) this.target).getContext();
                Activity activity = null;
                // Unwraps ContextWrapper layers until an Activity is found; if a non-wrapper base
                // context is reached first, activity stays null and the bottom inset is left
                // unchanged.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity)context;
                        break;
                    }
                    context = ((ContextWrapper)context).getBaseContext();
                }
                if (activity != null) {
                    // The bottom inset foreground is drawn only when the drawer is as tall as the
                    // content view and the navigation bar colour is not fully transparent.
                    final boolean fillsContent = activity.findViewById(android.R.id.content).getHeight() == ((NavigationView) this.target).getHeight();
                    final boolean navBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    boolean drawBottom = fillsContent && navBarVisible;
                    ((NavigationView) this.target).setDrawBottomInsetForeground(drawBottom);
                    break;
                }
                break;
            }
            default: {
                final OverlayLayout overlayLayout = (OverlayLayout) this.target;
                // The overlay's own stored layout listener is removed before its after-layout step
                // runs.
                overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(overlayLayout.layoutListener);
                OverlayLayout.afterLayout((OverlayLayout) this.target);
                break;
            }
        }
    }

    public GlobalLayoutDispatcher(final Object target, final int kind) {
		this.kind = kind;
        this.target = target;
    }
}
