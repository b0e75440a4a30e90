/*
 * Binds a shared toolbar layout whose root is a Toolbar holding two buttons, a frame, eight image
 * buttons, a progress bar, a search view and a title. bind requires fourteen children, looks them
 * up in fixed order and throws a NullPointerException naming the first missing id. The constructor
 * also fills alias fields that point at these same views. It looks up two optional views directly
 * on the root, and either may be null. getActionButton repeats such an optional lookup on every
 * call.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final ImageButton iconButton1;

  @NonNull
  public final ImageButton iconButton2;

  @NonNull
  public final ImageButton iconButton3;

  @NonNull
  public final ImageButton iconButton4;

  @NonNull
  public final ImageButton iconButton5;

  @NonNull
  public final ImageButton iconButton6;

  @NonNull
  public final ImageButton iconButton7;

  @NonNull
  public final ImageButton iconButton8;

  @NonNull
  public final EufemiaButton primaryButton;

  @NonNull
  public final EufemiaButton secondaryButton;

  @NonNull
  public final EufemiaProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final EufemiaTextView titleText;

  /**
   * This is the same object as root, because bind casts the root view and passes it for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frame;

  /** The profile screen's debug-menu and help buttons: the first two icon buttons. */
  @NonNull
  public final ImageButton btnDebug;

  @NonNull
  public final ImageButton btnHelp;

  /** The close button and title of the tips screen (TipsFragment): the navigate-up button and titleText. */
  public final ImageButton close;
  /**
   * title is always the same view as titleText and titleView.
   */
  public final EufemiaTextView title;

  /** The old vehicle loan details' details button: the first icon button. */
  public final ImageButton detailsButton;

  /** The toolbar image beside the close button, which the external provider's auth-success screen hides: the first icon button. */
  public final ImageButton image;

  /**
   * The header of the front page settings (V1): its close button (the navigate-up button), title,
   * loader (the progress bar), content (the frame) and info row (where the layout has one).
   */
  public final ImageButton closeButton;
  public final EufemiaTextView titleView;
  public final EufemiaProgressBar loader;
  public final FrameLayout contentLayout;
  /**
   * This is null when the layout has no info_layout view, because the constructor's lookup is
   * optional and unchecked.
   */
  public final View infoLayout;

  private ToolbarBinding(@NonNull Toolbar root, @NonNull EufemiaButton primaryButton,
      @NonNull FrameLayout frame, @NonNull ImageButton iconButton1,
      @NonNull ImageButton iconButton2, @NonNull ImageButton iconButton3,
      @NonNull ImageButton iconButton4, @NonNull ImageButton iconButton5,
      @NonNull ImageButton iconButton6, @NonNull ImageButton iconButton7,
      @NonNull ImageButton iconButton8, @NonNull EufemiaProgressBar progressBar,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull EufemiaButton secondaryButton, @NonNull EufemiaTextView titleText) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.frame = frame;
    this.iconButton1 = iconButton1;
    this.iconButton2 = iconButton2;
    this.btnDebug = iconButton1;
    this.btnHelp = iconButton2;
    // findViewById on the root also matches the root itself and returns null when no view has
    // navigate_up_button, so close and closeButton may be null even though every @NonNull field is
    // set.
    this.close = root.findViewById(ResourceIds.navigate_up_button);
    this.title = titleText;
    // detailsButton, image and btnDebug all alias iconButton1, so a listener set through any one
    // of them replaces the listener set through the others.
    this.detailsButton = iconButton1;
    this.image = iconButton1;
    // This reads close, so it must stay after the assignment of close.
    this.closeButton = this.close;
    this.titleView = titleText;
    this.loader = progressBar;
    this.contentLayout = frame;
    this.infoLayout = root.findViewById(ResourceIds.info_layout);
    this.iconButton3 = iconButton3;
    this.iconButton4 = iconButton4;
    this.iconButton5 = iconButton5;
    this.iconButton6 = iconButton6;
    this.iconButton7 = iconButton7;
    this.iconButton8 = iconButton8;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  /** The toolbar's trailing action (the budget details' delete), where the layout has one. */
  public ImageButton getActionButton() {
    // Looked up on each call instead of cached; it returns null when no view has action_button.
    return root.findViewById(ResourceIds.action_button);
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.primary_button;
      EufemiaButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_1;
      ImageButton iconButton1 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton1 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_2;
      ImageButton iconButton2 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton2 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_3;
      ImageButton iconButton3 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton3 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_4;
      ImageButton iconButton4 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton4 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_5;
      ImageButton iconButton5 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton5 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_6;
      ImageButton iconButton6 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton6 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_7;
      ImageButton iconButton7 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton7 == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_8;
      ImageButton iconButton8 = ViewBindings.findChildViewById(rootView, id);
      if (iconButton8 == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      EufemiaProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast happens after twelve lookups, so a missing earlier child is reported before
      // any root-type mismatch.
      Toolbar toolbar = (Toolbar) rootView;

      id = ResourceIds.secondary_button;
      EufemiaButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The title comes from toolbar_title_text, the same id AppBarBinding2 binds as subtitleText.
      id = ResourceIds.toolbar_title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, primaryButton, frame, iconButton1, iconButton2,
          iconButton3, iconButton4, iconButton5, iconButton6, iconButton7, iconButton8, progressBar,
          searchView, toolbar, secondaryButton, titleText);
    }
    // Example: if icon_button_5 is missing, the primary button, the frame and the first four icon
    // buttons were found, id holds icon_button_5, and its resource name follows the text from
    // StringLookup.get(3299).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3299).concat(missingId));
  }
}
