/*
 * Holds four fixed size values for the inbox conversation detail components, set once in the
 * static initializer and read through getters on one shared instance.
 */
package no.mivarex.minbank.features.inbox.conversations.detail.components;

final class InboxDetailSizes {

    public static final InboxDetailSizes INSTANCE = new InboxDetailSizes();

    private static final float smallSize;
    private static final float mediumSize;
    private static final float largeSize;
    private static final float defaultSize;

    static {
        float smallDp = 100;
        smallSize = smallDp;
        float mediumDp = 120;
        mediumSize = mediumDp;
        float largeDp = 200;
        largeSize = largeDp;
        // The default reuses the small value, so getDefaultSize and getSmallSize both return 100.
        defaultSize = smallDp;
    }

    public final float getDefaultSize() {
        return defaultSize;
    }

    public final float getSmallSize() {
        return smallSize;
    }

    public final float getMediumSize() {
        return mediumSize;
    }

    public final float getLargeSize() {
        return largeSize;
    }

    private InboxDetailSizes() {
    }
}
