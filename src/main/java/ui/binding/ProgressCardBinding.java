/*
 * Binds a ConstraintLayout card showing a progress bar, an image, title and subtitle text, a close
 * button and two action buttons around an inner container. bind walks eight child ids in a fixed
 * order. It either returns a binding whose fields are all set from found views or throws naming
 * the first absent id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class ProgressCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout container;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  public final EufemiaProgressBar progressBar;

  public final EufemiaTextView subtitleText;

  public final EufemiaTextView titleText;

  public final ImageButton closeButton;

  public final ImageView image;

  private ProgressCardBinding(ConstraintLayout root, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, ConstraintLayout container, EufemiaProgressBar progressBar,
      ImageButton closeButton, ImageView image, EufemiaTextView titleText,
      EufemiaTextView subtitleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ProgressCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. With
      // both progress_secondary_button and card_progress_bar absent, only
      // progress_secondary_button is named, because the block is left at the first null.
      id = R.id.progress_primary_button;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.progress_secondary_button;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The view with card_progress_bar must really be of the library progress bar type, since
      // findChildViewById's generic result is cast on assignment and a mismatch throws
      // ClassCastException.
      id = R.id.card_progress_bar;
      EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.progress_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded; the root is cast here, so a
      // non-ConstraintLayout root fails with ClassCastException rather than the message below.
      return new ProgressCardBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, container, progressBar, closeButton, image, titleText, subtitleText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3216).concat(resourceName));
  }
}
