/*
 * View binding for a layout with a ConstraintLayout root that holds an image, a circular progress
 * bar and three text views for title, subtitle and value. bind finds each child by id, stops at
 * the first one that is missing, and otherwise builds the binding.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class DetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child view. bind sets it to the root itself, so it and getRoot return the same
   * object.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final CircularProgressBar progressBar;

  public final EufemiaTextView titleView;

  public final EufemiaTextView subtitleView;

  public final EufemiaTextView valueView;

  private DetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull CircularProgressBar progressBar, @NonNull EufemiaTextView titleView,
      @NonNull EufemiaTextView subtitleView, @NonNull EufemiaTextView valueView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsLayoutBinding bind(@NonNull View rootView) {
    // The root doubles as contentLayout. This cast runs before any lookup, so a root of another
    // type throws ClassCastException before any missing-id check.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    // Lookups run in a fixed order: image, progress bar, title, subtitle, value. The first null
    // breaks out, and id then names that view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The found view is cast to the expected class. A view with this id but of another class
      // throws ClassCastException rather than taking the missing-id path.
      CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      EufemiaTextView titleView = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      EufemiaTextView subtitleView = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      EufemiaTextView valueView = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // rootView is cast again here, and contentLayout passes the same object.
      return new DetailsLayoutBinding((ConstraintLayout) rootView, contentLayout, imageView,
          progressBar, titleView, subtitleView, valueView);
    }
    // The message ends with the resource name of the first id not found. For example, if the image
    // and progress bar are found but the title view is missing, id is R.id.title_view and that
    // name is appended.
    String missingId = StringLookup.a(9542).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
