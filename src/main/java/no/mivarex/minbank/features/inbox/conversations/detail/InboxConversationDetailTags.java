/*
 * Returns a fixed string fetched from StringLookup by a constant key.
 */
package no.mivarex.minbank.features.inbox.conversations.detail;

import strings.StringLookup;

public abstract class InboxConversationDetailTags {
    public static String getDetailTag() {
        return StringLookup.get(8996);
    }
}
