/*
 * Models a payment's purpose as one of two cases. Confirm carries a purpose code id and its
 * description, with value equality over both. Unspecified is a single shared instance compared by
 * identity, because it overrides no equals. Callers tell the cases apart with instanceof or by
 * comparing against Unspecified.INSTANCE.
 */
package app.payments.codes;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public interface PaymentPurpose {

    final class Confirm implements PaymentPurpose {
        private final String purposeDescription;
        private final int purposeCodeId;

        public Confirm(String purposeDescription, int purposeCodeId) {
            Intrinsics.checkNotNullParameter(purposeDescription, StringLookup.lookup(10808));
            this.purposeDescription = purposeDescription;
            this.purposeCodeId = purposeCodeId;
        }

        public final int getPurposeCodeId() {
            return this.purposeCodeId;
        }

        public final String getPurposeDescription() {
            return this.purposeDescription;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Confirm)) {
                return false;
            }

            Confirm that = (Confirm) other;

            if (!Intrinsics.areEqual(this.purposeDescription, that.purposeDescription)) {
                return false;
            }

            return this.purposeCodeId == that.purposeCodeId;
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the description hash plus the id, so equal Confirm values
            // always share a hash and work as map keys.
            return 31 * this.purposeDescription.hashCode() +
                    Integer.hashCode(this.purposeCodeId);
        }

        @Override
        public String toString() {
            return "Confirm(purposeDescription=" + this.purposeDescription +
                    ", purposeCodeId=" + this.purposeCodeId + ")";
        }
    }

    final class Unspecified implements PaymentPurpose {
        public static final Unspecified INSTANCE = new Unspecified();

        /**
         * The private constructor keeps INSTANCE the only Unspecified.
         */
        private Unspecified() {}
    }
}
