/*
 * Immutable value describing two links on the account list, a bank-swap link and an accounts FAQ
 * link. Each link is an AccountLinkState holding a loading flag, display text, an icon id, an
 * enabled flag and a click callback. Both constructors throw on null references through Kotlin's
 * parameter checks, so every getter returns non-null objects. equals, hashCode and toString are
 * built from every field, so two states with equal fields compare equal and hash alike.
 */
package no.mivarex.minbank.features.accountlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountListLinksState
{
    /**
     * One link's display and behaviour; the click handler is stored and returned, never invoked
     * here.
     */
    public static final class AccountLinkState
    {
        private final boolean loading;
        private final String text;
        private final int icon;
        private final boolean enabled;
        private final Function0<Unit> onClick;

        public AccountLinkState(boolean loading, String text, int icon, boolean enabled, Function0<Unit> onClick) {
            // Throws if text or onClick is null; the primitive fields need no check.
            Intrinsics.checkNotNullParameter(text, StringLookup.lookup(9068));
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.loading = loading;
            this.text = text;
            this.icon = icon;
            this.enabled = enabled;
            this.onClick = onClick;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final boolean isLoading() {
            return this.loading;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountLinkState)) {
                return false;
            }
            AccountLinkState accountLinkState = (AccountLinkState)obj;
            // onClick is compared with its own equals; for a callback that does not override
            // equals this is identity, so states built with separately created callbacks are
            // unequal even when every other field matches.
            return this.loading == accountLinkState.loading && Intrinsics.areEqual((Object)this.text, (Object)accountLinkState.text) && this.icon == accountLinkState.icon && this.enabled == accountLinkState.enabled && Intrinsics.areEqual((Object)this.onClick, (Object)accountLinkState.onClick);
        }

        @Override
        public int hashCode() {
            boolean loading = this.loading;
            // enabledHash stays 1 when enabled is true and drops to 0 when it is false, so both
            // booleans hash as 1 or 0.
            int enabledHash = 1;
            int loadingHash = loading ? 1 : 0;
            // Example: loading false, icon 5 and a text hashing to 2 give (0 * 31 + 2) * 31 + 5 =
            // 67.
            int result = (loadingHash * 31 + this.text.hashCode()) * 31 + Integer.hashCode(this.icon);
            final boolean enabled = this.enabled;
            if (!enabled) {
                enabledHash = enabled ? 1 : 0;
            }
            // Continuing that example with enabled true and a callback hashing to c gives (67 * 31
            // + 1) * 31 + c = 64418 + c; larger values wrap around silently in int arithmetic.
            return (result * 31 + enabledHash) * 31 + this.onClick.hashCode();
        }

        @Override
        public String toString() {
            boolean loading = this.loading;
            String text = this.text;
            int icon = this.icon;
            boolean enabled = this.enabled;
            Function0<Unit> onClick = this.onClick;
            // The callback appears through its own toString, so that part of the output depends on
            // the callback's class.
            return "AccountLinkState(loading=" + loading + ", text=" + text + ", icon=" + icon + ", enabled=" + enabled + ", onClick=" + onClick + ")";
        }
    }
    /**
     * Both links are required; the constructor rejects null for either.
     */
    private final AccountListLinksState.AccountLinkState bankSwapLinkState;
    private final AccountListLinksState.AccountLinkState faqAccountsLinkState;

    public AccountListLinksState(AccountListLinksState.AccountLinkState bankSwapLinkState, AccountListLinksState.AccountLinkState faqAccountsLinkState) {
        Intrinsics.checkNotNullParameter(bankSwapLinkState, StringLookup.lookup(11801));
        Intrinsics.checkNotNullParameter(faqAccountsLinkState, "faqAccountsLinkState");
        this.bankSwapLinkState = bankSwapLinkState;
        this.faqAccountsLinkState = faqAccountsLinkState;
    }

    public final AccountListLinksState.AccountLinkState getBankSwapLinkState() {
        return this.bankSwapLinkState;
    }

    public final AccountListLinksState.AccountLinkState getFaqAccountsLinkState() {
        return this.faqAccountsLinkState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountListLinksState)) {
            return false;
        }
        AccountListLinksState accountListLinksState = (AccountListLinksState)obj;
        return Intrinsics.areEqual((Object)this.bankSwapLinkState, (Object)accountListLinksState.bankSwapLinkState) && Intrinsics.areEqual((Object)this.faqAccountsLinkState, (Object)accountListLinksState.faqAccountsLinkState);
    }

    @Override
    public int hashCode() {
        // Safe from null dereference only because the constructor rejects null links; the
        // bank-swap hash is weighted by 31 so swapping the two links usually changes the result.
        return this.bankSwapLinkState.hashCode() * 31 + this.faqAccountsLinkState.hashCode();
    }

    @Override
    public String toString() {
        AccountListLinksState.AccountLinkState bankSwapLinkState = this.bankSwapLinkState;
        AccountListLinksState.AccountLinkState faqAccountsLinkState = this.faqAccountsLinkState;
        return "AccountListLinksState(bankSwapLinkState=" + bankSwapLinkState + ", faqAccountsLinkState=" + faqAccountsLinkState + ")";
    }
}
