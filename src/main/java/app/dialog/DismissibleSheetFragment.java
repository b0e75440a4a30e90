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
     * Read by dismissInternal once the sheet reports hidden, so it must be set before the hide
     * starts.
     */
    private boolean shouldAnimate = false;

    /**
     * Returns true only when the dialog is a BottomSheetDialog and both A0() and r() hold; the
     * caller then leaves dismissal to the hide path.
     */
    private boolean tryHideSheet(boolean shouldAnimate) {
        if (g2() instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheet = (BottomSheetDialog) g2();
            BottomSheetBehavior behavior = bottomSheet.getBehavior();
            Intrinsics.checkNotNullExpressionValue(behavior, "getBehavior(...)");
            if(behavior.A0() && bottomSheet.r()) {
                hideSheet(behavior, shouldAnimate);
                return true;
            }
        }
        return false;
    }

    @Override
    public void d2() {
        // When hiding starts, dismissal waits until the sheet reports STATE_HIDDEN; otherwise the
        // parent dismisses at once.
        if(!tryHideSheet(false)) {
            super.d2();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(A1(), h2());
    }

    /**
     * Calls the super methods directly, not this class's d2(), so dismissal does not re-enter
     * tryHideSheet and start another hide.
     */
    private void dismissInternal() {
        if(shouldAnimate) {
            super.e2();
        } else {
            super.d2();
        }
    }

    public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {}

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            switch (newState) {
                // Only the hidden state finishes dismissal; other states are ignored.
                case BottomSheetBehavior.STATE_HIDDEN:
                    dismissInternal();
                    break;
            }
        }
    }

    private void hideSheet(@NotNull BottomSheetBehavior behavior, boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        // An already hidden sheet will report no further state change, so the callback would never
        // run; dismiss directly.
        if(behavior.u0() == BottomSheetBehavior.STATE_HIDDEN) {
            dismissInternal();
        } else {
            Dialog dialog = g2();
            if (dialog instanceof BottomSheetDialog) {
                behavior.E0(new SheetCallback());
            }
            behavior.c0(new SheetCallback());
            behavior.W0(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

}
