/*
 * Builds a typed binding over a button and a progress indicator from the same two ids that
 * ButtonLoaderBinding uses, loaderButton then loaderProgress, and differs from it only in the
 * StringLookup key for the error text. bind returns an instance only when both children are found;
 * otherwise it throws a NullPointerException naming the resource of the first missing id.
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

public final class ButtonWithLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private ButtonWithLoaderBinding(@NonNull final ConstraintLayout root,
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
  public static ButtonWithLoaderBinding bind(@NonNull final View rootView) {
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

      // The root is cast only after both lookups succeed, so a root holding both views but not a
      // ConstraintLayout fails here with ClassCastException instead of the NullPointerException
      // below.
      return new ButtonWithLoaderBinding((ConstraintLayout) rootView, actionButton, progressBar);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(14741).concat(rootView.getResources().getResourceName(id)));
  }
}
