/*
 * Closed set of states for the conversation list: idle, loading, empty, a completed list, or a
 * failure with its exception. The three stateless variants are singletons behind private
 * constructors, so INSTANCE is the only value of each. The two variants that carry data compare by
 * what they carry. ConversationsMapper.toUiState produces every variant except Idle.
 */
package app.inbox2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

public interface ConversationsUiState {
    final class Idle implements ConversationsUiState {
        public static final Idle INSTANCE = new Idle();
        /**
         * Private, so INSTANCE stays the only Idle and equals reduces to a type check.
         */
        private Idle() { }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Idle)) return false;
            Idle that = (Idle) o;
            // Every Idle equals every other Idle, which is consistent because only INSTANCE can
            // exist.
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash stays stable and agrees with the type-only equals.
            return -357831837;
        }

        @NotNull
        @Override
        public String toString() {
            return StringLookup.a(1249);
        }

    }
    final class Loading implements ConversationsUiState {
        public static final Loading INSTANCE = new Loading();

        private Loading() { }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;
            Loading that = (Loading) o;
            return true;
        }

        @Override
        public int hashCode() {
            return -1969523365;
        }

        @NotNull
        @Override
        public String toString() {
            return StringLookup.a(1252);
        }

    }
    final class Empty implements ConversationsUiState {
        public static final Empty INSTANCE = new Empty();

        private Empty() { }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Empty)) return false;
            Empty that = (Empty) o;
            return true;
        }

        @Override
        public int hashCode() {
            return -1009674964;
        }

        @NotNull
        @Override
        public String toString() {
            return StringLookup.a(1235);
        }

    }

    /** @noinspection ClassCanBeRecord*/
    final class Complete implements ConversationsUiState {
        @NotNull
        private final List<InboxConversation> conversations;

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here and in equals.
         */
        public Complete(@NotNull List<InboxConversation> conversations) {
            Intrinsics.checkNotNullParameter(conversations, StringLookup.a(1230));
            this.conversations = conversations;
        }

        @NotNull
        public final List<InboxConversation> getConversations() {
            return conversations;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Complete)) return false;
            Complete that = (Complete) o;
            // List equality compares elements in order, so the same conversations in a different
            // order make two Complete states unequal.
            if (!Intrinsics.areEqual(conversations, that.conversations)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return conversations.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "Complete(conversations=" + conversations + ")";
        }

    }

    /** @noinspection ClassCanBeRecord*/
    final class Failed implements ConversationsUiState {
        @NotNull
        private final Exception exception;

        public Failed(@NotNull Exception exception) {
            Intrinsics.checkNotNullParameter(exception, StringLookup.a(1244));
            this.exception = exception;
        }

        @NotNull
        public final Exception getException() {
            return exception;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Failed)) return false;
            Failed that = (Failed) o;
            // Exceptions compare by identity, so two Failed states built from different exception
            // objects are unequal even with the same message; each failed mapping therefore yields
            // a new, unequal state.
            if (!Intrinsics.areEqual(exception, that.exception)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Identity-based as well, which matches equals.
            return exception.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "Failed(exception=" + exception + ")";
        }

    }
}
