/*
 * Binds the views of a CardView card with an action button, a close button, an icon, a
 * ContentLoadingProgressBar and three text views. bind tries the seven child ids in the order of
 * the constructor's parameters, and the first one missing ends the search with a
 * NullPointerException that names its resource. When all seven are found, the root is cast to
 * CardView and everything goes into the private constructor. Every field is final and set once, so
 * a binding keeps pointing at the views of the root it was bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class CardActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  @NonNull
  public final EufemiaTextView detail;

  private CardActionBinding(@NonNull CardView rootView, @NonNull EufemiaButton actionButton,
      @NonNull ImageButton closeButton, @NonNull ImageView icon,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull EufemiaTextView title,
      @NonNull EufemiaTextView subtitle, @NonNull EufemiaTextView detail) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is an inflated card root that holds every id below; no view is created
   * here, only found.
   */
  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check below leaves this block with id still set to the failing lookup, and
    // the code after the block turns that id into the error message.
    missingId: {
      id = ViewIds.cardActionButton;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.cardCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.cardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.cardProgressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.cardSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.cardDetail;
      EufemiaTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // If every child exists but the root is not a CardView, the result is a ClassCastException
      // rather than the missing-id error.
      return new CardActionBinding((CardView) rootView, actionButton, closeButton, icon, progressBar,
          title, subtitle, detail);
    }
    // Resolves the failing id to its resource name; an id with no resource entry would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(11649) .concat(missingId));
  }
}
