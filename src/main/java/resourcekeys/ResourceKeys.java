package resourcekeys;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class ResourceKeys {
    public static final int ACCOUNTS_LIST_ITEM_DAY_REMAINING = R.string.ACCOUNTS_LIST_ITEM_DAY_REMAINING;
    public static final int HOME_CAROUSEL_CARDS_BALANCE_DUE_CAPTION_BOTTOM_TEXT = R.string.HOME_CAROUSEL_CARDS_BALANCE_DUE_CAPTION_BOTTOM_TEXT;

    private ResourceKeys() {
    }
}
