/*
 * Supplies the inbox conversation overview route, passed through Dagger's non-null check so a null
 * route throws instead of being returned.
 */
package no.mivarex.minbank.features.inbox.conversations.overview;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class InboxConversationOverviewDestination implements Factory {
  public static String getDestinationRoute() {
    return Preconditions.checkNotNullFromProvides(InboxConversationOverviewRoute.getRoute());
  }
}
