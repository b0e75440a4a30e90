/*
 * Converts a BorderInset into pixels and writes it either as the four margins of a
 * MarginLayoutParams or as a view's padding. Both methods branch on the inset type. PX values pass
 * through unchanged, DP values are scaled by display density in dpToPx, and RESOURCE values are
 * dimension ids resolved in resourceToPx. A null inset resets all four sides to zero.
 */
package no.mivarex.minbank.common.view.epoxy.data;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Applies [BorderInset] values to layout params margins or view padding.
 */
public abstract class BorderInsetApplier {

    /**
     * Apply inset as margins to [marginLayoutParams] using [resources] to convert DP/RESOURCE values.
     */
    public static void applyMargins(
            @Nullable BorderInset inset,
            @NonNull Resources resources,
            @NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {

        // Resetting to zero stops margins from an earlier inset from surviving on reused params.
        if (inset == null) {
            marginLayoutParams.setMargins(0, 0, 0, 0);
            return;
        }

        // Sides go left, top, right, bottom. A null type throws NullPointerException here, and a
        // type outside these cases leaves the margins unchanged.
        switch (inset.getInsetType()) {
            case PX:
                marginLayoutParams.setMargins(
                        inset.getLeft(),
                        inset.getTop(),
                        inset.getRight(),
                        inset.getBottom());
                break;
            case DP:
                marginLayoutParams.setMargins(
                        dpToPx(resources, inset.getLeft()),
                        dpToPx(resources, inset.getTop()),
                        dpToPx(resources, inset.getRight()),
                        dpToPx(resources, inset.getBottom()));
                break;
            // Each side holds a dimension resource id, so all four must resolve or the lookup
            // throws Resources.NotFoundException.
            case RESOURCE:
                marginLayoutParams.setMargins(
                        resourceToPx(resources, inset.getLeft()),
                        resourceToPx(resources, inset.getTop()),
                        resourceToPx(resources, inset.getRight()),
                        resourceToPx(resources, inset.getBottom()));
                break;
        }
    }

    /**
     * applyDimension multiplies by the display density and the int cast truncates, so 5 dp at
     * density 2.75 gives 13.75 and returns 13.
     */
    private static int dpToPx(@NonNull Resources resources, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics());
    }

    /**
     * getDimensionPixelOffset drops the fraction, so a dimension that comes to 4.5 px yields 4.
     */
    private static int resourceToPx(@NonNull Resources resources, int dimenResId) {
        return resources.getDimensionPixelOffset(dimenResId);
    }

    /**
     * Apply inset as padding to a view based on its resources.
     */
    public static void applyPadding(@Nullable BorderInset inset, @NonNull View view) {
        // Follows the same rules as applyMargins, but takes its Resources from the view itself.
        if (inset == null) {
            view.setPadding(0, 0, 0, 0);
            return;
        }

        switch (inset.getInsetType()) {
            case PX:
                view.setPadding(
                        inset.getLeft(),
                        inset.getTop(),
                        inset.getRight(),
                        inset.getBottom());
                break;
            case DP:
                view.setPadding(
                        dpToPx(view.getResources(), inset.getLeft()),
                        dpToPx(view.getResources(), inset.getTop()),
                        dpToPx(view.getResources(), inset.getRight()),
                        dpToPx(view.getResources(), inset.getBottom()));
                break;
            case RESOURCE:
                view.setPadding(
                        resourceToPx(view.getResources(), inset.getLeft()),
                        resourceToPx(view.getResources(), inset.getTop()),
                        resourceToPx(view.getResources(), inset.getRight()),
                        resourceToPx(view.getResources(), inset.getBottom()));
                break;
        }
    }
}
