/*
 * Binds a form screen whose root is a constraint layout, collecting seventeen descendant views (an
 * app bar, a submit button, guidelines, images, a progress bar, a radio group, a slider, a scroll
 * view, five texts and a divider) into public final fields. bind is the only way to build an
 * instance. It looks the views up in a fixed order and either returns a binding with every field
 * set or throws a NullPointerException naming the first absent id. getRoot hands the root back to
 * whatever attaches the binding's views.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaSlider;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class FormScrollBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout root;
  public final EufemiaAppBarLayout appBar;
  public final EufemiaButton button;
  /**
   * The three guidelines come from ids guideline_begin, guideline_center and guideline_end; field
   * names differ from id names, so search by id when matching layout XML.
   */
  public final Guideline guidelineStart;
  public final Guideline guidelineMiddle;
  public final Guideline guidelineEnd;
  public final ImageView imageTop;
  public final ImageView imageBottom;
  public final ContentLoadingProgressBar progressBar;
  public final RadioGroup radioGroup;
  public final EufemiaSlider slider;
  public final ScrollView scrollView;
  public final EufemiaTextView titleText;
  public final EufemiaTextView subtitleText;
  public final EufemiaTextView labelText;
  public final EufemiaTextView valueText;
  public final EufemiaTextView hintText;
  /**
   * Typed as plain View, so any view class may carry the divider id without a cast failing.
   */
  public final View divider;

  /**
   * Only bind calls this; it stores references as given and does no checking, relying on bind
   * having rejected nulls.
   */
  private FormScrollBinding(ConstraintLayout root, EufemiaAppBarLayout appBar, EufemiaButton button,
      Guideline guidelineStart, Guideline guidelineMiddle, Guideline guidelineEnd,
      ImageView imageTop, ImageView imageBottom, ContentLoadingProgressBar progressBar,
      RadioGroup radioGroup, EufemiaSlider slider, ScrollView scrollView,
      EufemiaTextView titleText, EufemiaTextView subtitleText, EufemiaTextView labelText,
      EufemiaTextView valueText, EufemiaTextView hintText, View divider) {
    this.root = root;
    this.appBar = appBar;
    this.button = button;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.slider = slider;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each found view is cast to its field type, so a view with the right id but the wrong class
   * throws ClassCastException instead of the missing-view error.
   */
  public static FormScrollBinding bind(View rootView) {
    // Looks up each child view by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.app_bar_layout;
      EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The button field is bound from submit_button, not from an id named button.
      id = ResourceIds.submit_button;
      EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.guideline_begin;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ResourceIds.guideline_center;
      Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = ResourceIds.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ResourceIds.top_image;
      ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = ResourceIds.bottom_image;
      ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = ResourceIds.loading_progress;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Order matters for reporting: if both slider and scroll_view are absent, the message names
      // slider because its check runs first.
      id = ResourceIds.slider;
      EufemiaSlider slider = (EufemiaSlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.title;
      EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.label;
      EufemiaTextView labelText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // ResourceIds.value also backs ShimmerTabBinding.subtitleText; the shared id causes no clash
      // because each bind searches only under its own rootView.
      id = ResourceIds.value;
      EufemiaTextView valueText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.hint;
      EufemiaTextView hintText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, after all seventeen lookups succeed, so a layout missing a child
      // reports that child even when the root is also the wrong type.
      return new FormScrollBinding((ConstraintLayout) rootView, appBar, button, guidelineStart,
          guidelineMiddle, guidelineEnd, imageTop, imageBottom, progressBar, radioGroup, slider,
          scrollView, titleText, subtitleText, labelText, valueText, hintText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix comes from StringLookup by numeric key, and the resource name from
    // getResourceName, in package:type/entry form, is appended with concat.
    throw new NullPointerException(StringLookup.get(12845).concat(missingId));
  }
}
