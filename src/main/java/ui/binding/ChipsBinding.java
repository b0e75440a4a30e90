/*
 * Binds a chip-filter layout: a button, three chips, a ChipGroup, an empty-state layout, an icon
 * button, a loading bar, a list, a message text, a divider and a footer spacer. bind() looks up
 * these twelve children by id in a fixed order and throws a NullPointerException that names the
 * first id it cannot find. No include views are involved, so no nested binding is created.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaChip;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ChipsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final EufemiaButton button;

  public final EufemiaChip chipFirst;

  public final EufemiaChip chipSecond;

  public final EufemiaChip chipThird;

  public final ChipGroup chipGroup;

  /**
   * Holds the same object as root: bind passes the root view for both arguments instead of looking
   * up a separate content layout.
   */
  public final ConstraintLayout contentLayout;

  /**
   * A distinct child found under the emptyLayout id, unlike contentLayout.
   */
  public final ConstraintLayout emptyLayout;

  public final ImageButton iconButton;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public final EufemiaTextView messageText;

  public final View divider;

  public final View footerSpacer;

  private ChipsBinding(ConstraintLayout root, EufemiaButton button, EufemiaChip chipFirst,
      EufemiaChip chipSecond, EufemiaChip chipThird, ChipGroup chipGroup,
      ConstraintLayout contentLayout, ConstraintLayout emptyLayout, ImageButton iconButton,
      ProgressBar loadingBar, RecyclerView listView, EufemiaTextView messageText, View divider,
      View footerSpacer) {
    this.root = root;
    this.button = button;
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.chipGroup = chipGroup;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.iconButton = iconButton;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.messageText = messageText;
    this.divider = divider;
    this.footerSpacer = footerSpacer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  /**
   * The id variable tracks the lookup in progress, so after a break the error path names the
   * missing view.
   */
  public static ChipsBinding bind(View rootView) {
    int id;
    missingId: {
      // The button is found under chipsButton, an id whose name differs from the field's.
      id = ResourceIds.chipsButton;
      EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.chipFirst;
      EufemiaChip chipFirst = (EufemiaChip) ViewBindings.findChildViewById(rootView, id);
      if (chipFirst == null) {
        break missingId;
      }

      id = ResourceIds.chipSecond;
      EufemiaChip chipSecond = (EufemiaChip) ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }

      id = ResourceIds.chipThird;
      EufemiaChip chipThird = (EufemiaChip) ViewBindings.findChildViewById(rootView, id);
      if (chipThird == null) {
        break missingId;
      }

      id = ResourceIds.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root cast sits between lookups, so it runs only when the first five children exist. A
      // root that is not a ConstraintLayout fails here with ClassCastException before the
      // remaining ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ResourceIds.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ResourceIds.iconButton;
      ImageButton iconButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = ResourceIds.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      EufemiaTextView messageText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The divider uses chipsDivider, so this layout's divider id is separate from the fabDivider
      // id used by the action-button binding.
      id = ResourceIds.chipsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.footerSpacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; several parameters share a
      // type, so a swap would still compile.
      return new ChipsBinding(root, button, chipFirst, chipSecond, chipThird, chipGroup, root, emptyLayout, iconButton, loadingBar, listView, messageText, divider, footerSpacer);
    }
    // Builds the message from a looked-up prefix plus the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(14530).concat(missingId));
  }
}
