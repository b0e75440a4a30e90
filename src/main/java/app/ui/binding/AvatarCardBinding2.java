/*
 * Holds typed references to the views of a card whose root is a CardView: three avatars, a shimmer
 * layout, three text views and a view switcher. The private constructor can only be reached
 * through bind. bind looks each child up by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id's resource; otherwise it passes all
 * of them to the constructor. getRoot returns the root given to bind, so callers attach that view
 * and reach its children through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class AvatarCardBinding2 implements ViewBinding {
  /**
   * The view passed to bind, kept for ViewBinding.getRoot; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final EufemiaTextView title;

  @NonNull
  public final EufemiaTextView subtitle;

  @NonNull
  public final EufemiaTextView detail;

  @NonNull
  public final ViewSwitcher switcher;

  private AvatarCardBinding2(@NonNull CardView rootView, @NonNull AvatarView avatar1,
      @NonNull AvatarView avatar2, @NonNull AvatarView avatar3, @NonNull ShimmerLayout shimmer,
      @NonNull EufemiaTextView title, @NonNull EufemiaTextView subtitle,
      @NonNull EufemiaTextView detail, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.shimmer = shimmer;
    this.title = title;
    this.subtitle = subtitle;
    this.detail = detail;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCardBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed check breaks out of this labelled block to the throw below and skips the return,
    // so only a pass that finds every child reaches the constructor and a partly filled binding is
    // never built.
    missingId: {
      id = ViewIds.avatar1;
      // findChildViewById searches below rootView and gives null when nothing carries the id. The
      // first null ends the search, so if avatar1 and avatar3 are both absent, only avatar1's name
      // is reported.
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = ViewIds.avatar2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = ViewIds.avatar3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = ViewIds.avatarShimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewIds.avatarTitle;
      EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.avatarSubtitle;
      EufemiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.avatarDetail;
      EufemiaTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = ViewIds.avatarSwitcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, and that check comes
      // only after all eight children were found.
      return new AvatarCardBinding2((CardView) rootView, avatar1, avatar2, avatar3, shimmer, title,
          subtitle, detail, switcher);
    }
    // getResourceName turns the last id tried into its full package:type/entry name; the message
    // is the text StringLookup returns for its key with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(11502) .concat(missingId));
  }
}
