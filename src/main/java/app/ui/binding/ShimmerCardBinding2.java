/*
 * Binds a MaterialCardView card with a barrier, an action button, a content layout, a close
 * button, an icon, a shimmer layout, two text views and four plain placeholder views. bind looks
 * up all twelve children by id in a fixed sequence. The first lookup that finds nothing sends
 * control to the shared error path, which throws a NullPointerException carrying that id's
 * resource name. The root is cast to MaterialCardView only after all twelve are found, and the
 * private constructor copies them into final fields so each binding keeps pointing at one card's
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ShimmerCardBinding2 implements ViewBinding {
  /**
   * The view given to bind, typed as MaterialCardView and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EufemiaButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  /**
   * The four placeholders are typed as View, so their lookups accept a view of any class.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  private ShimmerCardBinding2(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull EufemiaButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton closeButton, @NonNull ImageView icon, @NonNull ShimmerLayout shimmer,
      @NonNull EufemiaTextView title, @NonNull EufemiaTextView subtitle, @NonNull View placeholder1,
      @NonNull View placeholder2, @NonNull View placeholder3, @NonNull View placeholder4) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.icon = icon;
    this.shimmer = shimmer;
    this.title = title;
    this.subtitle = subtitle;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check leaves this block with id holding the failed lookup; the return runs
    // only when every check passed.
    missingId: {
      id = ViewIds.shimmerBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.shimmerActionButton;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.shimmerContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Uses the shared ViewIds.closeButton id, the same one LottieFormBinding looks up.
      id = ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.shimmerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // bind only finds the ShimmerLayout and does not change its state.
      id = ViewIds.shimmerLayout;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewIds.shimmerTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.shimmerSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The placeholders are checked last, so a card missing both a placeholder and the title
      // reports the title.
      id = ViewIds.placeholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = ViewIds.placeholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = ViewIds.placeholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = ViewIds.placeholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      // The cast to MaterialCardView fails with ClassCastException for any other root, and only
      // after all children were found.
      return new ShimmerCardBinding2((MaterialCardView) rootView, barrier, actionButton,
          contentLayout, closeButton, icon, shimmer, title, subtitle, placeholder1, placeholder2,
          placeholder3, placeholder4);
    }
    // The message joins StringLookup's text for its key with the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(11493) .concat(missingId));
  }
}
