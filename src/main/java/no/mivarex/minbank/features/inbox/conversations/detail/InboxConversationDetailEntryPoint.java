/*
 * Entry point that the fragment's component is cast to for field injection.
 */
package no.mivarex.minbank.features.inbox.conversations.detail;

public interface InboxConversationDetailEntryPoint {
    void injectFragment(InboxConversationDetailFragment fragment);
}
