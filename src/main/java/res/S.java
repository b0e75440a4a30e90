/*
 * Re-exports seven string ids from R.string under identical names, so a caller can write S.x where
 * it would write R.string.x and get the same id.
 */
package res;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class S {
    public static final int card_list_error_get_cards_message = R.string.card_list_error_get_cards_message;
    public static final int card_list_error_get_cards_title = R.string.card_list_error_get_cards_title;
    public static final int cards_title = R.string.cards_title;
    public static final int dialog_ok_button = R.string.dialog_ok_button;
    public static final int no_application = R.string.no_application;
    public static final int something_went_wrong = R.string.something_went_wrong;
    public static final int substitute_disabled_account_error_prefix = R.string.substitute_disabled_account_error_prefix;

    /**
     * Private and empty, so S serves only as a holder of static ids and cannot be instantiated
     * from outside.
     */
    private S() {
    }
}
