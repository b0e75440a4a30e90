/*
 * Holds eight string resource ids, each read from the app's generated R.string field of the same
 * name, so callers can name these strings without using R directly.
 */
package app.constants3;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class CardsStrings {
    public static final int cardPromoButton = R.string.cardPromoButton;
    public static final int cardPromoDescription = R.string.cardPromoDescription;
    public static final int cardPromoTitle = R.string.cardPromoTitle;
    public static final int firstLinkAction = R.string.firstLinkAction;
    public static final int firstLinkTitle = R.string.firstLinkTitle;
    public static final int screenTitle = R.string.screenTitle;
    public static final int secondLinkAction = R.string.secondLinkAction;
    public static final int secondLinkTitle = R.string.secondLinkTitle;

    /**
     * Private, so the class is never instantiated.
     */
    private CardsStrings() {
    }
}
