/*
 * Models what a standing-order view can show, as four implementations of one interface: the
 * Loading and Empty singletons, Error carrying a text, and Loaded carrying every piece that is
 * rendered. PaymentStateMapper turns a StandingOrderDto into Loading or Loaded, and
 * previewAgreement builds a fixed Loaded sample. Loaded nests Frequency, Kid and PaymentMessage
 * values whose own equals and hashCode feed into its own, so comparing two whole states reaches
 * down to every field.
 */
package app.standingorder.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import ui.icon.TopHeaderToolbar;

public interface PaymentState {
    /**
     * A sample standing order for the details screen's preview (RecurringPaymentsDetailsScreen's
     * AgreementScreenPreview): the same sample as the details content's own preview. Its texts are
     * fixed sample text, so neither the context nor the date formatter is read.
     */
    static PaymentState previewAgreement(android.content.Context context, kotlin.jvm.functions.Function0<kotlin.Unit> formatterDateTime) {
        // Arguments follow Loaded's constructor order: toolbar data, message, kid, createdDate,
        // payableFrom, frequency, editTitleRes. Swapping the two plain strings would still compile
        // but would show each value under the wrong label.
        return new Loaded(
                new TopHeaderToolbar.Data(
                        new ui.icon.TransactionInfoModel("NOK 200", "Kari and Ola", null, false, 0, "1234.56.23434", null, null),
                        new ui.icon.IconData(icons.IconResources.headerIcon, app.constants.IntConstants.toolbarIcon, "")),
                new PaymentMessage("Kindergarden grocery", ""), new Kid("12234334421345466", ""), "2022.12.12", "1234.12.13556",
                new Frequency("Monday", app.flow.screens.StringResources.frequencySubtitle, "Tomorrow", "None"),
                app.flow.screens.StringResources.editTitle);
    }

    /**
     * Equality and hash depend on the error text alone, so two Error states with the same text
     * compare equal.
     */
    public static final class Error implements PaymentState {
        private final String error;

        public Error(String error) {
            // A null error text is rejected here, which lets hashCode call error.hashCode()
            // without a null check.
            Intrinsics.checkNotNullParameter(error, StringLookup.get(8109));
            this.error = error;
        }

