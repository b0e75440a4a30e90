/*
 * Collects typed references for a bar laid out in a FrameLayout root: a main EufemiaButton, a
 * progress bar, four image buttons and a divider. bind resolves each child by id and throws a
 * NullPointerException naming the first missing resource. If all are found, it builds an immutable
 * holder. buttonContainer is not a separate child but the root itself, so it and getRoot return
 * the same FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EufemiaButton button;

  /**
   * The same object as the private root, as filled in by bind.
   */
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final ImageButton thirdImageButton;

  @NonNull
  public final ImageButton fourthImageButton;

  @NonNull
  public final View divider;

  private ButtonBarBinding(@NonNull final FrameLayout rootView,
      @NonNull final EufemiaButton button, @NonNull final FrameLayout buttonContainer,
      @NonNull final EufemiaProgressBar progressBar,
      @NonNull final ImageButton firstImageButton, @NonNull final ImageButton secondImageButton,
      @NonNull final ImageButton thirdImageButton, @NonNull final ImageButton fourthImageButton,
      @NonNull final View divider) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.progressBar = progressBar;
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.thirdImageButton = thirdImageButton;
    this.fourthImageButton = fourthImageButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull final View rootView) {
    // This lookup comes before the root cast, so a missing button is reported even when the root
    // is the wrong type.
    final EufemiaButton button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.button));
      throw new NullPointerException(missingId);
    }

    // This cast throws ClassCastException if the root is not a FrameLayout. It runs after the
    // button check and before all the other lookups.
    final FrameLayout buttonContainer = (FrameLayout) rootView;
    final EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.buttonProgressBar);
    if (progressBar == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.buttonProgressBar));
      throw new NullPointerException(missingId);
    }

    // The four image buttons are checked in order, first to fourth. They all have the type
    // ImageButton, so only the id decides which field each view lands in.
    final ImageButton firstImageButton = ViewBindings.findChildViewById(rootView, R.id.firstImageButton);
    if (firstImageButton == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.firstImageButton));
      throw new NullPointerException(missingId);
    }

    final ImageButton secondImageButton = ViewBindings.findChildViewById(rootView, R.id.secondImageButton);
    if (secondImageButton == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.secondImageButton));
      throw new NullPointerException(missingId);
    }

    final ImageButton thirdImageButton = ViewBindings.findChildViewById(rootView, R.id.thirdImageButton);
    if (thirdImageButton == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.thirdImageButton));
      throw new NullPointerException(missingId);
    }

    final ImageButton fourthImageButton = ViewBindings.findChildViewById(rootView, R.id.fourthImageButton);
    if (fourthImageButton == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.fourthImageButton));
      throw new NullPointerException(missingId);
    }

    // The divider field is filled from id buttonBarDivider. If it is missing, this is the last
    // check to fail and no holder is built.
    final View divider = ViewBindings.findChildViewById(rootView, R.id.buttonBarDivider);
    if (divider == null) {
      final String missingId = StringLookup.get(12592).concat(rootView.getResources().getResourceName(R.id.buttonBarDivider));
      throw new NullPointerException(missingId);
    }

    // Four of these arguments are ImageButton, so their positions must match the constructor
    // exactly. A swap would compile but mix up the buttons.
    return new ButtonBarBinding((FrameLayout) rootView, button, buttonContainer, progressBar,
        firstImageButton, secondImageButton, thirdImageButton, fourthImageButton, divider);
  }
}
