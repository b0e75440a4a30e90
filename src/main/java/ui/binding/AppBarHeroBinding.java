/*
 * Gives callers typed references to the app bar and the hero accounts settings view inside an
 * already inflated tree, so they need no lookups by id. The static bind is the only way to build
 * an instance. It resolves both children in order and then either returns a binding that holds
 * them or throws an exception naming the first id it could not find.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class AppBarHeroBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EufemiaAppBarLayout appBar;

  public final HeroAccountsSettingsView heroAccountsSettings;

  private AppBarHeroBinding(ConstraintLayout rootView, EufemiaAppBarLayout appBar,
      HeroAccountsSettingsView heroAccountsSettings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.heroAccountsSettings = heroAccountsSettings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The lookups run first, so a root of another type that has
   * both ids still fails at the cast below with a ClassCastException.
   */
  public static AppBarHeroBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.appBar;
      EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.heroAccountsSettings;
      HeroAccountsSettingsView heroAccountsSettings = ViewBindings.findChildViewById(rootView, id);
      if (heroAccountsSettings == null) {
        break missingId;
      }

      return new AppBarHeroBinding((ConstraintLayout) rootView, appBar, heroAccountsSettings);
    }
    // id still holds the value of the lookup that failed, so getResourceName turns it into that
    // resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(11185).concat(missingId));
  }
}
