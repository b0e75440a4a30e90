/*
 * Gives fixed names to string and plurals resource IDs mixed in one class. Both kinds are plain
 * ints, so nothing in the Java type tells them apart: the R prefix on each line shows whether a
 * caller reads it with getString or with getQuantityString and a count.
 */
package app.constants2;

import no.mivarex.minbank.R;

/**
 * The strings and plurals that callers name, each the app's resource of the same name.
 */
public final class ApplicationStrings {
    public static final int Kv = R.string.Kv;
    /**
     * A plurals entry: getQuantityString(id, count, args) picks the form for count under the
     * device language's plural rules, so with English rules a count of 1 selects the one form and
     * 3 the other form, and the extra arguments fill any format specifiers in the chosen text.
     */
    public static final int MY_FINANCE_OVERVIEW_GIVE_LETTER_DAYS_LEFT = R.plurals.MY_FINANCE_OVERVIEW_GIVE_LETTER_DAYS_LEFT;
    public static final int PENDING_PAYMENTS = R.string.PENDING_PAYMENTS;
    public static final int Vv = R.string.Vv;
    public static final int Wv = R.string.Wv;
    public static final int accessibility_calendar_selected_days = R.plurals.accessibility_calendar_selected_days;
    public static final int accountNameAndNumber = R.string.accountNameAndNumber;
    public static final int account_name = R.string.account_name;
    public static final int account_number = R.string.account_number;
    public static final int bic = R.string.bic;
    public static final int credit_limit = R.string.credit_limit;
    public static final int daysRemainingPlural = R.plurals.daysRemainingPlural;
    public static final int disbursement_date = R.string.disbursement_date;
    public static final int dismiss = R.string.dismiss;
    public static final int emptyStateMessage = R.string.emptyStateMessage;
    public static final int emptyStateTitle = R.string.emptyStateTitle;
    public static final int hideUnhideError = R.string.hideUnhideError;
    public static final int hidingTransaction = R.string.hidingTransaction;
    public static final int iban = R.string.iban;
    public static final int interest_disclaimer = R.string.interest_disclaimer;
    public static final int interest_header = R.string.interest_header;
    public static final int interest_type = R.string.interest_type;
    public static final int invoicesAccessibilityCount = R.plurals.invoicesAccessibilityCount;
    public static final int loan_conditions_disclaimer_first = R.string.loan_conditions_disclaimer_first;
    public static final int loan_conditions_disclaimer_second = R.string.loan_conditions_disclaimer_second;
    public static final int loan_details_header = R.string.loan_details_header;
    public static final int loan_link_cta = R.string.loan_link_cta;
    public static final int loan_link_text = R.string.loan_link_text;
    public static final int nominal_interest_rate = R.string.nominal_interest_rate;
    public static final int payment_account = R.string.payment_account;
    /**
     * pendingPayments and pendingPaymentsCount are separate plurals, and PENDING_PAYMENTS above is
     * a plain string; each has its own ID, so they are read and changed independently.
     */
    public static final int pendingPayments = R.plurals.pendingPayments;
    public static final int pendingPaymentsCount = R.plurals.pendingPaymentsCount;
    public static final int remainingDays = R.plurals.remainingDays;
    public static final int remaining_term = R.string.remaining_term;
    public static final int repayment_method = R.string.repayment_method;
    public static final int roles_header = R.string.roles_header;
    /**
     * selectedTransactionsCount is a plain string, not a plural, so any count goes in only as a
     * format argument to getString and the wording does not change with the number.
     */
    public static final int selectedTransactionsCount = R.string.selectedTransactionsCount;
    public static final int transactionCount = R.plurals.transactionCount;
    public static final int transactionHidden = R.string.transactionHidden;
    public static final int transactions_unhidden = R.plurals.transactions_unhidden;
    public static final int transfersAndUncategorisedTitle = R.string.transfersAndUncategorisedTitle;
    public static final int unhidingTransaction = R.string.unhidingTransaction;

    /**
     * Private so the class only holds static IDs and is never instantiated.
     */
    private ApplicationStrings() {
    }
}
