/*
 * Static setters that store a link handler and a navigator straight into the given overview
 * fragment's fields, with no null check.
 */
package no.mivarex.minbank.features.inbox.conversations.overview;

import no.mivarex.common.linkhandler.LinkHandler;

import navigation2.Navigator;

public abstract class InboxConversationOverviewFragmentFields {
  public static void setLinkHandler(InboxConversationOverviewFragment instance,
      LinkHandler linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void setNavigator(InboxConversationOverviewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
