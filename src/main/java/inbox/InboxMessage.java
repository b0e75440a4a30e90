/*
 * Immutable value for one displayed message: the sender, an optional subject, the body and the
 * attachments. The constructor rejects a null sender, body or attachments but accepts a null
 * subject. equals, hashCode and toString cover all four fields, and a null subject equals only
 * another null subject.
 */
package inbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an inbox message in the conversation
 *
 * <p>Contains the data for the actual item displayed in the view</p>
 */
public final class InboxMessage {
    private final String sender;
    private final String subject;
    private final String body;
    private final List<Attachment> attachments;

    public InboxMessage(String sender, String subject, String body, List <Attachment> attachments) {
        Intrinsics.checkNotNullParameter(sender, StringLookup.get(3686));
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.sender = sender;
        this.subject = subject;
        this.body = body;
        this.attachments = attachments;
    }

    @NonNull
    public List<Attachment> getAttachments() {
        return attachments;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    @NonNull
    public String getSender() {
        return sender;
    }

    @Nullable
    public String getSubject() {
        return subject;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference; the attachments
     * compare through the List's own equals, element by element.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof InboxMessage) {
                var that = (InboxMessage) other;
                if (!Intrinsics.areEqual(this.sender, that.sender)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subject, that.subject)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.body, that.body)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.attachments, that.attachments);
                }
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, and a null subject adds 0.
        // For a sender hash of 1, a null subject, a body hash of 2 and an attachments hash of 3,
        // the result is ((31+0)*31+2)*31+3 = 29856.
        int result = this.sender.hashCode() * 31;
        String subject = this.subject;
        return ((result + (subject == null ? 0 : subject.hashCode())) * 31 + this.body.hashCode()) * 31 + this.attachments.hashCode();
    }

    @NonNull
    public String toString() {
        return "InboxMessage(sender=" + this.sender + ", subject=" + this.subject + ", body=" + this.body + ", attachments=" + this.attachments + ")";
    }
}
