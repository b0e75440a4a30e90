/*
 * Models the state of a recipient details view as one of three values: Idle, Dismissed, or Visible
 * holding one RecipientDto. Idle and Dismissed carry no data and are reached through their
 * INSTANCE fields, and their private constructors stop other instances from being made, so a
 * consumer can tell them apart by type or by identity. Visible carries the recipient and equals
 * another Visible exactly when the two recipients are equal.
 */
package app.recipients.ui;

import no.mivarex.minbank.models.dto.RecipientDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface RecipientDetailsState {

    final class Idle implements RecipientDetailsState {
        public static final RecipientDetailsState.Idle INSTANCE = new RecipientDetailsState.Idle();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientDetailsState.Idle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every Idle equals every other Idle, so one fixed constant keeps hashCode consistent
            // with equals.
            return 220049894;
        }

        @Override
        public String toString() {
            // The text comes from StringLookup by numeric id, not from a literal.
            return StringLookup.get(3137);
        }

        private Idle() {}
    }

    final class Dismissed implements RecipientDetailsState {
        public static final RecipientDetailsState.Dismissed INSTANCE = new RecipientDetailsState.Dismissed();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientDetailsState.Dismissed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant is enough for the same reason as in Idle: all Dismissed values are
            // equal.
            return 1950635136;
        }

        @Override
        public String toString() {
            return StringLookup.get(3128);
        }

        private Dismissed() {}
    }

    final class Visible implements RecipientDetailsState {
        private final RecipientDto recipient;

        public Visible(RecipientDto recipient) {
            // Throws before the field is set if recipient is null, so the field is never null and
            // hashCode can call recipient.hashCode() without a guard.
            Intrinsics.checkNotNullParameter(recipient, StringLookup.get(3120));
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
            if (!(other instanceof RecipientDetailsState.Visible)) {
                return false;
            }
            RecipientDetailsState.Visible visible = (RecipientDetailsState.Visible) other;
            if (!Intrinsics.areEqual(recipient, visible.recipient)) {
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
            return "Visible(recipient=" + recipient + ")";
        }
    }
}
