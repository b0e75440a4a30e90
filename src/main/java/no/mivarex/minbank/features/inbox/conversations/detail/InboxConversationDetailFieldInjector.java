/*
 * Static setters that store a ConfigProvider in commonConfig and a Navigator in navigator on the
 * fragment, one field per method, with no checks.
 */
package no.mivarex.minbank.features.inbox.conversations.detail;

import app.config2.ConfigProvider;
import navigation2.Navigator;

public abstract class InboxConversationDetailFieldInjector {
  public static void injectHandler(
      final InboxConversationDetailFragment instance, final ConfigProvider handler) {
    instance.commonConfig = handler;
  }

  public static void injectTracker(
      final InboxConversationDetailFragment instance, final Navigator tracker) {
    instance.navigator = tracker;
  }
}
