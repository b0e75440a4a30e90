/*
 * Configures a titled description row for an Epoxy list over DescriptionItemModel and implements
 * its builder interface with chainable setters. Each setter reports a mutation before it writes.
 * addTo stores the model's hash, and handlePreBind and handlePostBind compare the current hash
 * against it. For that reason hashCode must include every field the setters change: title text,
 * description, background value and padding. equals covers the same fields and treats the three
 * listeners only by presence, and Epoxy's diff relies on it to decide whether a row needs
 * rebinding.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class DescriptionTextModel extends DescriptionItemModel implements GeneratedModel<DescriptionItemModel.DescriptionHolder>, DescriptionTextModelBuilder {
  /**
   * Notified after the base unbind; only its presence affects equals and hashCode.
   */
  private OnModelUnboundListener<DescriptionTextModel, DescriptionItemModel.DescriptionHolder> boundListener;
  /**
   * Holds the state-change listener that onVisibilityStateChanged calls before the base class.
   */
  private OnModelVisibilityStateChangedListener<DescriptionTextModel, DescriptionItemModel.DescriptionHolder> visibilityChangedListener;
  /**
   * Holds the listener that receives visible percentages and pixel sizes from onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<DescriptionTextModel, DescriptionItemModel.DescriptionHolder> visibilityStateChangedListener;

  @Override
  protected DescriptionHolder createNewHolder(ViewParent parent) {
    return new DescriptionHolder();
  }

  @Override
  public void handlePostBind(DescriptionItemModel.DescriptionHolder holder, int position) {
    // Post-bind counterpart of handlePreBind's hash check, with its message taken from the string
    // table.
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5705), position);
  }

  @Override
  public void addTo(EpoxyController group) {
    // The model is added first, then its hash is recorded for later comparison by the bind hooks.
    super.addTo(group);
    addWithDebugValidation(group);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DescriptionItemModel.DescriptionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DescriptionTextModel id(long id) { super.id(id); return this; }

  /**
   * Passes the sequence to the CharSequence id overload, so this sets the model id; the displayed
   * title comes from titleText.
   */
  @Override
  public DescriptionTextModel setTitle(CharSequence title) { super.id(title); return this; }

  /**
   * Builds the id from one or more sequences through the base overload.
   */
  @Override
  public DescriptionTextModel id(CharSequence imageName, CharSequence... imageNames) { super.id(imageName, imageNames); return this; }

  /**
   * Builds the id from any number of numbers through the varargs overload.
   */
  @Override
  public DescriptionTextModel setIds(Number... ids) { super.id(ids); return this; }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      DescriptionItemModel.DescriptionHolder holder
  ) {
    // The listener is called before super, so it observes each update ahead of the base handling.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth,
          totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DescriptionItemModel.DescriptionHolder holder
  ) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DescriptionTextModel titleText(String val) {
    // onMutation runs before the write, so Epoxy's debug validation can flag changes made after
    // the model was added.
    onMutation();
    super.setTitleText(val);
    return this;
  }

  @Override
  public DescriptionTextModel description(String val) {
    onMutation();
    super.setDescription(val);
    return this;
  }

  /** The names the mortgage calculator's list chains (MortgageCalculatorListController): the title and the text. */
  public DescriptionTextModel setTitleAndText(String title, String text) {
    // Two separate mutations, each calling onMutation itself; the description setter's return
    // value carries the chain back to the caller.
    titleText(title);
    return description(text);
  }

  /**
   * Only delegates to description, so it carries the same mutation check.
   */
  public DescriptionTextModel setDescriptionText(String text) {
    return description(text);
  }

  /**
   * Stores a dimension resource id as padding; equals and hashCode use it as a plain int.
   */
  public DescriptionTextModel setPaddingTop(int dimensionRes) {
    onMutation();
    super.setPaddingDimen(dimensionRes);
    return this;
  }

  /**
   * Passes the given resource value to setBackgroundColor; it is compared and hashed as an int.
   */
  public DescriptionTextModel setBackgroundAttr(int colorRes) {
    onMutation();
    super.setBackgroundColor(colorRes);
    return this;
  }

  @Override
  public void unbind(DescriptionItemModel.DescriptionHolder holder) {
    // The base unbind completes before the optional listener hears about it.
    super.unbind(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // The base model's own string is appended after the closing brace.
    return "DescriptionTextModel_{"
        + "descriptionTitle=" + getDescription()
        + ", descriptionText=" + getTitleText()
        + ", backgroundAttr=" + getBackgroundColor()
        + ", paddingTop=" + getPaddingDimen()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DescriptionTextModel)) return false;
    if (!super.equals(o)) return false;
    DescriptionTextModel that = (DescriptionTextModel) o;
    // Listeners count by presence only, so replacing one non-null listener with another leaves the
    // models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) return false;
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) return false;
    // Background and padding are ints compared by value; any difference makes the rows unequal.
    if (getBackgroundColor() != that.getBackgroundColor()) return false;
    if (getPaddingDimen() != that.getPaddingDimen()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Same 31-multiplier fold over the fields equals checks. Ints enter directly, so for a running
    // hash h, a background of 5 gives h*31+5, and padding 0 then gives (h*31+5)*31.
    int _result = super.hashCode();
    // reserved slot, always 0
    _result = 31 * _result + 0;
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (getDescription() != null ? getDescription().hashCode() : 0);
    _result = 31 * _result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    _result = 31 * _result + getBackgroundColor();
    _result = 31 * _result + getPaddingDimen();
    return _result;
  }
}
