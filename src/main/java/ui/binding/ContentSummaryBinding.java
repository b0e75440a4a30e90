/*
 * Binds a ConstraintLayout summary card with primary and secondary buttons, a close button, an
 * image, a frame, an inner container, and title and subtitle text. bind looks up eight child ids
 * in turn and leaves through a shared failure path on the first miss. Otherwise it builds the
 * immutable binding around the cast root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;

import strings.StringLookup;

public final class ContentSummaryBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Distinct from root: this is the child with id container, found below the root, not the root
   * view itself.
   */
  public final ConstraintLayout container;

  public final EufemiaButton primaryButton;

  public final EufemiaButton secondaryButton;

  public final EufemiaTextView subtitleText;

  public final EufemiaTextView titleText;

  public final FrameLayout frame;

  public final ImageButton closeButton;

  public final ImageView image;

  private ContentSummaryBinding(ConstraintLayout root, EufemiaButton primaryButton,
      EufemiaButton secondaryButton, ConstraintLayout container, FrameLayout frame,
      ImageButton closeButton, ImageView image, EufemiaTextView titleText,
      EufemiaTextView subtitleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.frame = frame;
    this.closeButton = closeButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ContentSummaryBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a lookup returns null and the block is
    // broken out of, the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.summary_primary_button;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.summary_secondary_button;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // container, close_button, title_text and subtitle_text are the same ids ProgressCardBinding
      // looks up, so both layouts must define them for their binds to succeed.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.summary_image;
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
      return new ContentSummaryBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, container, frame, closeButton, image, titleText, subtitleText);
    }
    // Example: a layout lacking summary_image breaks out with id equal to R.id.summary_image, and
    // the thrown message ends with that id's full resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3223).concat(resourceName));
  }
}
