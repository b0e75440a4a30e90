/*
 * Binds a detail screen rooted in a ScrollView with a button, a divider, two images and three text
 * views, and can create it from LayoutIds.scrollDetail. inflate builds the tree, adds it to a
 * parent if asked, and passes the root to bind. bind looks up the seven children by id in a fixed
 * order and throws a NullPointerException naming the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EufemiaButton actionButton;

  /**
   * Typed as a plain View, so bind accepts a view of any kind under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView bodyText;

  private ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull EufemiaButton actionButton,
      @NonNull View divider, @NonNull ImageView headerImage, @NonNull ImageView iconImage,
      @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText,
      @NonNull EufemiaTextView bodyText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      EufemiaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.bodyText;
      EufemiaTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all seven lookups. A wrong root type
      // therefore surfaces as ClassCastException, and only when every child exists.
      return new ScrollDetailBinding((ScrollView) rootView, actionButton, divider, headerImage,
          iconImage, titleText, subtitleText, bodyText);
    }
    // With, say, headerImage and bodyText both absent, the search stops at headerImage, so that is
    // the only name appended to the StringLookup text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3364).concat(missingId));
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollDetail, parent, false);
    // A non-null parent is required when attachToParent is true. The view is added before bind, so
    // if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
