/*
 * Contract for a component that injects dependencies into the inbox conversation overview
 * fragment.
 */
package no.mivarex.minbank.features.inbox.conversations.overview;

public interface InboxConversationOverviewInjector {
  void injectFragment(
      InboxConversationOverviewFragment fragment);
}
