/*
 * Immutable value that holds a header string and the messages listed under it; the inbox mapper
 * builds one for each formatted-time key. Both fields are null-checked in the constructor, and
 * equals and hashCode use the header first and then the message list.
 */
package inbox;

import androidx.annotation.NonNull;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a group of messages within the conversation view
 *
 * <p>Contains the data/string for the header item displayed in the view</p>
 */
public final class InboxMessageGroup {
    private final String header;
    private final List<InboxMessage> messages;

    public InboxMessageGroup(String header, List<InboxMessage> messages) {
        Intrinsics.checkNotNullParameter(header, StringLookup.get(3705));
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.header = header;
        this.messages = messages;
    }

    @NonNull
    public String getHeader() {
        return header;
    }

    @NonNull
    public List<InboxMessage> getMessages() {
        return messages;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof InboxMessageGroup) {
                InboxMessageGroup group = (InboxMessageGroup) other;
                if (!Intrinsics.areEqual(this.header, group.header)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.messages, group.messages);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * With a header hash of 4 and a messages hash of 7, the result is 4*31+7 = 131.
     */
    public int hashCode() {
        int result = this.header.hashCode();
        return result * 31 + this.messages.hashCode();
    }

    @NonNull
    public String toString() {
        return "InboxMessageGroup(header=" + this.header + ", messages=" + this.messages + ")";
    }
}