        public final String getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentState.Error)) {
                return false;
            } else {
                PaymentState.Error that = (PaymentState.Error) other;
                if (!Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            String error = this.error;
            StringBuilder builder = new StringBuilder();
            builder.append("Error(error=");
            builder.append(error);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Singleton with a private constructor and no equals override. Comparisons rely on identity,
     * which holds because INSTANCE is the only instance.
     */
    public static final class Empty implements PaymentState {
        public static final PaymentState.Empty INSTANCE = new PaymentState.Empty();

        private Empty() {
        }
    }

    /**
     * toolbar, createdDate and payableFrom are required. paymentMessage, kid, frequency and
     * editTitleRes may be null when the dto lacks the matching data or when no edit title applies.
     */
    public static final class Loaded implements PaymentState {
        private final TopHeaderToolbar.Data topHeaderToolbar;
        private final PaymentMessage paymentMessage;
        private final Kid kid;
        private final String createdDate;
        private final String payableFrom;
        private final Frequency frequency;
        /**
         * Boxed Integer so that null can mean no edit title; otherwise it holds a resource id.
         */
        private final Integer editTitleRes;

        /**
         * Only the three arguments that may not be null are checked; a null for any of the other
         * four is stored as is.
         */
        public Loaded(TopHeaderToolbar.Data topHeaderToolbar, PaymentMessage paymentMessage, Kid kid, String createdDate, String payableFrom, Frequency frequency, Integer editTitleRes) {
            Intrinsics.checkNotNullParameter(topHeaderToolbar, StringLookup.get(8082));
            Intrinsics.checkNotNullParameter(createdDate, "createdDate");
            Intrinsics.checkNotNullParameter(payableFrom, "payableFrom");
            this.topHeaderToolbar = topHeaderToolbar;
            this.paymentMessage = paymentMessage;
            this.kid = kid;
            this.createdDate = createdDate;
            this.payableFrom = payableFrom;
            this.frequency = frequency;
            this.editTitleRes = editTitleRes;
        }

        public final String getCreatedDate() {
            return this.createdDate;
        }

        public final Integer getEditTitleRes() {
            return this.editTitleRes;
        }

        public final Frequency getFrequency() {
            return this.frequency;
        }

        public final Kid getKid() {
            return this.kid;
        }

        public final String getPayableFrom() {
            return this.payableFrom;
        }

        public final PaymentMessage getPaymentMessage() {
            return this.paymentMessage;
        }

        public final TopHeaderToolbar.Data getTopHeaderToolbar() {
            return this.topHeaderToolbar;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentState.Loaded)) {
                return false;
            } else {
                PaymentState.Loaded that = (PaymentState.Loaded) other;
                if (!Intrinsics.areEqual(this.topHeaderToolbar, that.topHeaderToolbar)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.paymentMessage, that.paymentMessage)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.kid, that.kid)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.createdDate, that.createdDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.payableFrom, that.payableFrom)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.frequency, that.frequency)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.editTitleRes, that.editTitleRes)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Equals a 31-multiplier chain over the seven fields in declaration order, with each
         * nullable field adding 0 when null. The fieldHash local is reused for the toolbar hash,
         * then the kid hash, then the frequency hash, and the trailing *31 steps are folded into
         * earlier lines, so any rewrite must keep that exact sequence.
         */
        public int hashCode() {
            int fieldHash = this.topHeaderToolbar.hashCode();
            PaymentMessage paymentMessage = this.paymentMessage;
            int editTitleHash = 0;
            int result;
            if (paymentMessage == null) {
                result = 0;
            } else {
                result = paymentMessage.hashCode();
            }

            // result now holds (toolbar*31 + message)*31, ready for the kid hash to be added.
            result = (fieldHash * 31 + result) * 31;
            Kid kid = this.kid;
            if (kid == null) {
                fieldHash = 0;
            } else {
                fieldHash = kid.hashCode();
            }

            // Adds the kid hash, folds in createdDate, and leaves the value already multiplied,
            // ready for payableFrom.
            result = ((result + fieldHash) * 31 + this.createdDate.hashCode()) * 31;
            result = (result + this.payableFrom.hashCode()) * 31;
            Frequency frequency = this.frequency;
            if (frequency == null) {
                fieldHash = 0;
            } else {
                fieldHash = frequency.hashCode();
            }

            Integer editTitleRes = this.editTitleRes;
            if (editTitleRes != null) {
                editTitleHash = editTitleRes.hashCode();
            }

            // Worked example: toolbar hash 1, all four nullable fields null, createdDate hash 2
            // and payableFrom hash 3 give 961, then 923583, then 28631166, and finally 887566146.
            return (result + fieldHash) * 31 + editTitleHash;
        }

        public String toString() {
            TopHeaderToolbar.Data topHeaderToolbar = this.topHeaderToolbar;
            PaymentMessage paymentMessage = this.paymentMessage;
            Kid kid = this.kid;
            String createdDate = this.createdDate;
            String payableFrom = this.payableFrom;
            Frequency frequency = this.frequency;
            Integer editTitleRes = this.editTitleRes;
            StringBuilder builder = new StringBuilder();
            // The printed label is PaymentItem, not Loaded, so searches in logs must use that
            // text.
            builder.append("PaymentItem(topHeaderToolbar=");
            builder.append(topHeaderToolbar);
            builder.append(", paymentMessage=");
            builder.append(paymentMessage);
            builder.append(", kid=");
            builder.append(kid);
            builder.append(", createdDate=");
            builder.append(createdDate);
            builder.append(", payableFrom=");
            builder.append(payableFrom);
            builder.append(", frequency=");
            builder.append(frequency);
            builder.append(", editTitleRes=");
            builder.append(editTitleRes);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Singleton like Empty, compared by identity through INSTANCE; it carries no data.
     */
    public static final class Loading implements PaymentState {
        public static final PaymentState.Loading INSTANCE = new PaymentState.Loading();

        private Loading() {
        }
    }
}
