/*
 * Binds an already inflated collapsing app bar layout to typed fields, so callers can reach its
 * toolbar, collapsing toolbar, four guidelines, two image buttons and two text views without doing
 * their own lookups. The static bind method casts the given view to the root type and looks up
 * each child id in a fixed order. It builds the binding through the private constructor only when
 * every lookup succeeds. If any child is absent, the id of the first missing one is turned into
 * its resource name and thrown inside a NullPointerException, so a layout that drops or renames a
 * view fails at bind time rather than at first use.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class AppBarBinding2 implements ViewBinding {
  /**
   * This is the same object as appBar, because bind passes the root view for both.
   */
  @NonNull
  private final EufemiaAppBarLayout root;

  @NonNull
  public final EufemiaAppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final EufemiaTextView subtitleText;

  @NonNull
  public final EufemiaTextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order differs from the field order, so arguments must be matched by position;
   * being private, the constructor is called only from bind.
   */
  private AppBarBinding2(@NonNull EufemiaAppBarLayout root, @NonNull EufemiaAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline bottomGuideline, @NonNull ImageButton backButton,
      @NonNull ImageButton shareButton, @NonNull MaterialToolbar toolbar,
      @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.endGuideline = endGuideline;
    this.bottomGuideline = bottomGuideline;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public EufemiaAppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppBarBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an EufemiaAppBarLayout throws
      // ClassCastException instead of the missing-view error.
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) rootView;

      // Each id is stored in id before its lookup, so after a break id still holds the failing
      // one; findChildViewById searches the descendants of rootView and returns null when none
      // matches.
      id = ResourceIds.app_bar_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.app_bar_start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.app_bar_top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.app_bar_end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.app_bar_bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The back and share buttons come from the generic ids icon_button_4 and icon_button_7, the
      // same ids ToolbarBinding binds as iconButton4 and iconButton7.
      id = ResourceIds.icon_button_4;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.icon_button_7;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle view is read from toolbar_title_text, the id that ToolbarBinding binds as its
      // titleText.
      id = ResourceIds.toolbar_title_text;
      EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new AppBarBinding2((EufemiaAppBarLayout) rootView, appBar, collapsingToolbar,
          startGuideline, topGuideline, endGuideline, bottomGuideline, backButton, shareButton,
          toolbar, titleText, subtitleText);
    }
    // This is reached only through a break. For example, if shareButton is absent, the six lookups
    // before it succeeded, id holds icon_button_7, and its full resource name is appended to the
    // text from StringLookup.get(3290).
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3290).concat(missingId));
  }
}
