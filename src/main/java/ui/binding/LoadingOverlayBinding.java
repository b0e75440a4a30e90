/*
 * Wraps a FrameLayout overlay whose only bound child is the EufemiaProgressBar with id
 * overlayProgressBar; bind requires that child to exist before it casts the root and returns the
 * holder.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EufemiaProgressBar progressBar;

  private LoadingOverlayBinding(@NonNull final FrameLayout rootView,
      @NonNull final EufemiaProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull final View rootView) {
    final EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.overlayProgressBar);
    if (progressBar == null) {
      // The message is a StringLookup prefix plus the resource name of overlayProgressBar, and no
      // holder is built.
      throw new NullPointerException(StringLookup.get(12608).concat(rootView.getResources().getResourceName(R.id.overlayProgressBar)));
    }
    // The root cast throws ClassCastException if the view is not a FrameLayout.
    return new LoadingOverlayBinding((FrameLayout) rootView, progressBar);
  }
}
