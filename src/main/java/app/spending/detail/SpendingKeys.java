package app.spending.detail;

import ymdzg.ah_2;

public abstract class SpendingKeys {
    /**
     * Single source of the key that SpendingKeyLookup returns.
     */
    public static String getKey() {
        return ah_2.a(6095);
    }
}
