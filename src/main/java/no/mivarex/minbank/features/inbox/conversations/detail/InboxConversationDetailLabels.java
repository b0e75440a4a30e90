/*
 * Returns the detail tag after Dagger's null check, which throws if it is null, cast to String.
 */
package no.mivarex.minbank.features.inbox.conversations.detail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class InboxConversationDetailLabels implements Factory {
    public static String getDetailLabel() {
        Object label;
        label = Preconditions.checkNotNullFromProvides(InboxConversationDetailTags.getDetailTag());
        return (String) label;
    }
}
