/*
 * Binds a list screen rooted at a constraint layout, pulling fourteen descendants into final
 * fields: a primary button, two container layouts, four image buttons, two images, a linear
 * content layout, a progress bar, a RecyclerView and two text views. bind resolves them in
 * declaration order and either returns an instance whose every field is non-null or throws a
 * NullPointerException naming the first absent id. The instance holds only references and adds no
 * behaviour beyond getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class RecyclerListBinding implements ViewBinding {
  /**
   * Unlike layoutTop and layoutBottom, the root is not looked up by id but cast from the view
   * handed to bind.
   */
  private final ConstraintLayout root;
  public final EufemiaButton button;
  public final ConstraintLayout layoutTop;
  public final ConstraintLayout layoutBottom;
  /**
   * The four image buttons come from close_button, previous_button, next_button and menu_button,
   * checked in that order.
   */
  public final ImageButton closeButton;
  public final ImageButton previousButton;
  public final ImageButton nextButton;
  public final ImageButton menuButton;
  public final ImageView logoImage;
  public final ImageView avatarImage;
  public final LinearLayout contentLayout;
  public final EufemiaProgressBar progressBar;
  /**
   * Only the RecyclerView reference is held; adapter and layout manager setup stay with the
   * caller, since nothing here touches them.
   */
  public final RecyclerView recyclerView;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;

  /**
   * Called only from bind after every lookup has returned non-null; argument order must match the
   * field list, since several parameters share a type and a swap would compile silently.
   */
  private RecyclerListBinding(ConstraintLayout root, EufemiaButton button,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ImageButton closeButton,
      ImageButton previousButton, ImageButton nextButton, ImageButton menuButton,
      ImageView logoImage, ImageView avatarImage, LinearLayout contentLayout,
      EufemiaProgressBar progressBar, RecyclerView recyclerView, EufemiaTextView titleText,
      EufemiaTextView subtitleText) {
    this.root = root;
    this.button = button;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.closeButton = closeButton;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.menuButton = menuButton;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout and must contain every id below among its descendants;
   * findChildViewById returns null for an absent id, which turns into a break.
   */
  public static RecyclerListBinding bind(View rootView) {
    // Looks up each child view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids primary_button, top_container and bottom_container feed button, layoutTop and
      // layoutBottom; the field names do not mirror the ids.
      id = ResourceIds.primary_button;
      EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.top_container;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.bottom_container;
      ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ResourceIds.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.previous_button;
      ImageButton previousButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ResourceIds.next_button;
      ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.menu_button;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ResourceIds.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      EufemiaProgressBar progressBar = (EufemiaProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If both list_title and list_subtitle are missing, only list_title is reported; the next
      // failure shows up once that one is present.
      id = ResourceIds.list_title;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.list_subtitle;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all fourteen checks pass; the root cast here throws ClassCastException
      // for a root of another type, after the children were already found.
      return new RecyclerListBinding((ConstraintLayout) rootView, button, layoutTop, layoutBottom,
          closeButton, previousButton, nextButton, menuButton, logoImage, avatarImage, contentLayout,
          progressBar, recyclerView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric key selects the message prefix; the failing id's resource name is appended so
    // the message points at the layout entry that is missing.
    throw new NullPointerException(StringLookup.get(12841).concat(missingId));
  }
}
