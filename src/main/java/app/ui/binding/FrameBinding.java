/*
 * Wraps a FrameLayout root in a binding with no child lookups; the root serves both as getRoot and
 * as the public frame field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import strings.StringLookup;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException carrying a looked-up message,
        // before the cast can run.
        if (rootView == null) {
            throw new NullPointerException(StringLookup.get(13108));
        }
        FrameLayout frame = (FrameLayout) rootView;

        return new FrameBinding((FrameLayout) rootView, frame);
    }
}
