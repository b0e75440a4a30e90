/*
 * Shrinks an extended floating action button while a list scrolls forward and extends it when the
 * list scrolls back. On each scroll callback it looks up the button by id from the list's root
 * view. It then passes the delta along the layout manager's scroll axis to updateFabVisibility.
 */
package app.bravarex;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.AccessibilityUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class BravaRexHider extends RecyclerView.OnScrollListener {
    private final int buttonId;

    public BravaRexHider(int buttonId) {
        this.buttonId = buttonId;
    }

    // Switches the button's state depending on the scroll direction
    private final void updateFabVisibility(int dy, ExtendedFloatingActionButton extendedFloatingActionButton) {
        // A zero delta leaves the button as it is.
        if (dy > 0) {
            extendedFloatingActionButton.shrink();
        } else if (dy < 0) {
            extendedFloatingActionButton.extend();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, StringLookup.get(917));
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Context context = recyclerView.getContext();
        // Looked up again on every scroll event; a null result makes the callback return without
        // any change.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) recyclerView.getRootView().findViewById(this.buttonId);
        // While touch exploration is enabled the button is never resized.
        if (context == null || layoutManager == null || extendedFloatingActionButton == null || AccessibilityUtilsKt.isTouchExplorationEnabled(context)) {
            return;
        }
        // Horizontal is checked first, so a layout manager that scrolls both ways uses dx.
        if (layoutManager.canScrollHorizontally()) {
            updateFabVisibility(dx, extendedFloatingActionButton);
        } else if (layoutManager.canScrollVertically()) {
            updateFabVisibility(dy, extendedFloatingActionButton);
        }
    }
}
