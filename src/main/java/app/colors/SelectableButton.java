/*
 * A Material button whose colors and corners are set for the checked and unchecked states. The
 * constructor applies a fixed style wrapper, clears the state-list animator and the text
 * transformation, and sets the themed text appearance once. Each measure pass sets padding and a
 * 14sp text size. Each layout pass rebuilds the corner shape, background tint, stroke and text
 * color from the same style, so the corner radius follows the current height.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.shape.ShapeAppearanceModel;

import app.constants.FlagConstants;
import app.constants.IntConstants;
import app.constants.StyleConstants;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import theme2.DrawableUtils;
import theme2.ThemeUtils;

public final class SelectableButton
extends MaterialButton {
    public SelectableButton(Context context) {
        // Wrapping the context with the style makes that style's attributes the defaults seen by
        // the MaterialButton constructor.
        super(new androidx.appcompat.view.ContextThemeWrapper(context, StyleConstants.selectableButtonStyle));
        this.applyDefaults();
    }

    private final void applyDefaults() {
        // A null animator removes the default press elevation change; a null transformation method
        // shows the text with its own casing.
        this.setStateListAnimator(null);
        this.applyTextAppearance();
        this.setTransformationMethod(null);
    }

    private final void applyTextAppearance() {
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.setTextAppearance(themeUtils.getAttrResId(context, IntConstants.textAppearanceAttr));
    }

    private final void applyBackgroundTint(int style) {
        // Half the current height as the corner size gives fully rounded ends; for example, a 96
        // px tall button gets 48 px corners. The height is only known after layout, which is why
        // this runs from onLayout.
        int height = this.getHeight() / 2;
        int[] colorArray = new int[2];
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = this.getContext();
        String message = StringLookup.get(6271);
        Intrinsics.checkNotNullExpressionValue(context, message);
        int checkedColor = themeUtils.getColorAttr(context, style, IntConstants.backgroundTintCheckedAttr);
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, message);
        colorArray[0] = themeUtils.getColorAttr(context2, style, IntConstants.backgroundTintUncheckedAttr);
        colorArray[1] = checkedColor;
        ShapeAppearanceModel builder = new ShapeAppearanceModel().toBuilder().setAllCorners(0, height).build();
        Intrinsics.checkNotNullExpressionValue(builder, "build(...)");
        this.setShapeAppearanceModel(builder);
        // A ColorStateList uses the first entry that matches, so index 0 serves checked views and
        // index 1 all others.
        int[][] stateList = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        this.setBackgroundTintList(new ColorStateList(stateList, colorArray));
        this.setGravity(Gravity.CENTER);
    }

    private final void applyStroke(int style) {
        int[] colorArray = new int[2];
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int checkedColor = themeUtils.getColorAttr(context, style, IntConstants.strokeCheckedAttr);
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        colorArray[0] = themeUtils.getColorAttr(context2, style, IntConstants.strokeUncheckedAttr);
        colorArray[1] = checkedColor;
        int[][] stateList = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        this.setStrokeColor(new ColorStateList(stateList, colorArray));
        this.setStrokeWidth(DrawableUtils.dpToPx(1.5));
    }

    private final void applyTextColor(int style) {
        int[] colorArray = new int[2];
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int n = themeUtils.getColorAttr(context, style, IntConstants.textColorUncheckedAttr);
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Here colorArray[0] holds the checked text color and colorArray[1] the unchecked one,
        // matching the state order below.
        colorArray[0] = themeUtils.getColorAttr(context2, style, IntConstants.textColorCheckedAttr);
        colorArray[1] = n;
        int[][] stateList = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        this.setTextColor(new ColorStateList(stateList, colorArray));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding and text size are set before super.onMeasure so the measured size includes them.
        int vertical = (int) this.getResources().getDimension(FlagConstants.buttonVerticalPadding);
        int horizontal = (int) this.getResources().getDimension(FlagConstants.buttonHorizontalPadding);
        this.setPadding(horizontal, vertical, horizontal, vertical);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout so getHeight reflects the new bounds.
        this.applyBackgroundTint(StyleConstants.selectableButtonStyle);
        this.applyStroke(StyleConstants.selectableButtonStyle);
        this.applyTextColor(StyleConstants.selectableButtonStyle);
    }
}
