/*
 * Holds styleable attribute arrays and the positions of attributes within them, each copied from
 * the app's generated R.styleable. An index only makes sense against the array declared just
 * before it, so a view reads it from a TypedArray obtained with that array.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The attribute arrays the Eufemia views pass to obtainStyledAttributes, and the index of each
 * attribute in its array.
 */
public final class StyleableAttrs {
    /**
     * Paired with layoutTypeIndex below. Reading that index from a TypedArray built from another
     * array returns a different attribute.
     */
    public static final int[] appBarAttrs = R.styleable.EufemiaAppBarLayout;
    public static final int layoutTypeIndex = R.styleable.EufemiaAppBarLayout_eufemiaAppBarLayoutType;
    public static final int[] chipAttrs = R.styleable.EufemiaChip;
    public static final int onToolbarIndex = R.styleable.EufemiaChip_eufemiaChipOnToolbar;
    /**
     * The three indexes that follow all point into this array.
     */
    public static final int[] eufemiaPinAttrs = R.styleable.EufemiaPin;
    public static final int eufemiaPinMinPinLength = R.styleable.EufemiaPin_minPinLength;
    public static final int eufemiaPinMaxPinLength = R.styleable.EufemiaPin_maxPinLength;
    public static final int eufemiaPinDigitMaxLength = R.styleable.EufemiaPin_digitMaxLength;
    public static final int[] eufemiaProgressBarAttrs = R.styleable.EufemiaProgressBar;
    public static final int eufemiaProgressBarBehaviour = R.styleable.EufemiaProgressBar_eufemiaProgressBarBehaviour;
    public static final int[] eufemiaSausageBarAttrs = R.styleable.EufemiaSausageBar;
    public static final int eufemiaSausageBarType = R.styleable.EufemiaSausageBar_eufemiaSausageBarType;
    public static final int[] eufemiaSliderAttrs = R.styleable.EufemiaSlider;
    public static final int[] buttonAttrs = R.styleable.EufemiaButton;
    public static final int buttonStyleIndex = R.styleable.EufemiaButton_eufemiaButtonStyle;

    /**
     * Private, so the class is never instantiated and only supplies its static constants.
     */
    private StyleableAttrs() {
    }
}
