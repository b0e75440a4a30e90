/*
 * Builds display strings for accounts: masked or plain account descriptions, account numbers, and
 * one line that joins an account label with its balance status. A number that AccountValidator
 * accepts is split into parts, and each part fills a placeholder in a masked format resource; any
 * other input goes through a plain format or is returned unchanged. accountBalanceLine calls
 * accountDtoLabel, which calls formatAccountDescription, and then adds the text from
 * balanceStatusText. Every string comes from the ResourceProvider passed in, and the singleton
 * keeps no state.
 */
package app.ui2;

import androidx.annotation.NonNull;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import no.mivarex.minbank.common.util.AccountNumberFormatter;
import no.mivarex.minbank.common.util.AccountValidator;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.common.util.StringResIds;
import no.mivarex.minbank.models.ExternalProviderStatus;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.ErrorType;

import strings.StringLookup;

// Formats account-related strings for display in list items and balance lines.
public final class AccountFormatter {

    /**
     * The single shared instance; the private constructor below stops any other instance from
     * being created.
     */
    public static final AccountFormatter INSTANCE = new AccountFormatter();

    private AccountFormatter() {}

    /**
     * Picks one of two format resources. For a valid formatted number, the parts from
     * splitAccountNumber become the format arguments, one per placeholder. Any other description
     * is passed as the only argument to the plain account format.
     */
    public final String formatAccountDescription(@NonNull ResourceProvider applicationContextService,
                                                  @NonNull String accountDescription) {
        int format;
        Object[] args;
        if (AccountValidator.INSTANCE.isValidFormattedAccount(accountDescription)) {
            int formatId = StringResIds.maskedAccountFormat;
            String[] parts = AccountNumberFormatter.INSTANCE.splitAccountNumber(accountDescription);
            // The parts array is used as the argument array itself, so the number of parts
            // returned decides how many placeholders get filled.
            args = parts;
            format = formatId;
        } else {
            int formatId = StringResIds.accountFormat;
            args = new Object[]{accountDescription};
            format = formatId;
        }
        return applicationContextService.getFormattedString(format, args);
    }

    // Returns the account number unchanged unless it is a valid formatted account number.
    public final String formatAccountNumber(@NonNull ResourceProvider context,
                                             @NonNull String accountNumber) {
        // Only valid formatted numbers are masked; everything else, including text that is not a
        // number, comes back exactly as given.
        if (AccountValidator.INSTANCE.isValidFormattedAccount(accountNumber)) {
            int formatId = StringResIds.maskedNumberFormat;
            String[] parts = AccountNumberFormatter.INSTANCE.splitAccountNumber(accountNumber);
            return context.getFormattedString(formatId, (Object[]) parts);
        }
        return accountNumber;
    }

    /**
     * Returns exactly one status text, chosen in a fixed order: expired, then failed, then
     * loading, then the formatted amount.
     */
    private final String balanceStatusText(ResourceProvider provider, AccountWithBalance accountWithBalance) {
        BalanceDto balance = accountWithBalance.getBalance();
        boolean isLoading = accountWithBalance.getBalanceIsLoading();

        // An expiry from either source counts: the balance error type, or the provider login
        // status stored on the account.
        boolean externallyExpired = accountWithBalance.getBalanceErrorType() == ErrorType.TOKEN_EXPIRED
                || accountWithBalance.getAccount().getProviderLoginStatus() == ExternalProviderStatus.EXPIRED;
        // A missing balance counts as failed only when no load is running, so a null balance
        // during loading still shows the loading text.
        boolean hasFailed = !isLoading && (accountWithBalance.getBalanceHasFailed() || balance == null);

        // Checked first so that expiry wins over the other states; for example TOKEN_EXPIRED while
        // loading is true still returns the expired text.
        if (externallyExpired) {
            return provider.getString2(SlotConstants.balanceExpired);
        }
        if (hasFailed) {
            return provider.getString2(SlotConstants.balanceUnavailable);
        }
        if (isLoading) {
            return provider.getString2(SlotConstants.balanceLoading);
        }
        if (balance != null) {
            // The display balance is formatted with its own currency and the device default
            // locale, then placed into the amount format.
            String balanceString = CurrencyFormatter.INSTANCE.formatBigDecimal(
                    balance.getDisplayBalance().getValue(),
                    balance.getDisplayBalance().getCurrency(),
                    java.util.Locale.getDefault(), false);
            return provider.getFormattedString(SlotConstants.balanceAmountFormat, balanceString);
        }
        return StringLookup.lookup(13049);
    }

    /**
     * Fills a three-placeholder format with a prefix, the account label and the balance status
     * text.
     */
    public final String accountBalanceLine(
            @NonNull ResourceProvider applicationContext,
            @NonNull AccountWithBalance accountWithBalance,
            boolean ruleContent
    ) {
        String accountName = accountDtoLabel(applicationContext, accountWithBalance.getAccount());
        String balance = balanceStatusText(applicationContext, accountWithBalance);
        // If ruleContent is true the prefix slot is empty; otherwise it gets the accountLinePrefix
        // string.
        String ruleSymbol = ruleContent ? "" : applicationContext.getString2(SlotConstants.accountLinePrefix);
        return applicationContext.getFormattedString(SlotConstants.accountBalanceLineFormat, ruleSymbol, accountName, balance);
    }

    /**
     * Uses the same name-and-number format as accountDtoLabel, but takes the name directly and
     * masks the number through formatAccountDescription.
     */
    public final String accountNameWithNumber(@NonNull ResourceProvider applicationContext,
                                               @NonNull String accountName,
                                               @NonNull String accountNumber) {
        return applicationContext.getFormattedString(
                SlotConstants.accountNameNumberFormat,
                accountName,
                formatAccountDescription(applicationContext, accountNumber)
        );
    }

    public final String accountDtoLabel(@NonNull ResourceProvider applicationContext,
                                         @NonNull AccountDto account) {
        // A null name is replaced by an empty string, so the format always gets both arguments.
        String accountName = account.getName();
        return applicationContext.getFormattedString(
                SlotConstants.accountNameNumberFormat,
                accountName != null ? accountName : "",
                formatAccountDescription(applicationContext, account.getAccountNumber())
        );
    }
}
