/*
 * Defines the navigation and selection events a recipients screen can emit, each as its own class,
 * so a consumer branches on the runtime type and reads the payload through a getter. Domestic
 * events carry a RecipientDto and international ones an InternationalRecipientsItemDto, and these
 * four constructors reject null. SelectRecipient accepts a null recipient, and SelectItem carries
 * a bare int index. NavigateBack carries no data. Every class except NavigateBack defines equals
 * and hashCode over its single field, so two events with equal payloads compare equal.
 */
package app.recipients.ui;

import no.mivarex.minbank.models.dto.RecipientDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface RecipientsNavigation {

    final class NavigateBack implements RecipientsNavigation {
        /**
         * NavigateBack does not override equals or hashCode, so it compares by object identity;
         * the private constructor below keeps INSTANCE the only instance, which makes identity
         * checks and type checks agree.
         */
        public static final RecipientsNavigation.NavigateBack INSTANCE = new RecipientsNavigation.NavigateBack();

        private NavigateBack() {}
    }

    final class NavigateToDomesticDetailsScreen implements RecipientsNavigation {
        private final RecipientDto recipient;

        public NavigateToDomesticDetailsScreen(RecipientDto recipient) {
            // Throws on a null recipient, so the field is never null and hashCode below needs no
            // null guard.
            Intrinsics.checkNotNullParameter(recipient, StringLookup.get(5540));
            this.recipient = recipient;
        }

        public final RecipientDto getRecipient() {
            return recipient;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsNavigation.NavigateToDomesticDetailsScreen)) {
                return false;
            }
            RecipientsNavigation.NavigateToDomesticDetailsScreen navigation =
                    (RecipientsNavigation.NavigateToDomesticDetailsScreen) other;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal; the field is
            // never null here, so this amounts to recipient.equals.
            if (!Intrinsics.areEqual(recipient, navigation.recipient)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return recipient.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToDomesticDetailsScreen(recipient=" + recipient + ")";
        }
    }

    /**
     * Same shape as the details event, but because equals starts with an instanceof check on this
     * class, a details event and a payment overview event for the same recipient are never equal.
     */
    final class NavigateToDomesticPaymentOverviewScreen implements RecipientsNavigation {
        private final RecipientDto recipient;

        public NavigateToDomesticPaymentOverviewScreen(RecipientDto recipient) {
            Intrinsics.checkNotNullParameter(recipient, StringLookup.get(5458));
            this.recipient = recipient;
        }

        public final RecipientDto getRecipient() {
            return recipient;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen)) {
                return false;
            }
            RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen navigation =
                    (RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen) other;
            if (!Intrinsics.areEqual(recipient, navigation.recipient)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return recipient.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToDomesticPaymentOverviewScreen(recipient=" + recipient + ")";
        }
    }

    /**
     * International counterpart of the details event, holding an InternationalRecipientsItemDto
     * instead of a RecipientDto; it follows the same null check and equality rules.
     */
    final class NavigateToInternationalDetailsScreen implements RecipientsNavigation {
        private final InternationalRecipientsItemDto recipient;

        public NavigateToInternationalDetailsScreen(InternationalRecipientsItemDto recipient) {
            Intrinsics.checkNotNullParameter(recipient, StringLookup.get(5445));
            this.recipient = recipient;
        }

        public final InternationalRecipientsItemDto getRecipient() {
            return recipient;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsNavigation.NavigateToInternationalDetailsScreen)) {
                return false;
            }
            RecipientsNavigation.NavigateToInternationalDetailsScreen navigation =
                    (RecipientsNavigation.NavigateToInternationalDetailsScreen) other;
            if (!Intrinsics.areEqual(recipient, navigation.recipient)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return recipient.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToInternationalDetailsScreen(recipient=" + recipient + ")";
        }
    }

    final class NavigateToInternationalPaymentOverviewScreen implements RecipientsNavigation {
        private final InternationalRecipientsItemDto recipient;

        public NavigateToInternationalPaymentOverviewScreen(InternationalRecipientsItemDto recipient) {
            // Rejects null the same way as the other international event, keeping hashCode free of
            // null checks.
            Intrinsics.checkNotNullParameter(recipient, StringLookup.get(5433));
            this.recipient = recipient;
        }

        public final InternationalRecipientsItemDto getRecipient() {
            return recipient;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsNavigation.NavigateToInternationalPaymentOverviewScreen)) {
                return false;
            }
            RecipientsNavigation.NavigateToInternationalPaymentOverviewScreen navigation =
                    (RecipientsNavigation.NavigateToInternationalPaymentOverviewScreen) other;
            if (!Intrinsics.areEqual(recipient, navigation.recipient)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return recipient.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToInternationalPaymentOverviewScreen(recipient=" + recipient + ")";
        }
    }

    /**
     * Unlike the other events, the constructor here does not pass the recipient through
     * Intrinsics.checkNotNullParameter, and null is handled below.
     */
    final class SelectRecipient implements RecipientsNavigation {
        private final RecipientDto recipient;

        public SelectRecipient(RecipientDto recipient) {
            this.recipient = recipient;
        }

        public final RecipientDto getRecipient() {
            return recipient;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsNavigation.SelectRecipient)) {
                return false;
            }
            RecipientsNavigation.SelectRecipient navigation = (RecipientsNavigation.SelectRecipient) other;
            // Because Intrinsics.areEqual is null-aware, two events that both hold null compare
            // equal, and a null recipient against a non-null one compares unequal without calling
            // equals on null.
            if (!Intrinsics.areEqual(recipient, navigation.recipient)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RecipientDto value = recipient;
            // A null recipient hashes to 0, which agrees with equals treating all null-recipient
            // events as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            RecipientDto value = recipient;
            // String concatenation renders a null recipient as the text null; the prefix comes
            // from StringLookup by id.
            return StringLookup.get(5422) + value + ")";
        }
    }

    final class SelectItem implements RecipientsNavigation {
        private final int index;

        /**
         * There is no range check, so any int, including a negative one, is stored as given.
         */
        public SelectItem(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsNavigation.SelectItem)) {
                return false;
            }
            RecipientsNavigation.SelectItem navigation = (RecipientsNavigation.SelectItem) other;
            // Indices are compared as plain ints, so SelectItem(2) equals any other SelectItem(2).
            return index == navigation.index;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so SelectItem(3) hashes to 3, in line
            // with equals.
            return Integer.hashCode(index);
        }

        @Override
        public String toString() {
            int value = index;
            // The prefix text comes from StringLookup by id, followed by the index and a closing
            // parenthesis.
            return StringLookup.get(5498) + value + ")";
        }
    }
}
