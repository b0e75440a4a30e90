/*
 * Binds a CoordinatorLayout screen with dividers, a row of controls, a check box, a progress bar,
 * a list, a seek bar and several text labels. bind searches for seventeen children by id in a
 * fixed order and returns a binding only when every one is present. The first absent id is
 * reported in a NullPointerException. The two inflate overloads build the tree from
 * LayoutIds.coordinatorPlayer, optionally attach it to a parent, and then run the same bind on its
 * root, so either path yields identical fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaProgressBar;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CoordinatorPlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so any kind of view found under this id is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final EufemiaButton submitButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The same object as rootView. bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EufemiaProgressBar loadingProgress;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final EufemiaTextView headerText;

  @NonNull
  public final EufemiaTextView infoText;

  @NonNull
  public final EufemiaTextView valueText;

  @NonNull
  public final EufemiaTextView minLabel;

  @NonNull
  public final EufemiaTextView maxLabel;

  @NonNull
  public final EufemiaTextView startLabel;

  @NonNull
  public final EufemiaTextView endLabel;

  private CoordinatorPlayerBinding(@NonNull CoordinatorLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull LinearLayout controlsContainer,
      @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
      @NonNull EufemiaButton submitButton, @NonNull CheckBox checkBox,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EufemiaProgressBar loadingProgress,
      @NonNull RecyclerView itemsRecyclerView, @NonNull SeekBar seekBar,
      @NonNull EufemiaTextView headerText, @NonNull EufemiaTextView infoText,
      @NonNull EufemiaTextView valueText, @NonNull EufemiaTextView minLabel,
      @NonNull EufemiaTextView maxLabel, @NonNull EufemiaTextView startLabel,
      @NonNull EufemiaTextView endLabel) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.controlsContainer = controlsContainer;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingProgress = loadingProgress;
    this.itemsRecyclerView = itemsRecyclerView;
    this.seekBar = seekBar;
    this.headerText = headerText;
    this.infoText = infoText;
    this.valueText = valueText;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorPlayerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the code after the labeled block can name the one that was
    // missing. The search order below fixes which id is reported when several are absent.
    int id;
    missingId: {
      id = ResourceIds.topDivider;
      View topDivider;
      topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.bottomDivider;
      View bottomDivider;
      bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.controlsContainer;
      LinearLayout controlsContainer;
      controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = ResourceIds.previousButton;
      // The generic result of findChildViewById is checked against ImageButton on assignment. A
      // view with this id but another type therefore throws ClassCastException rather than taking
      // the missing-id path.
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ResourceIds.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      EufemiaButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, between the checkBox and loadingProgress
      // lookups. A root of another type therefore fails with ClassCastException before the later
      // ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.loadingProgress;
      EufemiaProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = ResourceIds.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ResourceIds.headerText;
      EufemiaTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      EufemiaTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      EufemiaTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.minLabel;
      EufemiaTextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = ResourceIds.maxLabel;
      EufemiaTextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = ResourceIds.startLabel;
      EufemiaTextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = ResourceIds.endLabel;
      EufemiaTextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, so both fields
      // end up holding the same object.
      return new CoordinatorPlayerBinding((CoordinatorLayout) rootView, topDivider, bottomDivider,
          controlsContainer, previousButton, nextButton, submitButton, checkBox, coordinatorLayout,
          loadingProgress, itemsRecyclerView, seekBar, headerText, infoText, valueText, minLabel,
          maxLabel, startLabel, endLabel);
    }
    // For example, with every view through seekBar present but headerText absent, id is
    // ResourceIds.headerText when the block is left. That resource's full name is appended to the
    // StringLookup text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.get(3348).concat(missingId));
  }

  @NonNull
  public static CoordinatorPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. A non-null parent
    // still shapes its layout parameters.
    View root = inflater.inflate(LayoutIds.coordinatorPlayer, parent, false);
    // Needs a non-null parent when attachToParent is true. The view is added before bind runs, so
    // a bind failure leaves it already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
