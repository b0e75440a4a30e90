/*
 * Binds an app-bar title layout, rooted in an EufemiaAppBarLayout, to typed fields for its title,
 * subtitle and divider. bind casts the root and then resolves each child by id in the order title,
 * subtitle, divider. It throws a NullPointerException carrying the resource name of the first view
 * it cannot find. The finished holder is immutable, and getRoot returns the root that was passed
 * in.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class AppBarTitleBinding implements ViewBinding {
  @NonNull
  private final EufemiaAppBarLayout rootView;

  @NonNull
  public final EufemiaAppBarLayout appBarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView titleText;

  /**
   * The parameters put title before subtitle, which is not the order the fields are declared in.
   * bind passes them by position in this order, and both are EufemiaTextView, so swapping the
   * arguments would still compile but exchange the two views.
   */
  private AppBarTitleBinding(@NonNull final EufemiaAppBarLayout rootView,
      @NonNull final EufemiaAppBarLayout appBarLayout, @NonNull final EufemiaTextView titleText,
      @NonNull final EufemiaTextView subtitleText, @NonNull final View divider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public EufemiaAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarTitleBinding bind(@NonNull final View rootView) {
    // appBarLayout and the stored root are the same view. A root of any other type fails here with
    // ClassCastException.
    final EufemiaAppBarLayout appBarLayout = (EufemiaAppBarLayout) rootView;
    final EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, R.id.appBarTitleText);
    if (titleText == null) {
      final String missingId = StringLookup.get(3328).concat(rootView.getResources().getResourceName(R.id.appBarTitleText));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.appBarSubtitleText);
    if (subtitleText == null) {
      final String missingId = StringLookup.get(3328).concat(rootView.getResources().getResourceName(R.id.appBarSubtitleText));
      throw new NullPointerException(missingId);
    }

    final View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      final String missingId = StringLookup.get(3328).concat(rootView.getResources().getResourceName(R.id.divider));
      throw new NullPointerException(missingId);
    }

    return new AppBarTitleBinding((EufemiaAppBarLayout) rootView, appBarLayout, titleText,
        subtitleText, divider);
  }
}
