/*
 * Binds a ConstraintLayout tree that holds an action button, a content LinearLayout, a
 * content-loading progress bar, a hero accounts settings view, a header text and two dividers.
 * bind resolves seven ids in order and passes every view it finds to the private constructor, so
 * an instance never has a null field. The first absent id stops the scan and its resource name
 * goes into the thrown exception. There is no inflate method, so the tree must be inflated
 * elsewhere.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class HeroSettingsProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EufemiaButton actionButton;

  public final LinearLayout contentLayout;

  public final ContentLoadingProgressBar progressBar;

  /**
   * Found under heroAccountsSettingsContent, which is a different id from the one
   * AppBarHeroBinding uses for the same view type.
   */
  public final HeroAccountsSettingsView heroAccountsSettings;

  public final EufemiaTextView headerText;

  public final View topDivider;

  public final View bottomDivider;

  private HeroSettingsProgressBinding(ConstraintLayout rootView, EufemiaButton actionButton,
      LinearLayout contentLayout, ContentLoadingProgressBar progressBar,
      HeroAccountsSettingsView heroAccountsSettings, EufemiaTextView headerText, View topDivider,
      View bottomDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.heroAccountsSettings = heroAccountsSettings;
    this.headerText = headerText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast comes only after all seven lookups succeed.
   */
  public static HeroSettingsProgressBinding bind(View rootView) {
    // A missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = ResourceIds.heroActionButton;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The progress bar is only stored here. bind does not show or hide it.
      id = ResourceIds.contentLoadingProgressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.heroAccountsSettingsContent;
      HeroAccountsSettingsView heroAccountsSettings = ViewBindings.findChildViewById(rootView, id);
      if (heroAccountsSettings == null) {
        break missingId;
      }

      id = ResourceIds.heroHeaderText;
      EufemiaTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // topDivider comes from the plain divider id and bottomDivider from the bottomDivider id. If
      // these ids were swapped in the layout, the two fields would swap without any error.
      id = ResourceIds.divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new HeroSettingsProgressBinding((ConstraintLayout) rootView, actionButton,
          contentLayout, progressBar, heroAccountsSettings, headerText, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a looked-up prefix followed by the resource name of the failed id, for
    // example the name of heroHeaderText if that is the first one missing.
    throw new NullPointerException(StringLookup.get(11433).concat(missingId));
  }
}
