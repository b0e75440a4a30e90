/*
 * Exposes the declare-styleable arrays of four custom views and the attribute indexes inside them.
 * Each index is renamed to drop its array prefix, so circularProgressViewIcon holds
 * R.styleable.circularProgressView_circularProgressViewIcon. A view passes an int[] field to
 * obtainStyledAttributes and reads the returned TypedArray at the matching index fields.
 */
package resourceids;

import no.mivarex.minbank.R;

/**
 * The view attribute arrays and indexes that callers name, each the app's resource of the same name.
 */
public final class StyleableIds {
    /**
     * Each int[] field refers to the same array object as R's field, so writing into it would
     * change R's array too.
     */
    public static final int[] circularProgressView = R.styleable.circularProgressView;
    /**
     * An index is a position within its own array, so it is valid only on a TypedArray obtained
     * with that array. The four indexes that follow belong to circularProgressView.
     */
    public static final int circularProgressViewIcon = R.styleable.circularProgressView_circularProgressViewIcon;
    public static final int circularProgressViewRemaining = R.styleable.circularProgressView_circularProgressViewRemaining;
    public static final int circularProgressViewSecondaryColor = R.styleable.circularProgressView_circularProgressViewSecondaryColor;
    public static final int circularProgressViewTotal = R.styleable.circularProgressView_circularProgressViewTotal;
    public static final int[] expandableTextView = R.styleable.expandableTextView;
    public static final int expandableTextViewTrimLength = R.styleable.expandableTextView_expandableTextViewTrimLength;
    public static final int[] indicatorView = R.styleable.indicatorView;
    public static final int indicatorViewColor = R.styleable.indicatorView_indicatorViewColor;
    public static final int[] pieProgressBar = R.styleable.pieProgressBar;
    public static final int pieProgressBarClockwise = R.styleable.pieProgressBar_pieProgressBarClockwise;

    private StyleableIds() {
    }
}
