/*
 * Binds a carousel view with a theme background color and a fixed bottom margin. After the parent
 * binding runs, it reads the view's current left, top and right margins and keeps them. It then
 * replaces only the bottom margin with a dimension resource.
 */
package app.ui.models;

import android.content.Context;
import android.view.ViewGroup;

import app.constants.IntConstants;
import app.constants2.DimenIds;
import app.epoxy.CarouselBindingModel;
import app.ui.ViewExtensionsKt;
import no.mivarex.minbank.common.view.epoxy.CarouselView;
import theme2.ThemeUtils;
import strings.StringLookup;

/**
 * A model that has a background and margins.
 */
public final class BackgroundMarginModel extends CarouselBindingModel {

    public BackgroundMarginModel() {
        super(true);
    }

    @Override
    public void bindAll(CarouselView carouselView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carouselView, StringLookup.lookup(2597));
        super.bindAll(carouselView);
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = carouselView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Resolves the color from a theme attribute in the view's own context, so the result
        // follows the active theme.
        carouselView.setBackgroundColor(themeUtils.getDefaultColor2(context, IntConstants.backgroundColorAttr));
        ViewGroup.LayoutParams layoutParams = carouselView.getLayoutParams();
        // Layout params that are not MarginLayoutParams carry no margins, so each side falls back
        // to 0 in that case.
        int leftMargin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            leftMargin = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
        } else {
            leftMargin = 0;
        }

        layoutParams = carouselView.getLayoutParams();
        int topMargin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
        } else {
            topMargin = 0;
        }

        layoutParams = carouselView.getLayoutParams();
        int rightMargin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            rightMargin = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
        } else {
            rightMargin = 0;
        }
        // getDimension returns pixels as a float and the cast truncates, so 16.8 pixels becomes a
        // bottom margin of 16.
        ViewExtensionsKt.setMargins2(carouselView, leftMargin, topMargin, rightMargin, (int) carouselView.getResources().getDimension(DimenIds.bottomMargin));
    }

    @Override
    public void bind(Object view) {
        // Throws ClassCastException for any view that is not a CarouselView.
        bindAll((CarouselView) view);
    }
}
