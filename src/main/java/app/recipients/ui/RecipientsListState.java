/*
 * Models what a recipients list screen shows: an Error with a message, the Empty value reached
 * through its INSTANCE field, or RecipientsListItems holding two lists. RecipientsListItems keeps
 * the full recipients list next to filteredList, so a new filter result can be produced with copy
 * while the source list is passed along unchanged. Each variant is immutable, and two values are
 * equal when their fields are equal or, for Empty, when both are Empty.
 */
package app.recipients.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface RecipientsListState {

    final class Error implements RecipientsListState {
        private final String error;

        public Error(String error) {
            // Null messages are rejected here, which lets hashCode call error.hashCode() with no
            // null check.
            Intrinsics.checkNotNullParameter(error, StringLookup.get(12087));
            this.error = error;
        }

        public final String getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsListState.Error)) {
                return false;
            }
            RecipientsListState.Error errorState = (RecipientsListState.Error) other;
            if (!Intrinsics.areEqual(error, errorState.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + error + ")";
        }
    }

    final class Empty implements RecipientsListState {
        public static final RecipientsListState.Empty INSTANCE = new RecipientsListState.Empty();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsListState.Empty)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All Empty values are equal, so a fixed constant satisfies the equals and hashCode
            // contract.
            return 1226907492;
        }

        @Override
        public String toString() {
            return StringLookup.get(12126);
        }

        private Empty() {}
    }

    final class RecipientsListItems implements RecipientsListState {
        /**
         * Raw List types, so element types are not checked at compile time; both lists are stored
         * as given, so later changes to the caller's lists show through the getters, equals and
         * hashCode.
         */
        private final List filteredList;
        private final List recipients;

        public RecipientsListItems(List filteredList, List recipients) {
            Intrinsics.checkNotNullParameter(filteredList, StringLookup.get(12119));
            Intrinsics.checkNotNullParameter(recipients, "recipients");
            this.filteredList = filteredList;
            this.recipients = recipients;
        }

        /**
         * Both lists must be passed, since there is no defaults variant; this repeats the
         * constructor's null checks and builds a new instance.
         */
        public final RecipientsListState.RecipientsListItems copy(List filteredList, List recipients) {
            Intrinsics.checkNotNullParameter(filteredList, "filteredList");
            Intrinsics.checkNotNullParameter(recipients, "recipients");
            return new RecipientsListState.RecipientsListItems(filteredList, recipients);
        }

        public final List getFilteredList() {
            return filteredList;
        }

        public final List getRecipients() {
            return recipients;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecipientsListState.RecipientsListItems)) {
                return false;
            }
            RecipientsListState.RecipientsListItems items = (RecipientsListState.RecipientsListItems) other;
            // List equality compares elements in order, so two instances whose lists hold equal
            // elements in the same order are equal even when the list objects differ.
            if (!Intrinsics.areEqual(filteredList, items.filteredList)) {
                return false;
            }
            if (!Intrinsics.areEqual(recipients, items.recipients)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two list hashes as h(filteredList) * 31 + h(recipients), and int
            // arithmetic wraps on overflow; with both lists empty each List hash is 1, giving 1 *
            // 31 + 1 = 32.
            return filteredList.hashCode() * 31 + recipients.hashCode();
        }

        @Override
        public String toString() {
            return "RecipientsListItems(filteredList=" + filteredList + ", recipients=" + recipients + ")";
        }
    }
}
