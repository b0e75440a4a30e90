/*
 * Exposes one fixed spacing value of 16, set once in the static initializer and read through the
 * shared instance's getter.
 */
package no.mivarex.minbank.features.inbox.conversations.detail.components;

final class InboxDetailSpacing {

    public static final InboxDetailSpacing INSTANCE = new InboxDetailSpacing();

    private static final float spacing;

    static {
        float spacingDp = 16;
        spacing = spacingDp;
    }

    public final float getSpacing() {
        return spacing;
    }

    private InboxDetailSpacing() {
    }
}
