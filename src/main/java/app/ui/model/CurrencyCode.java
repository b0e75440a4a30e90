/*
 * Wraps a currency code string that is checked once, in the constructor. Blank is allowed;
 * otherwise java.util.Currency must recognise the code. Equality, hashing and text form all go
 * through static helpers over the stored string, which is kept exactly as given, untrimmed.
 */
package app.ui.model;

import java.util.Currency;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CurrencyCode {
   private final String value;

   public CurrencyCode(String value) {
      this.value = validate(value);
   }

   public String getValue() {
      return value;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof CurrencyCode && isSameCode(value, ((CurrencyCode) other).value);
   }

   @Override
   public int hashCode() {
      return hashCodeOf(value);
   }

   @Override
   public String toString() {
      return describe(value);
   }

   // Accepts an empty code or one that Currency can resolve.
   public static String validate(final String value) {
      Intrinsics.checkNotNullParameter(value, StringLookup.get(3735));
      if (!StringsKt.isBlank(value)) {
         Currency currency;
         try {
            currency = Currency.getInstance(value);
         } catch (IllegalArgumentException e) {
            currency = null;
         }

         if (currency == null) {
            throw new IllegalArgumentException("Currency code should be either empty or can be resolved in current locale".toString());
         }
      }

      return value;
   }

   /**
    * Plain string equality, so two codes are equal only when their strings match exactly. This
    * agrees with hashCodeOf, which hashes the same string.
    */
   public static final boolean isSameCode(String a, String b) {
      return Intrinsics.areEqual(a, b);
   }

   public static int hashCodeOf(String value) {
      return value.hashCode();
   }

   /**
    * For example, a value of EUR gives "Currency(value=EUR)".
    */
   public static String describe(String value) {
      return "Currency(value=" + value + ")";
   }
}
