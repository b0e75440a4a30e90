package no.mivarex.feature.widget.balance;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class BalanceWidgetSizes {
    public static final BalanceWidgetSizes instance;
    private static final long smallSize;
    private static final long mediumSize;
    private static final long largeSize;

    static {
        // The instance is created before the sizes are assigned, so the constructor must not read
        // them.
        BalanceWidgetSizes it = new BalanceWidgetSizes();
        instance = it;
        float width = 200;
        // All sizes share width 200. Heights are 120, 180 and 280.
        smallSize = DpKt.b(Dp.t(width), Dp.t(120));
        mediumSize = DpKt.b(Dp.t(width), Dp.t(180));
        largeSize = DpKt.b(Dp.t(width), Dp.t(280));
    }

    private BalanceWidgetSizes() {
        super();
    }

    public final long getLargeSize() {
        return largeSize;
    }

    public final long getMediumSize() {
        return mediumSize;
    }

    public final long getSmallSize() {
        return smallSize;
    }
}
