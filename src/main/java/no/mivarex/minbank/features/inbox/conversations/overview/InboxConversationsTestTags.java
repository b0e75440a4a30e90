/*
 * Builds test tags by adding a fixed screen prefix, so "list" becomes
 * "inbox_conversations_screen_test_tag__list"; a null tag throws before concatenation.
 */
package no.mivarex.minbank.features.inbox.conversations.overview;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class InboxConversationsTestTags {
  public static final InboxConversationsTestTags INSTANCE = new InboxConversationsTestTags();

  public final String testTag(String tag) {
    Intrinsics.checkNotNullParameter(tag, StringLookup.lookup(5163));
    return "inbox_conversations_screen_test_tag__" + tag;
  }

  private InboxConversationsTestTags() {
  }
}
