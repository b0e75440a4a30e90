package app.ui.dimens;

import androidx.compose.ui.unit.Dp;

/**
 * Standard dimension values.
 */
public final class Dimens {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final Dimens INSTANCE = new Dimens();
    /**
     * The scale is 4, 8, 16, 24, 32, 40: it doubles up to 16, then steps by 8. Keep any new size
     * in that order.
     */
    private static final float xxsmall = Dp.t(4);
    private static final float xsmall = Dp.t(8);
    private static final float small = Dp.t(16);
    private static final float medium = Dp.t(24);
    private static final float large = Dp.t(32);
    private static final float xlarge = Dp.t(40);

    public final float getXlarge() {
        return xlarge;
    }

    public final float getLarge() {
        return large;
    }

    public final float getXxsmall() {
        return xxsmall;
    }

    public final float getMedium() {
        return medium;
    }

    public final float getSmall() {
        return small;
    }

    public final float getXsmall() {
        return xsmall;
    }

    private Dimens() {
    }
}
