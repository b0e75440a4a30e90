/*
 * Immutable pair of an account name and an optional account-number-with-balance text, with value
 * equality over both fields.
 */
package no.mivarex.minbank.features.payments.components;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountData {
  private final String accountName;
  private final String accountNumberWithBalance;

  /**
   * Only accountName goes through Intrinsics.checkNotNullParameter; accountNumberWithBalance may be null.
   */
  public AccountData(String accountName, String accountNumberWithBalance) {
    Intrinsics.checkNotNullParameter(accountName, StringLookup.get(6937));
    this.accountName = accountName;
    this.accountNumberWithBalance = accountNumberWithBalance;
  }

  public final String getAccountName() {
    return this.accountName;
  }

  public final String getAccountNumberWithBalance() {
    return this.accountNumberWithBalance;
  }


  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AccountData)) {
      return false;
    } else {
      AccountData that = (AccountData)other;
      // Intrinsics.areEqual tolerates null, so two instances whose second field is null compare
      // equal when their names match.
      if (!Intrinsics.areEqual(this.accountName, that.accountName)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.accountNumberWithBalance, that.accountNumberWithBalance);
      }
    }
  }


  @Override
  public int hashCode() {
    int nameHash = this.accountName.hashCode();
    String numberWithBalance = this.accountNumberWithBalance;
    int numberHash;
    // Null maps to 0, which keeps hashCode consistent with equals treating two nulls as equal.
    if (numberWithBalance == null) {
      numberHash = 0;
    } else {
      numberHash = numberWithBalance.hashCode();
    }

    // Example: name "a" hashes to 97 and a null second field contributes 0, giving 97 * 31 + 0 =
    // 3007.
    return nameHash * 31 + numberHash;
  }


  @Override
  public String toString() {
    // A missing second field prints as null through string concatenation.
    return "AccountData(accountName=" + this.accountName + ", accountNumberWithBalance=" + this.accountNumberWithBalance + ")";
  }
}
