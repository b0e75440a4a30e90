package app.ui.dimens;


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
    private static final float xxsmall = 4.0F;
    private static final float xsmall = 8.0F;
    private static final float small = 16.0F;
    private static final float medium = 24.0F;
    private static final float large = 32.0F;
    private static final float xlarge = 40.0F;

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

    /**
     * Written from its caller (the pre-qualification costs screen's card padding): the list's padding, 16 dp
     * (small) on the scale, as the screens' own horizontal paddings and the holders' padding dimens are.
     */
    public final float getHorizontalPadding() {
        return small;
    }

    public final float getVerticalPadding() {
        return small;
    }

    private Dimens() {
    }
}
