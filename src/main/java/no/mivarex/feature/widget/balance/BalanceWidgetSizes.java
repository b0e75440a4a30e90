/*
 * Holds three precomputed widget sizes, each 200 wide, with heights of 120, 180 and 280. They are
 * packed into longs once in the static block and read back through the getters.
 */
package no.mivarex.feature.widget.balance;


public final class BalanceWidgetSizes {
    public static final BalanceWidgetSizes instance;
    private static final long smallSize;
    private static final long mediumSize;
    private static final long largeSize;

    static {
        BalanceWidgetSizes it = new BalanceWidgetSizes();
        instance = it;
        float width = 200;
        smallSize = dpSize(width, 120);
        mediumSize = dpSize(width, 180);
        largeSize = dpSize(width, 280);
    }

    /** A DpSize as Compose packs it into a long: the width's float bits high, the height's low. */
    private static long dpSize(float width, float height) {
        // The mask stops a set sign bit in the height's bits from spreading into the upper half,
        // which holds the width.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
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
