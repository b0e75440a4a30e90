/*
 * Returns the overview route string, read from the string table at a fixed index.
 */
package no.mivarex.minbank.features.inbox.conversations.overview;

import strings.StringLookup;

public abstract class InboxConversationOverviewRoute {
  public static String getRoute() {
    return StringLookup.lookup(5169);
  }
}
