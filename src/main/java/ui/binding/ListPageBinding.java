/*
 * Provides typed access to a list screen rooted in a ConstraintLayout with two buttons, a frame
 * container, a progress bar, a RecyclerView, a title and two dividers. bind checks the two
 * buttons, then casts the root, which is also stored as contentLayout, and then resolves the rest
 * in order. It throws a NullPointerException with the missing resource name at the first gap. The
 * holder is immutable, and contentLayout and getRoot return the same view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton firstButton;

  @NonNull
  public final EufemiaButton secondButton;

  /**
   * The same instance as the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private ListPageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EufemiaButton firstButton, @NonNull final EufemiaButton secondButton,
      @NonNull final ConstraintLayout contentLayout, @NonNull final FrameLayout frameContainer,
      @NonNull final EufemiaProgressBar progressBar, @NonNull final RecyclerView recyclerView,
      @NonNull final EufemiaTextView titleText, @NonNull final View firstDivider,
      @NonNull final View secondDivider) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding bind(@NonNull final View rootView) {
    // The buttons are checked before the root cast, so a missing button is reported even when the
    // root has the wrong type.
    final EufemiaButton firstButton = ViewBindings.findChildViewById(rootView, R.id.firstButton);
    if (firstButton == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.firstButton));
      throw new NullPointerException(missingId);
    }

    final EufemiaButton secondButton = ViewBindings.findChildViewById(rootView, R.id.secondButton);
    if (secondButton == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.secondButton));
      throw new NullPointerException(missingId);
    }

    // Throws ClassCastException here if the root is not a ConstraintLayout, and the frame
    // container and later lookups are then skipped.
    final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.frameContainer);
    if (frameContainer == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.frameContainer));
      throw new NullPointerException(missingId);
    }

    // Uses the id progressBar, the same id MainPageBinding looks up. The search covers only the
    // views under this root, so the two screens do not see each other's views.
    final EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.progressBar));
      throw new NullPointerException(missingId);
    }

    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.pageRecyclerView);
    if (recyclerView == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.pageRecyclerView));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, R.id.listTitleText);
    if (titleText == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.listTitleText));
      throw new NullPointerException(missingId);
    }

    // firstDivider is bound to id bottomDivider and secondDivider to id divider. Code that styles
    // one particular divider must pick the field by this mapping.
    final View firstDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
    if (firstDivider == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.bottomDivider));
      throw new NullPointerException(missingId);
    }

    final View secondDivider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (secondDivider == null) {
      final String missingId = StringLookup.get(13031).concat(rootView.getResources().getResourceName(R.id.divider));
      throw new NullPointerException(missingId);
    }

    // The arguments mirror the constructor order. Both buttons and both dividers share a type, so
    // a swap would still compile.
    return new ListPageBinding((ConstraintLayout) rootView, firstButton, secondButton, contentLayout,
        frameContainer, progressBar, recyclerView, titleText, firstDivider, secondDivider);
  }
}
