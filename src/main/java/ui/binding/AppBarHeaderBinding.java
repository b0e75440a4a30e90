/*
 * Holds typed references to the views of an app-bar header layout whose root is an
 * EufemiaAppBarLayout. A caller passes the root to bind, which looks up each required child by id
 * and throws a NullPointerException naming the first id it cannot find. If every child is found,
 * bind builds an immutable holder. appBarLayout and getRoot refer to the same root object, so both
 * always point at one view.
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

public final class AppBarHeaderBinding implements ViewBinding {
  @NonNull
  private final EufemiaAppBarLayout rootView;

  @NonNull
  public final EufemiaAppBarLayout appBarLayout;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private AppBarHeaderBinding(@NonNull final EufemiaAppBarLayout rootView,
      @NonNull final EufemiaAppBarLayout appBarLayout,
      @NonNull final EufemiaTextView subtitleText, @NonNull final EufemiaTextView titleText,
      @NonNull final View firstDivider, @NonNull final View secondDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public EufemiaAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHeaderBinding bind(@NonNull final View rootView) {
    // The root itself serves as appBarLayout. This cast runs before any lookup, so a root that is
    // not an EufemiaAppBarLayout fails with ClassCastException before any missing child is
    // reported.
    final EufemiaAppBarLayout appBarLayout = (EufemiaAppBarLayout) rootView;
    final EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.headerSubtitleText);
    if (subtitleText == null) {
      // The message is a StringLookup prefix followed by the full package:type/entry name that
      // Resources.getResourceName returns. Checks run in the order subtitle, title, first divider,
      // second divider, and the first failure stops binding.
      final String missingId = StringLookup.get(3340).concat(rootView.getResources().getResourceName(R.id.headerSubtitleText));
      throw new NullPointerException(missingId);
    }

    final EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, R.id.headerTitleText);
    if (titleText == null) {
      final String missingId = StringLookup.get(3340).concat(rootView.getResources().getResourceName(R.id.headerTitleText));
      throw new NullPointerException(missingId);
    }

    final View firstDivider = ViewBindings.findChildViewById(rootView, R.id.headerFirstDivider);
    if (firstDivider == null) {
      final String missingId = StringLookup.get(3340).concat(rootView.getResources().getResourceName(R.id.headerFirstDivider));
      throw new NullPointerException(missingId);
    }

    final View secondDivider = ViewBindings.findChildViewById(rootView, R.id.headerSecondDivider);
    if (secondDivider == null) {
      final String missingId = StringLookup.get(3340).concat(rootView.getResources().getResourceName(R.id.headerSecondDivider));
      throw new NullPointerException(missingId);
    }

    // The root is cast a second time here, so the private root and appBarLayout hold the same
    // instance.
    return new AppBarHeaderBinding((EufemiaAppBarLayout) rootView, appBarLayout, subtitleText,
        titleText, firstDivider, secondDivider);
  }
}
