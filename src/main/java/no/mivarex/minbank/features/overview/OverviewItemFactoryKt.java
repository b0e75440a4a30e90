/*
 * Builds rows for the overview list: one AccountEpoxyModel per account with its balance state, and
 * placeholder rows for loading. createAccountItem derives the name, colours, balance text and
 * status flags from an AccountWithBalance and the ResourceProvider. createAccountItemDefaults
 * swaps in an empty action set when bit 8 of its mask is set. createLoadingItems builds
 * placeholders with separators between them.
 */
package no.mivarex.minbank.features.overview;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.accounts.epoxy.AccountEpoxyModel;
import app.accounts.epoxy.EmptyView;
import app.card.epoxy.Separator;
import app.constants.IntConstants;
import app.constants2.SlotConstants;
import app.resources.ResourceProvider;
import app.ui2.AccountFormatter;

import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.models.ExternalProviderStatus;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.BalanceDto;
import no.mivarex.minbank.models.dto.ErrorType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class OverviewItemFactoryKt {

    public static AccountEpoxyModel createAccountItemDefaults(ResourceProvider resourceProvider, AccountWithBalance accountWithBalance, Function1 accountClickListener, Function1 actionProviderFactory, int i, Object obj) {
        // Only bit 8 of the mask is read. For example, a mask of 8 or 12 replaces the factory with
        // EmptySetProvider, while a mask of 4 keeps the factory that was passed in.
        if ((i & 8) != 0) {
            actionProviderFactory = EmptySetProvider.INSTANCE;
        }
        return createAccountItem(resourceProvider, accountWithBalance, accountClickListener, actionProviderFactory);
    }

    public static final AccountEpoxyModel createAccountItem(ResourceProvider resourceProvider, AccountWithBalance accountWithBalance, Function1 accountClickListener, Function1 actionProviderFactory) {
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(13781));
        Intrinsics.checkNotNullParameter(accountWithBalance, "accountWithBalance");
        Intrinsics.checkNotNullParameter(actionProviderFactory, "actionProviderFactory");
        AccountDto account = accountWithBalance.getAccount();
        BalanceDto balance = accountWithBalance.getBalance();
        String name = account.getName();
        // A null name shows the fallback string in the muted colour; an account with a name uses
        // the default colour.
        int nameColorResId = name != null ? IntConstants.textDefault : IntConstants.textMuted;
        String displayName = name == null ? resourceProvider.getString(SlotConstants.accountNameFallback) : name;
        String accountTypeSlot = account.getAccountTypeSlot();
        // For example, account id 42 gives the transition name expand42.
        String transitionName = "expand" + account.getId();
        boolean isExternal = Intrinsics.areEqual(accountWithBalance.getAccount().getAccountType(), "External");
        int iconRes = accountWithBalance.getIconRes();
        Integer iconBackgroundColor = accountWithBalance.getIconBackgroundColorRes();
        Integer iconTint = accountWithBalance.getIconTintRes();
        int statusColorResId = IntConstants.textDefault;
        // Expired if the balance failed with TOKEN_EXPIRED or the provider status is EXPIRED. In
        // either case the text and colour below override the error and loading cases.
        boolean isExpired = accountWithBalance.getBalanceErrorType() == ErrorType.TOKEN_EXPIRED || accountWithBalance.getAccount().getExternalProviderStatus() == ExternalProviderStatus.EXPIRED;
        // An error is reported only once loading has finished. A failed fetch or a null balance
        // counts, but a null balance while still loading does not.
        boolean hasError = !accountWithBalance.getBalanceIsLoading() && (accountWithBalance.getBalanceHasFailed() || balance == null);
        boolean isLoading = accountWithBalance.getBalanceIsLoading();
        String balanceText;
        if (isExpired) {
            balanceText = resourceProvider.getString(SlotConstants.tokenExpired);
            statusColorResId = IntConstants.textWarning;
        } else {
            // The amount is formatted with the device's default locale only when the row is not
            // loading, not in error and has a balance. Otherwise the text is empty, so a loading
            // row shows no amount.
            balanceText = !hasError && !isLoading && balance != null
                    ? CurrencyFormatter.INSTANCE.formatBigDecimal(balance.getDisplayBalance().getAmount(), balance.getDisplayBalance().getCurrency(), java.util.Locale.getDefault(), false)
                    : "";
        }
        String balanceLine = AccountFormatter.INSTANCE.accountBalanceLine(resourceProvider, accountWithBalance, false);
        String itemLabel = resourceProvider.getString(SlotConstants.accountItemLabel);
        // The action set comes from calling actionProviderFactory with the account id. The result
        // is cast to Set, so the factory must return a Set.
        return new AccountEpoxyModel(accountWithBalance.getAccount().getId(), displayName, accountTypeSlot, accountWithBalance.getAccount().getDescription(), balanceText, balanceLine, itemLabel, transitionName, Integer.valueOf(nameColorResId), Integer.valueOf(statusColorResId), Integer.valueOf(iconRes), iconBackgroundColor, iconTint, null, isExternal, isExpired, hasError, isLoading, accountClickListener, (Set) actionProviderFactory.invoke(accountWithBalance.getAccount().getId()), null);
    }

    public static final List<Object> createLoadingItems(int amount) {
        List list = new ArrayList();
        int i = 0;
        // For example, an amount of 3 gives EmptyView, Separator, EmptyView, Separator, EmptyView:
        // five items, with no separator after the last one. An amount of zero or less gives an
        // empty list.
        while (i < amount) {
            list.add(EmptyView.INSTANCE);
            if (i != amount - 1) {
                list.add(new Separator(null, false, 0, 7, null));
            }
            i++;
        }
        return list;
    }
}
