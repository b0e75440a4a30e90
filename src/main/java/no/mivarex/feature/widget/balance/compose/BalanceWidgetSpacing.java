/*
 * Provides fixed spacing floats for the balance widget, computed once at class load. They are 12,
 * 16 and 24, an extra space taken from Dimens, and a total of all of these plus Dimens' small
 * value.
 */
package no.mivarex.feature.widget.balance.compose;

import app.ui.dimens.Dimens;

/**
 * Spacing values for compose based balance widget UI.
 */
public final class BalanceWidgetSpacing {
    public static final BalanceWidgetSpacing instance;
    private static final float spaceSmall;
    private static final float spaceMedium;
    private static final float spaceLarge;
    private static final float spaceExtra;
    private static final float spaceTotal;

    static {
        instance = new BalanceWidgetSpacing();

        spaceSmall = 12;
        spaceMedium = 16;
        spaceLarge = 24;
        spaceExtra = Dimens.INSTANCE.getXsmall();
        // Depends on the four fields above being assigned first; it equals 52 plus Dimens' xsmall
        // and small values.
        spaceTotal = spaceSmall + spaceMedium + spaceLarge + spaceExtra + Dimens.INSTANCE.getSmall();
    }

    private BalanceWidgetSpacing() {
        super();
    }

    public final float getSpaceTotal() {
        return spaceTotal;
    }

    public final float getSpaceMedium() {
        return spaceMedium;
    }

    public final float getSpaceLarge() {
        return spaceLarge;
    }

    public final float getSpaceExtra() {
        return spaceExtra;
    }

    public final float getSpaceSmall() {
        return spaceSmall;
    }
}
