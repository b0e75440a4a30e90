/*
 * Pairs the alias setting with the primary-account setting. isVisible reports whether either one
 * is shown, and equality compares both parts.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsUIState {
   private final AccountAliasSettings accountAliasState;
   private final PrimaryAccountSettings primaryAccountState;

   /**
    * Both parts are required.
    */
   public AccountSettingsUIState(AccountAliasSettings accountAliasState, PrimaryAccountSettings primaryAccountState) {
      Intrinsics.checkNotNullParameter(accountAliasState, StringLookup.lookup(1761));
      Intrinsics.checkNotNullParameter(primaryAccountState, "primaryAccountState");
      this.accountAliasState = accountAliasState;
      this.primaryAccountState = primaryAccountState;
   }

   public final AccountAliasSettings getAccountAliasState() {
      return this.accountAliasState;
   }

   public final PrimaryAccountSettings getPrimaryAccountState() {
      return this.primaryAccountState;
   }

   // Visible when either setting is not GONE
   public final boolean isVisible() {
      // For example, primary GONE with alias in any other state gives true, and only both GONE
      // gives false.
      boolean primaryVisible = this.primaryAccountState.getLoadingState() != SettingsState.GONE;
      boolean aliasVisible = this.accountAliasState.getState() != SettingsState.GONE;
      return primaryVisible || aliasVisible;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountSettingsUIState)) {
         return false;
      } else {
         AccountSettingsUIState that = (AccountSettingsUIState)other;
         if (!Intrinsics.areEqual(this.accountAliasState, that.accountAliasState)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.primaryAccountState, that.primaryAccountState);
         }
      }
   }

   @Override
   public int hashCode() {
      // alias hash × 31 + primary hash; neither field can be null.
      return this.accountAliasState.hashCode() * 31 + this.primaryAccountState.hashCode();
   }

   @Override
   public String toString() {
      AccountAliasSettings accountAliasState = this.accountAliasState;
      PrimaryAccountSettings primaryAccountState = this.primaryAccountState;
      return "AccountSettingsUIState(accountAliasState=" + accountAliasState + ", primaryAccountState=" + primaryAccountState + ")";
   }
}
