/*
 * Binds a ConstraintLayout profile header: header and footer layouts, a divider, an avatar image,
 * name and email text views, and a nested FrameImageTextBinding for the profile section. bind
 * resolves each id in turn and throws a NullPointerException naming the first missing resource.
 * The profile-section view is passed on to FrameImageTextBinding.bind, and only the binding it
 * returns is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Built by FrameImageTextBinding.bind from the view found under ViewIds.profileSection.
   */
  @NonNull
  public final FrameImageTextBinding profileSection;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EufemiaTextView name;

  @NonNull
  public final EufemiaTextView email;

  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull View divider, @NonNull ConstraintLayout footer,
      @NonNull FrameImageTextBinding profileSection, @NonNull ImageView avatar,
      @NonNull EufemiaTextView name, @NonNull EufemiaTextView email) {
    this.rootView = rootView;
    this.header = header;
    this.divider = divider;
    this.footer = footer;
    this.profileSection = profileSection;
    this.avatar = avatar;
    this.name = name;
    this.email = email;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any check ends this block early and goes to the throw below, so the constructor
    // sees only non-null views.
    missingId: {
      id = ViewIds.profileHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.profileDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.profileFooter;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.profileSection;
      View profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }
      // Runs between the footer and avatar lookups; an exception from it ends bind before avatar,
      // name and email are tried.
      FrameImageTextBinding binding_profileSection = FrameImageTextBinding.bind(profileSection);

      id = ViewIds.profileAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.profileName;
      EufemiaTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.profileEmail;
      EufemiaTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after all the
      // children have been found.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, header, divider, footer,
          binding_profileSection, avatar, name, email);
    }
    // Appends the failing id's resource name to the text StringLookup returns for its key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup(11651) .concat(missingId));
  }
}
