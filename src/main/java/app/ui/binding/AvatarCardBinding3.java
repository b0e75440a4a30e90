/*
 * Gives typed access to a card layout made of a ConstraintLayout root, an inner container, two
 * image views, an included sub-layout, a title, a subtitle and a divider. The static bind method
 * looks up each child by id in a fixed order. It builds the nested binding for the included view
 * and calls the private constructor only after every view lookup has returned non-null. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class AvatarCardBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout container;
  public final ImageFilterView avatar;
  public final ShapeableImageView photo;
  /**
   * Nested binding for the included sub-layout. It is built from the view with id
   * avatar_included_layout, not looked up as a single widget.
   */
  public final FrameImageTextBinding binding3;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;
  public final View divider;

  private AvatarCardBinding3(ConstraintLayout rootView, ConstraintLayout container,
      ImageFilterView avatar, ShapeableImageView photo, FrameImageTextBinding binding3,
      EufemiaTextView titleText, EufemiaTextView subtitleText, View divider) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.photo = photo;
    this.binding3 = binding3;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step stores its id in id before searching, so when a break leaves the block, id still
   * holds the id that failed. For example, if container is found but avatar is not, the message
   * names ViewIds.avatar and the later ids are never searched.
   */
  public static AvatarCardBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.container;
      // ViewBindings.findChildViewById asks each child of rootView to search its own subtree, so
      // these views may be nested at any depth below the root.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      ImageFilterView avatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.photo;
      ShapeableImageView photo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ViewIds.avatar_included_layout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Only reached when the included root exists. Any exception from FrameImageTextBinding.bind
      // propagates from here before the title, subtitle or divider are looked up.
      FrameImageTextBinding binding3 = FrameImageTextBinding.bind(includedLayout);

      id = ViewIds.avatar_title_text;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.avatar_subtitle_text;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type causes a ClassCastException only
      // after every child lookup has succeeded.
      return new AvatarCardBinding3((ConstraintLayout) rootView, container, avatar, photo, binding3,
          titleText, subtitleText, divider);
    }
    // Reached only through a break. It turns the numeric id into its resource name and appends
    // that name to the message StringLookup returns for this class's index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(706).concat(missingId));
  }
}
