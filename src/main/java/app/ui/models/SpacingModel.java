/*
 * Adds a spacer item to an Epoxy list whose left and right spacing comes from a dimension
 * resource. Both bind overloads cast the holder to SpacingHolder and call bindMargins, which runs
 * the superclass bind and then sets margins on the holder's root view.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.flow.screens.LayoutIds;
import app.constants2.DimenIds;
import app.ui.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

/**
 * Uses the raw EpoxyModelWithHolder type, so the holder arrives untyped and each bind overload
 * casts it; a holder of any other type fails with ClassCastException.
 */
public abstract class SpacingModel extends EpoxyModelWithHolder {

    /**
     * Dimension resource id that bindMargins resolves; it defaults to DimenIds.defaultSpacing.
     */
    private int dimenRes = DimenIds.defaultSpacing;

    // ----------------------------------------------------------------------------
    // Epoxy methods
    // ----------------------------------------------------------------------------

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.spacing;
    }

    @Override
    public void bind(Object holder) {
        bindMargins((SpacingHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindMargins((SpacingHolder) holder);
    }

    // ----------------------------------------------------------------------------
    // Methods
    // ---------------------------------------------------------------------------

    public void bindMargins(SpacingHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.lookup(5117));
        // The super call runs the EpoxyModelWithHolder version, not this class's bind override, so
        // it does not loop back into bindMargins.
        super.bind((EpoxyHolder) holder);

        // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes 12.
        int sizeInPx = (int) holder.getRootView().getResources().getDimension(dimenRes);
        // sizeInPx fills the first and third slots, while the second and fourth reuse the view's
        // current topMargin and bottomMargin, or 0 when its layout params are not
        // MarginLayoutParams.
        ViewExtensionsKt.setMargins2(
                holder.getRootView(),
                sizeInPx,
                holder.getRootView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) holder.getRootView().getLayoutParams()).topMargin
                        : 0,
                sizeInPx,
                holder.getRootView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) holder.getRootView().getLayoutParams()).bottomMargin
                        : 0
        );
    }


    /**
     * Keeps the item's root view; getRootView throws until bindView has stored it.
     */
    public final class SpacingHolder extends EpoxyHolder {

        public View rootView;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(12869));
            this.setRootView(view);
        }

        public final View getRootView() {
            View view = this.rootView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            return null;
        }

        public final void setRootView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.rootView = view;
        }
    }

    // ----------------------------------------------------------------------------
    // Getters and setters
    // ----------------------------------------------------------------------------

    public final int getDimenRes() {
        return dimenRes;
    }

    /**
     * Expects a dimension resource id, because bindMargins resolves it through getDimension.
     */
    public final void setDimenRes(int size) {
        this.dimenRes = size;
    }
}
