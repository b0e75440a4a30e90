/*
 * Holds the SettingsState of the alias setting together with the alias, which may be null. equals
 * and hashCode use both fields.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAliasSettings {
   private final SettingsState state;
   private final String alias;

   public AccountAliasSettings(SettingsState state, String alias) {
      // Only state is checked; a null alias is allowed.
      Intrinsics.checkNotNullParameter(state, StringLookup.lookup(1933));
      this.state = state;
      this.alias = alias;
   }

   public final SettingsState getState() {
      return this.state;
   }

   public final String getAlias() {
      return this.alias;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccountAliasSettings)) {
         return false;
      } else {
         AccountAliasSettings that = (AccountAliasSettings)other;
         // States are compared with !=, so two settings match only when they hold the same state
         // instance.
         if (this.state != that.state) {
            return false;
         } else {
            return Intrinsics.areEqual(this.alias, that.alias);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is state hash times 31 plus the alias hash, where a null alias counts as 0.
      int result = this.state.hashCode() * 31;
      String alias = this.alias;
      int aliasHash;
      if (alias == null) {
         aliasHash = 0;
      } else {
         aliasHash = alias.hashCode();
      }

      return result + aliasHash;
   }

   @Override
   public String toString() {
      SettingsState state = this.state;
      String alias = this.alias;
      // The labels differ from the field names: state prints as loadingState and alias as
      // selectedAlias.
      return "AccountAliasSettings(loadingState=" + state + ", selectedAlias=" + alias + ")";
   }
}
