package no.mivarex.feature.widget.balance;

import strings.StringLookup;

public abstract class BalanceWidgetTiers {
    /**
     * Not assigned here; the static initializer below fills all three.
     */
    public static int tierSmall;
    public static int tierMedium;
    public static int tierLarge;

    // Resolves the values of the static fields above.
    static {
        StringLookup.initFields(BalanceWidgetTiers.class, 234);
    }
}
