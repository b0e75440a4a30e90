/*
 * Wraps a layout made of one button and one progress indicator in a typed binding. bind searches
 * beneath the given root for the button id first and the progress id second. Only when both are
 * found does it cast the root to ConstraintLayout and build the instance, and getRoot then returns
 * that root. An absent view ends the method with a NullPointerException whose message joins a
 * StringLookup text to the missing id's resource name, so when both views are absent the button is
 * the one reported.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class ButtonLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private ButtonLoaderBinding(@NonNull final ConstraintLayout root,
                              @NonNull final EufemiaButton actionButton,
                              @NonNull final ContentLoadingProgressBar progressBar) {
    this.rootView = root;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLoaderBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so the throw below names the lookup that failed.
    int id;
    missingId: {
      id = ViewIds.loaderButton;
      final EufemiaButton actionButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.loaderProgress;
      final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ButtonLoaderBinding((ConstraintLayout) rootView, actionButton, progressBar);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(14024).concat(rootView.getResources().getResourceName(id)));
  }
}
