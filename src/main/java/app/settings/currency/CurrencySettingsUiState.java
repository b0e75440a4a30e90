/*
 * Immutable screen state pairing a location-based-currency flag with a non-null CurrencySetting.
 * Equality, hashing and toString all cover both fields.
 */
package app.settings.currency;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CurrencySettingsUiState {
   private final boolean locationBasedCurrency;
   private final CurrencySetting setting;

   public CurrencySettingsUiState(boolean locationBasedCurrency, CurrencySetting setting) {
      // A null setting is rejected here, so hashCode can call setting.hashCode without a check.
      Intrinsics.checkNotNullParameter(setting, StringLookup.a(10462));
      this.locationBasedCurrency = locationBasedCurrency;
      this.setting = setting;
   }

   public final boolean getLocationBasedCurrency() {
      return this.locationBasedCurrency;
   }

   public final CurrencySetting getSetting() {
      return this.setting;
   }

   @Override
public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurrencySettingsUiState)) {
         return false;
      } else {
         CurrencySettingsUiState that = (CurrencySettingsUiState)other;
         // The flag is compared first, then the setting. Because each CurrencySetting variant has
         // type-based equals, this comes down to a same-variant check.
         if (this.locationBasedCurrency != that.locationBasedCurrency) {
            return false;
         } else if (!Intrinsics.areEqual(this.setting, that.setting)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
public  int hashCode() {
      int locationHash = this.locationBasedCurrency ? 1 : 0;
      if (locationHash != 0) {
         locationHash = 1;
      }

      // Example: true with Enabled gives 1*31 + (-588090134) = -588090103.
      return locationHash * 31 + this.setting.hashCode();
   }

   public String toString() {
      // The setting part prints that variant's looked-up toString text.
      return "CurrencySettingsUiState(locationBasedCurrency=" + this.locationBasedCurrency + ", setting=" + this.setting + ")";
   }
}
