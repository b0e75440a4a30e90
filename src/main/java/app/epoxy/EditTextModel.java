/*
 * Builds an Epoxy edit-text model over the field state kept by EditTextBaseModel, adding chainable
 * setters, bind-time checks and optional lifecycle listeners. Each setter calls onMutation and
 * then one base-class setter. The builder-interface aliases forward to those setters, so every
 * change takes the same two steps. Pre-bind and post-bind hooks check that the model was not
 * changed after it was added to a controller. The visibility and unbind callbacks cast the holder
 * to EditTextHolder, call any stored listener and delegate to the base class. equals and hashCode
 * cover the displayed fields and whether each listener is present.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EditTextModel extends EditTextBaseModel
    implements GeneratedModel, EditTextModelBuilder {
  /**
   * These listener fields are only read in this class. Each notify method calls its listener only
   * when it is non-null, and equals and hashCode look only at whether each one is null.
   */
  private OnModelUnboundListener unboundListener;
  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
  private OnModelVisibilityChangedListener visibilityChangedListener;

  /**
   * Returns a new EditTextHolder on every call; no view or parent data is handed to it here.
   */
  @Override
  protected EditTextBaseModel.EditTextHolder createNewHolder(ViewParent parent) {
    return new EditTextBaseModel.EditTextHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass step runs first, then addWithDebugValidation, both with the same controller. Keep that order.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // The holder must be an EditTextHolder. Any other type throws ClassCastException before validateStateHasNotChangedSinceAdded is
    // reached.
    notifyPostBind((EditTextBaseModel.EditTextHolder) holder, position);
  }

  /**
   * Runs the same state check as notifyPreBind, but after binding and with a message taken from
   * StringLookup rather than a fixed literal.
   */
  public void notifyPostBind(EditTextBaseModel.EditTextHolder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.get(13104), position);
  }

  /**
   * The holder is cast as in handlePostBind, so a holder of another type fails with
   * ClassCastException before the pre-bind check runs.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    notifyPreBind(viewHolder, (EditTextBaseModel.EditTextHolder) holder, position);
  }

  public void notifyPreBind(EpoxyViewHolder viewHolder, EditTextBaseModel.EditTextHolder holder,
      int position) {
    // Passes a fixed message and the position to validateStateHasNotChangedSinceAdded. The text names a model changed between being
    // added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overrides only to narrow the return type, so an id call can stay inside a setter chain; the
   * superclass stores the id.
   */
  @Override
  public EditTextModel id(long layout) {
    super.id(layout);
    return this;
  }

  /**
   * Both id parts are passed to the superclass unchanged; the override exists for the
   * EditTextModel return type.
   */
  @Override
  public EditTextModel id(
      CharSequence arg0,
      CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  public EditTextModel title(String titleText) {
    // Every setter calls onMutation() before it assigns. A new setter should keep that order so the same
    // step comes before each change.
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  @Override
  public EditTextModel text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  @Override
  public EditTextModel footerText(String footerText) {
    onMutation();
    super.setFooterText(footerText);
    return this;
  }

  /**
   * The flag is stored through setEnabled, so isEnabled reads it back. toString labels it editable
   * and equals compares it directly.
   */
  public EditTextModel editable(boolean editable) {
    onMutation();
    super.setEnabled(editable);
    return this;
  }

  /**
   * The int is stored as given. hashCode adds it straight into the running total, so types 1 and 2
   * give hashes that differ by exactly 1 at this step.
   */
  public EditTextModel type(int inputType) {
    onMutation();
    super.setInputType(inputType);
    return this;
  }

  public EditTextModel placeholderText(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  public EditTextModel currency(String currencyCode) {
    onMutation();
    super.setCurrencyCode(currencyCode);
    return this;
  }

  public EditTextModel inputErrorText(String warningText) {
    onMutation();
    super.setWarningText(warningText);
    return this;
  }

  @Override
  public EditTextModel validationRegex(String validationRegex) {
    onMutation();
    super.setValidationRegex(validationRegex);
    return this;
  }

  /**
   * The Integer may be null. equals treats null as its own value, and hashCode counts it as 0.
   */
  public EditTextModel backgroundAttrRes(Integer backgroundAttrRes) {
    onMutation();
    super.setBackgroundColor(backgroundAttrRes);
    return this;
  }

  // The builder's names for the setters above.
  @Override
  public EditTextModel titleText(String titleText) {
    return title(titleText);
  }

  /**
   * Like the other aliases, this calls no onMutation of its own; the single onMutation call
   * happens inside the setter it forwards to.
   */
  @Override
  public EditTextModel enabled(boolean enabled) {
    return editable(enabled);
  }

  @Override
  public EditTextModel hint(String hint) {
    return placeholderText(hint);
  }

  @Override
  public EditTextModel currencyCode(String currencyCode) {
    return currency(currencyCode);
  }

  @Override
  public EditTextModel warningText(String warningText) {
    return inputErrorText(warningText);
  }

  @Override
  public EditTextModel inputType(int inputType) {
    return type(inputType);
  }

  @Override
  public EditTextModel backgroundColor(Integer backgroundColor) {
    return backgroundAttrRes(backgroundColor);
  }

  /**
   * The callback is stored as given. equals and hashCode only check whether it is null, so two
   * different lambdas count as equal.
   */
  @Override
  public EditTextModel onTextChanged(Function1 onTextChanged) {
    onMutation();
    super.setOnTextChanged(onTextChanged);
    return this;
  }

  // The names the mortgage calculator's selection list calls (MortgageCalculatorSelectionDialogListController):
  // the field's title and hint together, and the text-change callback (stored as onValueChanged).
  public EditTextModel titleAndHint(String titleText, String hint) {
    // Calls two setters, so onMutation runs twice: once before the title is stored and once before
    // the hint is stored.
    title(titleText);
    return placeholderText(hint);
  }

  /**
   * Forwards to onValueChanged, so the callback goes through onMutation and is stored by
   * setOnValueChanged.
   */
  public EditTextModel textChangeListener(Function2 textChangeListener) {
    return onValueChanged(textChangeListener);
  }

  @Override
  public EditTextModel onValueChanged(Function2 onEditTextFocusChange) {
    onMutation();
    super.setOnValueChanged(onEditTextFocusChange);
    return this;
  }

  /**
   * Both overloads, for Object and for EpoxyHolder, cast to EditTextHolder and share one notify
   * path.
   */
  @Override
  public void onVisibilityStateChanged(int visibility, Object holder) {
    notifyVisibilityStateChanged(visibility, (EditTextBaseModel.EditTextHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibility, EpoxyHolder holder) {
    notifyVisibilityStateChanged(visibility, (EditTextBaseModel.EditTextHolder) holder);
  }

  /**
   * The stored listener runs before the base class handles the change. The listener receives the
   * model, the holder and the visibility, in that order.
   */
  public void notifyVisibilityStateChanged(int visibility,
      EditTextBaseModel.EditTextHolder holder) {
    OnModelVisibilityStateChangedListener listener =
        this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibility);
    }
    super.onVisibilityStateChanged(visibility, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (EditTextBaseModel.EditTextHolder) holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        (EditTextBaseModel.EditTextHolder) holder);
  }

  /**
   * As with the state callback, the listener runs first and the superclass second, and both get
   * the same four measurements.
   */
  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EditTextBaseModel.EditTextHolder holder) {
    OnModelVisibilityChangedListener listener =
        this.visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void unbind(Object holder) {
    notifyUnbound((EditTextBaseModel.EditTextHolder) holder);
  }

  /**
   * The order is reversed from the visibility paths: the base unbind runs first, so the listener
   * only sees the holder after the base class has finished with it.
   */
  public void notifyUnbound(EditTextBaseModel.EditTextHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener listener =
        this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * Two models are equal only if super.equals holds, each listener and callback matches on
   * presence alone, and every displayed field matches by value, with null equal to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditTextModel)) return false;
    if (!super.equals(o)) return false;
    EditTextModel that = (EditTextModel) o;
    // Listeners are compared by nullity only. For example, two models whose listeners are both
    // non-null pass this check even if the listeners differ.
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getFooterText() != null ? !getFooterText().equals(that.getFooterText()) : that.getFooterText() != null) {
      return false;
    }
    if (isEnabled() != that.isEnabled()) {
      return false;
    }
    if (getInputType() != that.getInputType()) {
      return false;
    }
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getCurrencyCode() != null ? !getCurrencyCode().equals(that.getCurrencyCode()) : that.getCurrencyCode() != null) {
      return false;
    }
    if (getWarningText() != null ? !getWarningText().equals(that.getWarningText()) : that.getWarningText() != null) {
      return false;
    }
    if (getValidationRegex() != null ? !getValidationRegex().equals(that.getValidationRegex()) : that.getValidationRegex() != null) {
      return false;
    }
    if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) {
      return false;
    }
    // The two callbacks are also compared by presence, which matches the 1-or-0 terms that
    // hashCode uses for them.
    if ((getOnTextChanged() == null) != (that.getOnTextChanged() == null)) {
      return false;
    }
    return (getOnValueChanged() == null) == (that.getOnValueChanged() == null);
  }

  /**
   * Follows equals field by field so that equal models hash alike. Each step computes 31 * result
   * plus the field's term. A null string adds 0, and each listener or callback adds 1 when set and
   * 0 when not.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    // For example, if only unboundListener is set, this step adds 1, and the next two steps add 0
    // each.
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getFooterText() != null ? getFooterText().hashCode() : 0);
    result = 31 * result + (isEnabled() ? 1 : 0);
    result = 31 * result + getInputType();
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getCurrencyCode() != null ? getCurrencyCode().hashCode() : 0);
    result = 31 * result + (getWarningText() != null ? getWarningText().hashCode() : 0);
    result = 31 * result + (getValidationRegex() != null ? getValidationRegex().hashCode() : 0);
    result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
    result = 31 * result + (getOnTextChanged() != null ? 1 : 0);
    result = 31 * result + (getOnValueChanged() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the displayed fields under the names of the chainable setters, such as editable for
   * isEnabled. It leaves out listeners and callbacks and ends with the superclass text.
   */
  @Override
  public String toString() {
    return "EditTextModel_{"
        + "title=" + getTitleText() + ", "
        + "text=" + getText() + ", "
        + "footerText=" + getFooterText() + ", "
        + "editable=" + isEnabled() + ", "
        + "type=" + getInputType() + ", "
        + "placeholderText=" + getHint() + ", "
        + "currency=" + getCurrencyCode() + ", "
        + "inputErrorText=" + getWarningText() + ", "
        + "validationRegex=" + getValidationRegex() + ", "
        + "backgroundAttrRes=" + getBackgroundColor()
        + "}"
        + super.toString();
  }
}
