/*
 * Inflates or binds a list item layout with a LinearLayout root holding an icon, a progress bar, a
 * title and a subtitle. Both inflate overloads end in bind. bind casts the root, looks up the four
 * children by id, and throws a NullPointerException naming the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, because LayoutInflater returns the parent instead
    // of the new view when attaching, and bind needs the item's own root. parent is still passed
    // so it can supply layout params.
    View root = inflater.inflate(LayoutIds.item, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // The container is the root itself. This cast comes before any lookup, so a non-LinearLayout
      // root fails with ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.itemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.itemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, container, icon, progressBar, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a null lookup; id holds that child's id, which getResourceName turns into
    // the name appended to the message.
    throw new NullPointerException(StringLookup.get(3263).concat(missingId));
  }
}
