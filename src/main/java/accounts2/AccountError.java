/*
 * Holds an account failure as a required ErrorType plus an optional Resource.ErrorCode, with
 * equality, hashing and text built from both fields.
 */
package accounts2;

import status.Resource;

import no.mivarex.minbank.models.dto.ErrorType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountError {
   private final ErrorType errorType;
   private final Resource.ErrorCode errorCode;

   public AccountError(ErrorType errorType, Resource.ErrorCode errorCode) {
      // Throws at once if errorType is null; errorCode may be null.
      Intrinsics.checkNotNullParameter(errorType, StringLookup.a(3484));
      this.errorType = errorType;
      this.errorCode = errorCode;
   }

   public final Resource.ErrorCode getErrorCode() {
      return this.errorCode;
   }

   public final ErrorType getErrorType() {
      return this.errorType;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (other instanceof AccountError) {
            AccountError that = (AccountError)other;
            // errorType is compared by reference and errorCode by null-safe equals, so two
            // instances with the same type and both codes null are equal.
            if (this.errorType != that.errorType) {
               return false;
            }

            if (!Intrinsics.areEqual(this.errorCode, that.errorCode)) {
               return false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      int typeHash = this.errorType.hashCode();
      Resource.ErrorCode code = this.errorCode;
      int codeHash;
      // A null code hashes as 0, so the result is typeHash * 31; with a code whose hash is 7 it is
      // typeHash * 31 + 7.
      if (code == null) {
         codeHash = 0;
      } else {
         codeHash = code.hashCode();
      }

      return typeHash * 31 + codeHash;
   }

   @Override
   public String toString() {
      ErrorType type = this.errorType;
      Resource.ErrorCode code = this.errorCode;
      return "AccountError(errorType=" + type + ", errorCode=" + code + ')';
   }
}
