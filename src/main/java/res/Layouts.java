/*
 * Gives callers the app's layout ids under the names they use. Each field is a static final int
 * taken from R.layout with no logic, and the private constructor keeps the class from being
 * instantiated.
 */
package res;

import no.mivarex.minbank.R;

/**
 * The layouts that callers name, each the app's resource of the same name.
 */
public final class Layouts {
    /**
     * The mixed camelCase and snake_case names copy the resource names, so each field has exactly
     * the name of its R.layout entry.
     */
    public static final int accountItem = R.layout.accountItem;
    public static final int fragment_account_details = R.layout.fragment_account_details;
    public static final int fragment_before_start = R.layout.fragment_before_start;
    public static final int infoCard = R.layout.infoCard;
    public static final int item_invoice_card = R.layout.item_invoice_card;
    public static final int item_transaction_date = R.layout.item_transaction_date;
    public static final int listItem = R.layout.listItem;
    public static final int periodSpinner = R.layout.periodSpinner;
    public static final int textWithTextButtonRight = R.layout.textWithTextButtonRight;
    public static final int transaction_item = R.layout.transaction_item;

    private Layouts() {
    }
}
