package app.tags;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Models the tag screen's states. IdleState and Loading are singletons, FlagState carries one
 * boolean and Success carries the list of TagUiModel rows. Every variant except FlagState answers
 * isEnabled through DefaultImpls, which returns false, so only a FlagState built with true reports
 * enabled.
 */
public interface TagState {
    boolean isEnabled();

    public abstract class DefaultImpls {
        /**
         * Shared default for isEnabled; it ignores the state and always returns false.
         */
        public static boolean isEnabled(TagState state) {
            return false;
        }
    }

    public final class IdleState implements TagState {
        public static final TagState.IdleState INSTANCE = new TagState.IdleState();

        @Override
        public boolean isEnabled() {
            return TagState.DefaultImpls.isEnabled(this);
        }

        private IdleState() {
        }
    }

    public final class FlagState implements TagState {
        private final boolean isEnabled;

        public FlagState(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        @Override
        public boolean isEnabled() {
            return isEnabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TagState.FlagState)) {
                return false;
            }
            TagState.FlagState state = (TagState.FlagState) other;
            return isEnabled == state.isEnabled;
        }

        @Override
        public int hashCode() {
            // Maps the flag to 1 or 0, and the next line keeps any non-zero hash as 1. So true
            // hashes to 1 and false to 0, which is consistent with equals.
            int hash = this.isEnabled ? 1 : 0;
            return hash != 0 ? 1 : hash;
        }

        @Override
        public String toString() {
            boolean isEnabled = this.isEnabled;
            // The prefix comes from StringLookup.a(13879); the flag and a closing parenthesis follow.
            return StringLookup.a(13879) + isEnabled + ")";
        }
    }

    /**
     * Singleton for the loading phase; like IdleState, it reports not enabled.
     */
    public final class Loading implements TagState {
        public static final TagState.Loading INSTANCE = new TagState.Loading();

        @Override
        public boolean isEnabled() {
            return TagState.DefaultImpls.isEnabled(this);
        }

        private Loading() {
        }
    }

    public final class Success implements TagState {
        private final List<TagUiModel> tags;

        public Success(List<TagUiModel> tags) {
            // A null list is rejected here, while an empty list is accepted.
            Intrinsics.checkNotNullParameter(tags, StringLookup.a(14026));
            this.tags = tags;
        }

        @Override
        public boolean isEnabled() {
            return TagState.DefaultImpls.isEnabled(this);
        }

        public final List<TagUiModel> getTags() {
            return this.tags;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TagState.Success)) {
                return false;
            }
            TagState.Success success = (TagState.Success) other;
            // Lists compare element by element through their own equals, so two Success states
            // holding equal TagUiModel rows in the same order are equal.
            if (!Intrinsics.areEqual(tags, success.tags)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return tags.hashCode();
        }

        @Override
        public String toString() {
            return "Success(tags=" + tags + ")";
        }
    }
}
