package no.mivarex.minbank.features.inbox.conversations.overview;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class InboxConversationOverviewDestination implements ArgumentsProvider {
  /**
   * The lookup result is cast, so a value that is not a String throws ClassCastException.
   */
  public static String getDestinationRoute() {
    return (String) ArgumentsLookup.lookup(InboxConversationOverviewRoute.getRoute());
  }
}
