/*
 * Immutable row of the inbox list: a conversation id, a title, an already formatted last-updated
 * text and a read flag. Construction rejects null strings. Equality and hashing cover all four
 * values, so a change to any of them, the read flag included, gives a different value.
 */
package app.inbox2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/** @noinspection ClassCanBeRecord*/
public final class InboxConversation {

    @NotNull
    private final String id;

    @NotNull
    private final String title;

    /**
     * Holds display text, not a time value; the ordering by time is done before formatting, in
     * ConversationsMapper.
     */
    @NotNull
    private final String formattedLastUpdatedTime;

    private final boolean read;

    public InboxConversation(@NotNull String id, @NotNull String title, @NotNull String formattedLastUpdatedTime, boolean read) {
        Intrinsics.checkNotNullParameter(id, StringLookup.a(4156));
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(formattedLastUpdatedTime, "formattedLastUpdatedTime");
        this.id = id;
        this.title = title;
        this.formattedLastUpdatedTime = formattedLastUpdatedTime;
        this.read = read;
    }

    @NotNull
    public final String getFormattedLastUpdatedTime() {
        return formattedLastUpdatedTime;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    public final boolean isRead() {
        return read;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboxConversation)) return false;
        InboxConversation that = (InboxConversation) o;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(formattedLastUpdatedTime, that.formattedLastUpdatedTime)) return false;
        // The read flag takes part in equality, so the same conversation before and after being
        // read compares unequal.
        return read == that.read;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + formattedLastUpdatedTime.hashCode();
        // The flag adds 1 when read and 0 otherwise; a running hash of 10 becomes 311 for a read
        // row and 310 for an unread one.
        result = 31 * result + (read ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "InboxConversation(id=" + id + ", title=" + title + ", formattedLastUpdatedTime=" + formattedLastUpdatedTime + ", read=" + read + ")";
    }

}
