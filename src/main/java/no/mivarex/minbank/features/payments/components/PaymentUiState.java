/*
 * Three payment screen states: a visible recipient with account number and name, a single empty
 * state, or an error text. RecipientVisible and Error compare by their strings. Empty relies on
 * identity, which works because its private constructor leaves INSTANCE as the only instance.
 */
package no.mivarex.minbank.features.payments.components;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface PaymentUiState {
  final class RecipientVisible implements PaymentUiState {
    private final String accountNumber;
    private final String recipientName;

    public RecipientVisible(String accountNumber, String recipientName) {
      // Both strings are checked non-null here, which lets hashCode call hashCode on them without
      // null guards.
      Intrinsics.checkNotNullParameter(accountNumber, StringLookup.get(5028));
      Intrinsics.checkNotNullParameter(recipientName, "recipientName");
      this.accountNumber = accountNumber;
      this.recipientName = recipientName;
    }

    public final String getAccountNumber() {
      return this.accountNumber;
    }

    public final String getRecipientName() {
      return this.recipientName;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof RecipientVisible)) {
        return false;
      } else {
        RecipientVisible that = (RecipientVisible)other;
        if (!Intrinsics.areEqual(this.accountNumber, that.accountNumber)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.recipientName, that.recipientName);
        }
      }
    }

    @Override
    public int hashCode() {
      // Combined as accountNumber hash * 31 + recipientName hash, the same scheme as AccountData
      // but with no null branch.
      return this.accountNumber.hashCode() * 31 + this.recipientName.hashCode();
    }

    @Override
    public String toString() {
      return "RecipientVisible(accountNumber=" + this.accountNumber + ", recipientName=" + this.recipientName + ")";
    }
  }

  final class Empty implements PaymentUiState {
    /**
     * Created when Empty is first loaded; == and equals behave alike on it, since Empty keeps
     * Object's identity equality.
     */
    public static final no.mivarex.minbank.features.payments.components.PaymentUiState.Empty INSTANCE = new no.mivarex.minbank.features.payments.components.PaymentUiState.Empty();

    private Empty() {
    }
  }

  final class Error implements PaymentUiState {

    private final String error;

    public Error(String error) {
      // Rejects a null message up front, so getError and hashCode never see null.
      Intrinsics.checkNotNullParameter(error, StringLookup.get(4943));
      this.error = error;
    }

    public final String getError() {
      return this.error;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Error)) {
        return false;
      } else {
        Error that = (Error)other;
        return Intrinsics.areEqual(this.error, that.error);
      }
    }

    @Override
    public int hashCode() {
      return this.error.hashCode();
    }

    @Override
    public String toString() {
      return "Error(error=" + this.error + ")";
    }
  }
}
