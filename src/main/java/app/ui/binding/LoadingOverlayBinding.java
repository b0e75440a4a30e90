/*
 * Binds a loading overlay whose root is a FrameLayout holding a content layout, two icons, an
 * included header, a button row, a circular progress indicator and title and subtitle texts. bind
 * looks up eight ids beneath the root in a fixed order. The header view is handed straight to
 * TwoImageTextBinding3.bind, and the binding it returns is what the headerBinding field keeps.
 * Only after every step succeeds is the root cast and the constructor called; a null lookup ends
 * in a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

/**
 * The root is a FrameLayout, so getRoot() returns FrameLayout and bind casts the root to that type.
 */
public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TwoImageTextBinding3 headerBinding;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView subtitleText;

  private LoadingOverlayBinding(@NonNull final FrameLayout root,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView leftIcon,
      @NonNull final ImageView rightIcon, @NonNull final TwoImageTextBinding3 headerBinding,
      @NonNull final LinearLayout buttonRow,
      @NonNull final CircularProgressIndicator loadingIndicator,
      @NonNull final EufemiaTextView titleText, @NonNull final EufemiaTextView subtitleText) {
    this.rootView = root;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headerBinding = headerBinding;
    this.buttonRow = buttonRow;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull final View rootView) {
    // Typed as View because the header is never cast; it only feeds the nested bind below.
    final View headerBinding;
    // Holds the id under lookup so the throw after the block can name the failing one.
    int id;
    missingId: {
      id = ViewIds.overlayContent;
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.overlayLeftIcon;
      final ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.overlayRightIcon;
      final ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.overlayHeader;
      headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs before the button row and later views are searched for. Whatever it
      // throws propagates out of this method as is, so those later ids are then never checked.
      final TwoImageTextBinding3 binding_headerBinding = TwoImageTextBinding3.bind(headerBinding);

      id = ViewIds.overlayButtonRow;
      final LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // Worked case: with the header bound but no progress indicator, the button row lookup
      // succeeds, id becomes ViewIds.overlayLoadingIndicator, the lookup returns null, and the
      // title and subtitle are never looked up.
      id = ViewIds.overlayLoadingIndicator;
      final CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ViewIds.overlayTitle;
      final EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.overlaySubtitle;
      final EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that holds every child but is not a FrameLayout fails here with ClassCastException,
      // after the header has already been bound.
      return new LoadingOverlayBinding((FrameLayout) rootView, contentLayout, leftIcon, rightIcon,
          binding_headerBinding, buttonRow, loadingIndicator, titleText, subtitleText);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(14025).concat(rootView.getResources().getResourceName(id)));
  }
}
