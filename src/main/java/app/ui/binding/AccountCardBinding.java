/*
 * Turns an inflated account card layout into one object of typed view references. The static bind
 * looks up eleven child ids beneath the given root in a fixed order. It casts each view it finds
 * to its expected widget type and passes them, with the root, to the private constructor, which
 * only stores them. Instances come only from bind, so every public field refers to a view that was
 * present when bind ran, and getRoot hands back that same root. When a lookup comes back empty,
 * bind throws and no instance is created.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class AccountCardBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the very view passed to bind, held under its
   * ConstraintLayout type once the final cast has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final EufemiaTextView amountText;

  @NonNull
  public final EufemiaTextView dateText;

  @NonNull
  public final EufemiaTextView balanceText;

  @NonNull
  public final EufemiaTextView statusText;

  private AccountCardBinding(@NonNull final ConstraintLayout root,
                             @NonNull final CardView cardView,
                             @NonNull final ConstraintLayout contentLayout,
                             @NonNull final ImageView imageView,
                             @NonNull final ContentLoadingProgressBar progressBar,
                             @NonNull final EufemiaTextView titleText,
                             @NonNull final EufemiaTextView subtitleText,
                             @NonNull final EufemiaButton actionButton,
                             @NonNull final EufemiaTextView amountText,
                             @NonNull final EufemiaTextView dateText,
                             @NonNull final EufemiaTextView balanceText,
                             @NonNull final EufemiaTextView statusText) {
    this.rootView = root;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.dateText = dateText;
    this.balanceText = balanceText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks each required child in a fixed order and stops at the first one for which ViewBindings.findChildViewById returns
   * null. A view found under an id but of another type fails its cast with ClassCastException
   * instead. The root is cast only at the end, so a root that is not a ConstraintLayout fails only
   * after every child was found.
   */
  @NonNull
  public static AccountCardBinding bind(@NonNull final View rootView) {
    // Declared outside the labelled block so the throw after it can still read it; each step
    // overwrites it before its lookup, so after a break it holds exactly the id that was not
    // found.
    int id;
    // Every break missingId jumps past the return at the end of the block straight to the throw,
    // so the block is left normally only by returning a complete binding.
    missingId: {
      // findChildViewById searches the subtrees of the root's direct children, never the root
      // itself, and returns null for a root that is not a ViewGroup, so such a root stops here and
      // the error names this first id.
      id = ViewIds.accountCard;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.accountContent;
      final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.accountImage;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.accountProgress;
      final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.accountTitle;
      final EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.accountSubtitle;
      final EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.accountAction;
      final EufemiaButton actionButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.accountAmount;
      final EufemiaTextView amountText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Worked case: if the layout has no date view, the eight lookups before this one succeed, id
      // is set to ViewIds.accountDate, this lookup returns null, and the exception message ends
      // with getResourceName of that id in its package:type/entry form.
      id = ViewIds.accountDate;
      final EufemiaTextView dateText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.accountBalance;
      final EufemiaTextView balanceText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.accountStatus;
      final EufemiaTextView statusText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new AccountCardBinding((ConstraintLayout) rootView, cardView, contentLayout, imageView,
          progressBar, titleText, subtitleText, actionButton, amountText, dateText, balanceText,
          statusText);
    }
    // A required child view is missing from the layout.
    throw new NullPointerException(StringLookup.get(14333).concat(rootView.getResources().getResourceName(id)));
  }
}
