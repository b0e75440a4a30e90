/*
 * Holds typed views for a detail screen rooted in a ConstraintLayout: an Epoxy recycler view, a
 * loading container with a progress bar, an action button, title and subtitle texts, and two
 * dividers. bind first casts the root, which also serves as contentLayout. It then resolves each
 * child by id and throws a NullPointerException naming the first missing resource. The holder is
 * immutable, and contentLayout and getRoot return the same ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class DetailPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EufemiaButton actionButton;

  /**
   * Not a separate child: bind fills this with the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private DetailPageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EufemiaButton actionButton, @NonNull final ConstraintLayout contentLayout,
      @NonNull final FrameLayout loadingContainer, @NonNull final EufemiaProgressBar progressBar,
      @NonNull final EpoxyRecyclerView recyclerView, @NonNull final EufemiaTextView subtitleText,
      @NonNull final EufemiaTextView titleText, @NonNull final View firstDivider,
      @NonNull final View secondDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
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
  public static DetailPageBinding bind(@NonNull final View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any missing child can be reported.
    final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    final FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, R.id.loadingContainer);
    if (loadingContainer == null) {
      // The lookup order is loading container, progress bar, recycler, button, title, subtitle,
      // first divider, second divider. It decides which view is named when several are absent,
      // because only the first one is reported.
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.loadingContainer));
      throw new NullPointerException(missingId);
    }

    final EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.detailProgressBar);
    if (progressBar == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.detailProgressBar));
      throw new NullPointerException(missingId);
    }

    final EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.detailRecyclerView);
    if (recyclerView == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.detailRecyclerView));
      throw new NullPointerException(missingId);
    }

    final EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, R.id.detailActionButton);
    if (actionButton == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.detailActionButton));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, R.id.detailTitleText);
    if (titleText == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.detailTitleText));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.detailSubtitleText);
    if (subtitleText == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.detailSubtitleText));
      throw new NullPointerException(missingId);
    }

    // firstDivider is filled from id detailDivider and secondDivider from id bottomDivider, so the
    // mapping follows these ids, not the field names.
    final View firstDivider = ViewBindings.findChildViewById(rootView, R.id.detailDivider);
    if (firstDivider == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.detailDivider));
      throw new NullPointerException(missingId);
    }

    final View secondDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
    if (secondDivider == null) {
      final String missingId = StringLookup.get(12265).concat(rootView.getResources().getResourceName(R.id.bottomDivider));
      throw new NullPointerException(missingId);
    }

    // Both text views and both dividers share a type, so these positions must follow the
    // constructor, or the fields would be crossed without any compile error.
    return new DetailPageBinding((ConstraintLayout) rootView, actionButton, contentLayout,
        loadingContainer, progressBar, recyclerView, subtitleText, titleText, firstDivider,
        secondDivider);
  }
}
