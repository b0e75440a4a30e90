/*
 * Immutable screen state for the inbox overview, bundling the conversation list state, the archive
 * info card, the tasks section and a feature flag. New states are built through copy or
 * copy$default, which fill the unchanged parts from an existing state; nothing is changed in
 * place. Equality and hashing span all four parts, so a change in any nested state gives an
 * unequal overview state.
 */
package app.inbox2;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.linkhandler.Link;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/** @noinspection ClassCanBeRecord*/
public final class InboxConversationOverviewUiState {

    /**
     * Constant Link.NONE shared by all instances and left out of equality and hashing.
     */
    public static final int linkFlags = Link.NONE;

    @NotNull
    private final ConversationsUiState conversationsUiState;

    @NotNull
    private final ArchiveCardInfoUiState archiveCardInfoUiState;

    @NotNull
    private final TasksUiState tasksUiState;

    /**
     * Carried as plain data; no method in this class branches on it.
     */
    private final boolean inboxFeatureEnabled;

    public InboxConversationOverviewUiState(@NotNull ConversationsUiState conversationsUiState, @NotNull ArchiveCardInfoUiState archiveCardInfoUiState, @NotNull TasksUiState tasksUiState, boolean inboxFeatureEnabled) {
        Intrinsics.checkNotNullParameter(conversationsUiState, StringLookup.a(4172));
        Intrinsics.checkNotNullParameter(archiveCardInfoUiState, "archiveCardInfoUiState");
        Intrinsics.checkNotNullParameter(tasksUiState, "tasksUiState");
        this.conversationsUiState = conversationsUiState;
        this.archiveCardInfoUiState = archiveCardInfoUiState;
        this.tasksUiState = tasksUiState;
        this.inboxFeatureEnabled = inboxFeatureEnabled;
    }

    // Copies the state, keeping the current value for every argument whose bit is set in mask
    public static InboxConversationOverviewUiState copy$default(InboxConversationOverviewUiState state, ConversationsUiState conversationsUiState, ArchiveCardInfoUiState archiveCardInfoUiState, TasksUiState tasksUiState, boolean inboxFeatureEnabled, int mask, Object marker) {
        // Bit 1 keeps the conversations, 2 the archive card, 4 the tasks and 8 the flag. Mask 13
        // (1+4+8) keeps those three and takes only the new archive card. An argument whose bit is
        // set is ignored and may be null, while a null in a slot whose bit is clear fails the
        // checks in copy.
        return state.copy((mask & 1) != 0 ? state.conversationsUiState : conversationsUiState,
                (mask & 2) != 0 ? state.archiveCardInfoUiState : archiveCardInfoUiState,
                (mask & 4) != 0 ? state.tasksUiState : tasksUiState,
                (mask & 8) != 0 ? state.inboxFeatureEnabled : inboxFeatureEnabled);
    }

    /**
     * Checks its arguments, and the constructor checks them again. The result is always a new
     * instance, even when every argument equals the current value.
     */
    @NotNull
    public final InboxConversationOverviewUiState copy(@NotNull ConversationsUiState conversationsUiState, @NotNull ArchiveCardInfoUiState archiveCardInfoUiState, @NotNull TasksUiState tasksUiState, boolean inboxFeatureEnabled) {
        Intrinsics.checkNotNullParameter(conversationsUiState, "conversationsUiState");
        Intrinsics.checkNotNullParameter(archiveCardInfoUiState, "archiveCardInfoUiState");
        Intrinsics.checkNotNullParameter(tasksUiState, "tasksUiState");
        return new InboxConversationOverviewUiState(conversationsUiState, archiveCardInfoUiState, tasksUiState, inboxFeatureEnabled);
    }

    @NotNull
    public final ArchiveCardInfoUiState getArchiveCardInfoUiState() {
        return archiveCardInfoUiState;
    }

    @NotNull
    public final ConversationsUiState getConversationsUiState() {
        return conversationsUiState;
    }

    public final boolean isInboxFeatureEnabled() {
        return inboxFeatureEnabled;
    }

    @NotNull
    public final TasksUiState getTasksUiState() {
        return tasksUiState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxConversationOverviewUiState)) return false;
        InboxConversationOverviewUiState that = (InboxConversationOverviewUiState) o;
        if (!Intrinsics.areEqual(conversationsUiState, that.conversationsUiState)) return false;
        if (!Intrinsics.areEqual(archiveCardInfoUiState, that.archiveCardInfoUiState)) return false;
        if (!Intrinsics.areEqual(tasksUiState, that.tasksUiState)) return false;
        // Nested states are compared with their own equals first; the flag is checked last.
        return inboxFeatureEnabled == that.inboxFeatureEnabled;
    }

    @Override
    public int hashCode() {
        int result = conversationsUiState.hashCode();
        result = 31 * result + archiveCardInfoUiState.hashCode();
        result = 31 * result + tasksUiState.hashCode();
        // Folds the three nested hashes with multiplier 31 and appends 1 or 0 for the flag,
        // covering the same four values equals compares.
        result = 31 * result + (inboxFeatureEnabled ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "InboxConversationOverviewUiState(conversationsUiState=" + conversationsUiState + ", archiveCardInfoUiState=" + archiveCardInfoUiState + ", tasksUiState=" + tasksUiState + ", inboxFeatureEnabled=" + inboxFeatureEnabled + ")";
    }

}
