/*
 * Turns user actions from the overview account list into navigation. OverviewEventHandler and the
 * consent dialog in AccountListSwipeCallback call into it. Each method reaches back into
 * AccountListSwipeCallback through its static accessors for the accounts view model, feature
 * toggles and navigator. Directions are launched through launchNavigation$default, which passes no
 * transition extras, so they wait until the view lifecycle reaches CREATED.
 */
package accounts2;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import app.accounts.viewholders.BaseViewHolder;
import app.flags.ExternalAccountDetailsToggle;
import app.flow.screens.ExternalProviderDirections;
import app.flow.screens.ResourceIds;
import app.navigation.Navigation;
import no.mivarex.navigation.FragmentTransactionType;
import app.url.PassthroughUrl;

import navigation2.Navigator;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.accountdetails.AccountDetailsFragmentDirections;
import no.mivarex.minbank.models.ExternalProviderStatus;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.ErrorType;

import accountlist.ViewStateCallbacks;
import accountlist.ViewTypeContainer;

import strings.StringLookup;

/**
 * Class which combines action callbacks for account list
 */
public final class AccountItemActionHandler implements ViewStateCallbacks {
    final AccountListSwipeCallback this$0;

    AccountItemActionHandler(AccountListSwipeCallback accountListSwipeCallback) {
        this.this$0 = accountListSwipeCallback;
    }

    @Override
    public void onStateChanged(BaseViewHolder baseViewHolder) {
        ViewStateCallbacks.ViewStateCallbacksDefaults.stateChangedDefault(this, baseViewHolder);
    }

    @Override
    public void onViewTypesChanged(boolean show, ViewTypeContainer.AccountItem accountItem) {
        ViewStateCallbacks.ViewStateCallbacksDefaults.viewTypesChangedDefault(this, show, accountItem);
    }

    @Override
    public void onReset() {
        // The show-more action maps to a fixed destination id, navigated once the view lifecycle
        // is at least CREATED.
        AccountListSwipeCallback.access$navigateToPage(this.this$0, ResourceIds.showMoreDestination);
    }

    /**
     * Branches on the type of the account found for the id; an unknown id, or a type that matches
     * neither branch, does nothing.
     */
    public void onAccountClicked(String accountId) {
        AccountWithBalance accountWithBalance = AccountListSwipeCallback.access$getAccountsViewModel(this.this$0).findAccount(accountId);
        AccountDto account;
        if (accountWithBalance != null) {
            account = accountWithBalance.getAccount();
        } else {
            account = null;
        }
        String accountType;
        if (account != null) {
            accountType = account.getType();
        } else {
            accountType = null;
        }
        // Accounts of the looked-up type open the account details screen, keyed by account number,
        // type and key.
        if (Intrinsics.areEqual(accountType, StringLookup.get(2071))) {
            AccountDetailsFragmentDirections.Companion companion = AccountDetailsFragmentDirections.Companion;
            String accountNumber = account.getAccountNumber();
            String accountKey = account.getAccountKey();
            NavDirections directions = companion.accountDetails(accountNumber, account.getType(), accountKey);
            AccountListSwipeCallback.launchNavigation$default(this.this$0, directions, null, 2, null);
        } else if (Intrinsics.areEqual(accountType, "External")) {
            ErrorType accountErrorType = accountWithBalance.getAccountErrorType();
            ErrorType tokenExpired = ErrorType.TOKEN_EXPIRED;
            // An expired token on the account or its balance, or an expired provider status, sends
            // the user to re-enable the external account instead of showing details.
            if (accountErrorType != tokenExpired && accountWithBalance.getBalanceErrorType() != tokenExpired && accountWithBalance.getAccount().getProviderStatus() != ExternalProviderStatus.EXPIRED) {
                // With the external details toggle off, a click on a healthy external account has
                // no effect.
                if (AccountListSwipeCallback.access$getFeatureTogglingService$p(this.this$0).load(ExternalAccountDetailsToggle.INSTANCE)) {
                    MinbankNavDirections.Companion companion = MinbankNavDirections.Companion;
                    String accountNumber = account.getAccountNumber();
                    String accountKey = account.getAccountKey();
                    NavDirections directions = companion.accountDetailsV2(accountNumber, account.getType(), accountKey);
                    AccountListSwipeCallback.launchNavigation$default(this.this$0, directions, null, 2, null);
                }
            } else {
                NavDirections directions = ExternalProviderDirections.Companion.enableExternalAccount(accountWithBalance.getAccount().getAccountKey(), true);
                AccountListSwipeCallback.launchNavigation$default(this.this$0, directions, null, 2, null);
            }
        }
    }

    public void openNavigationScreen() {
        // Goes through the navigator rather than the NavController and replaces the current
        // fragment with a FragmentNavigation to a passthrough URL.
        Navigator.DefaultImpls.navigate(AccountListSwipeCallback.access$getNavigator$p(this.this$0), new Navigation.FragmentNavigation(new PassthroughUrl(), null, FragmentTransactionType.REPLACE, false, "fragment"), null, 2, null);
    }

    public void openAccountOverview() {
        // Opens the external provider consent screen; the OK button of the consent-update dialog
        // leads here.
        NavDirections directions = ExternalProviderDirections.Companion.externalProviderConsent(false, null, true);
        AccountListSwipeCallback.launchNavigation$default(this.this$0, directions, null, 2, null);
    }
}
