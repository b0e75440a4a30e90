/*
 * Bottom sheet fragment that hides the sheet before dismissing it when the sheet is hideable and
 * set to dismiss with animation, and finishes dismissal once a state callback reports the hidden
 * state. If the sheet is already hidden, or the dialog is not such a sheet, dismissal goes
 * straight to the DialogFragment path. The shouldAnimate field carries the chosen dismissal method
 * from hideSheet to dismissInternal across that wait.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.Flow;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/**
 * Base fragment for bottom sheets that hide the sheet before the dialog is dismissed
 */
public abstract class DismissibleSheetFragment extends BaseFragment {
    public DismissibleSheetFragment(int layoutResId, @NotNull Flow flow) {
        super(layoutResId, flow);
        Intrinsics.checkNotNullParameter(flow, StringLookup.a(13537));
    }

    /**
     * Written by hideSheet before the sheet state changes and read later by dismissInternal;
     * dismiss always passes false, which selects the plain super.dismiss path.
     */
    private boolean shouldAnimate = false;

    /**
     * Returns true only when the dialog is a BottomSheetDialog that is hideable and dismisses with
     * animation; the caller then leaves dismissal to the hide path.
     */
    private boolean tryHideSheet(boolean shouldAnimate) {
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheet = (BottomSheetDialog) getDialog();
            BottomSheetBehavior behavior = bottomSheet.getBehavior();
            Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
            if(behavior.isHideable() && bottomSheet.getDismissWithAnimation()) {
                hideSheet(behavior, shouldAnimate);
                return true;
            }
        }
        return false;
    }

    @Override
    public void dismiss() {
        // When tryHideSheet returns true, dismissal waits for the hidden-state callback, so
        // super.dismiss must not also run here.
        if(!tryHideSheet(false)) {
            super.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This replaces the base class dialog entirely, so the setStyle call and status bar
        // coloring in BaseFragment.onCreateDialog do not run for these sheets.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    /**
     * Calls the super methods directly, not this class's dismiss(), so dismissal does not re-enter
     * tryHideSheet and start another hide.
     */
    private void dismissInternal() {
        if(shouldAnimate) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {}

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            switch (newState) {
                // Only the hidden state triggers dismissal; dragging, settling and expanded states
                // fall through without action.
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismissInternal();
                    break;
            }
        }
    }

    private void hideSheet(@NotNull BottomSheetBehavior behavior, boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        // An already hidden sheet fires no further state change, so no callback would arrive and
        // dismissal must happen here directly.
        if(behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            dismissInternal();
        } else {
            Dialog dialog = getDialog();
            if (dialog instanceof BottomSheetDialog) {
                behavior.removeBottomSheetCallback(new SheetCallback());
            }
            behavior.addBottomSheetCallback(new SheetCallback());
            // Starts the hide; dismissal finishes later when SheetCallback sees STATE_HIDDEN.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

}
