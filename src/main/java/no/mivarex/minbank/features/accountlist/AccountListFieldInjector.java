/*
 * Static setters that assign an AccountListFragment's four dependencies: a SamlWebLauncher into
 * appServices, a DetailsListController into detailsListController, a LinkHandler into linkHandler
 * and a Navigator into navigator. Each call writes one field directly, so calls can run in any
 * order and the last value written wins.
 */
package no.mivarex.minbank.features.accountlist;

import ciam.login.SamlWebLauncher;

import navigation2.Navigator;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.links.LinkHandler;

public abstract class AccountListFieldInjector {
  public static void setPresenter(AccountListFragment instance,
      SamlWebLauncher presenter) {
    instance.appServices = presenter;
  }

  public static void setListController(AccountListFragment instance,
      DetailsListController listController) {
    instance.detailsListController = listController;
  }

  public static void setLinkState(AccountListFragment instance, LinkHandler linkState) {
    instance.linkHandler = linkState;
  }

  public static void setNavigator(AccountListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
