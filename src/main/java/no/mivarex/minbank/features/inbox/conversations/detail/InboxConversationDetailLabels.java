package no.mivarex.minbank.features.inbox.conversations.detail;

import arguments.ArgumentsLookup;
import provider.ArgumentsProvider;

public abstract class InboxConversationDetailLabels implements ArgumentsProvider {
    public static String getDetailLabel() {
        Object label;
        label = ArgumentsLookup.lookup(InboxConversationDetailTags.getDetailTag());
        // Throws ClassCastException if the stored value is not a String; a missing null value
        // passes through.
        return (String) label;
    }
}
