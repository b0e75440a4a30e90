/*
 * Configures an invoice row for an Epoxy list over TransactionItemModel. The row holds an invoice
 * id as title, a description state, date, amount, a positive flag, an icon, a click listener,
 * accessibility text, a link and three message texts. Setters call onMutation and then write,
 * either to inherited fields or through base setters. addTo stores the model's hash, and
 * handlePreBind and handlePostBind compare it again, so a field changed after adding is detected.
 * Visibility and unbind callbacks reach the optional listeners around the base handling, and
 * equals and hashCode walk the same fields in the same order.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.card.epoxy.EpoxyMoney;

import strings.StringLookup;

public class InvoiceItemModel extends TransactionItemModel implements GeneratedModel<TransactionItemModel.TransactionHolder>, InvoiceItemModelBuilder {
  /**
   * Notified after the base unbindViews; only its presence matters for equality.
   */
  private OnModelUnboundListener<InvoiceItemModel, TransactionItemModel.TransactionHolder> boundListener;
  /**
   * Holds the state-change listener that onVisibilityStateChanged calls before the base class.
   */
  private OnModelVisibilityStateChangedListener<InvoiceItemModel, TransactionItemModel.TransactionHolder> visibilityChangedListener;
  /**
   * Holds the listener that receives visible percentages and sizes from onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<InvoiceItemModel, TransactionItemModel.TransactionHolder> visibilityStateChangedListener;

  @Override
  protected TransactionHolder createNewHolder(ViewParent parent) {
    return new TransactionHolder();
  }

  @Override
  public void handlePostBind(TransactionItemModel.TransactionHolder holder, int position) {
    // Repeats the hash comparison after binding, with its message taken from the string table.
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(5693), position);
  }

  @Override
  public void addTo(EpoxyController group) {
    // Adds the model, then records its hash for the bind-time checks.
    super.addTo(group);
    addWithDebugValidation(group);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, TransactionItemModel.TransactionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InvoiceItemModel id(long id) { super.id(id); return this; }

  /**
   * Passes the invoice id to the CharSequence id overload, so this sets the model id rather than
   * the displayed title.
   */
  @Override
  public InvoiceItemModel setTitle(CharSequence invoiceId) { super.id(invoiceId); return this; }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      TransactionItemModel.TransactionHolder holder
  ) {
    // The listener runs before the base class handles the update.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth,
          totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TransactionItemModel.TransactionHolder holder
  ) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public InvoiceItemModel setTitle(String invoiceId) {
    onMutation();
    // Stores the invoice id in the inherited title field, which toString, equals and hashCode all
    // read.
    this.title = invoiceId;
    return this;
  }

  @Override
  public InvoiceItemModel setDescriptionState(String descriptionState) {
    onMutation();
    // Writes the inherited descriptionState field directly, after the mutation check.
    this.descriptionState = descriptionState;
    return this;
  }

  @Override
  public InvoiceItemModel date(String date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  @Override
  public InvoiceItemModel amount(EpoxyMoney amount) {
    // EpoxyMoney compares through its own equals, null-safe, so an equal amount object does not
    // count as a change.
    onMutation();
    super.setAmount(amount);
    return this;
  }

  @Override
  public InvoiceItemModel positive(boolean shouldGrayOut) {
    // Passes the flag to setPositive; isPositive reads it back, and it enters the hash as 1 or 0.
    onMutation();
    super.setPositive(shouldGrayOut);
    return this;
  }

  @Override
  public InvoiceItemModel iconRes(Integer iconDrawable) {
    // The icon is a nullable Integer. equals compares it with equals rather than ==, so boxed
    // values outside the small cached range still compare by value.
    onMutation();
    super.setIconRes(iconDrawable);
    return this;
  }

  @Override
  public InvoiceItemModel clickListener(View.OnClickListener onClickListener) {
    // Only the presence of the click listener counts in equals and hashCode.
    onMutation();
    super.setClickListener(onClickListener);
    return this;
  }

  @Override
  public InvoiceItemModel setContentDescription(String accessibilityText) {
    // Stored through setContentDescription3 after the mutation check.
    onMutation();
    super.setContentDescription3(accessibilityText);
    return this;
  }

  @Override
  public InvoiceItemModel linkUrl(String accessibilityActionHint) {
    // Passes the value to setLinkUrl after the mutation check.
    onMutation();
    super.setLinkUrl(accessibilityActionHint);
    return this;
  }

  @Override
  public InvoiceItemModel warningText(String warningText) {
    // Each of the three message texts (warning, info, error) is its own nullable string, compared
    // and hashed separately.
    onMutation();
    super.setWarningText(warningText);
    return this;
  }

  @Override
  public InvoiceItemModel infoText(String infoText) {
    onMutation();
    super.setInfoText(infoText);
    return this;
  }

  @Override
  public InvoiceItemModel errorText(String errorText) {
    onMutation();
    super.setErrorText(errorText);
    return this;
  }

  @Override
  public void unbindViews(TransactionItemModel.TransactionHolder holder) {
    // The unbind listener is told only after the base class has unbound the views.
    super.unbindViews(holder);
    if (boundListener != null) {
      boundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // The base model's string follows the closing brace.
    return "InvoiceItemModel_{"
        + "invoiceId=" + title
        + ", descriptionState=" + descriptionState
        + ", date=" + getDate()
        + ", amount=" + getAmount()
        + ", shouldGrayOut=" + isPositive()
        + ", iconDrawable=" + getIconRes()
        + ", onClickListener=" + getClickListener()
        + ", accessibilityText=" + getContentDescription()
        + ", accessibilityActionHint=" + getLinkUrl()
        + ", warningText=" + getWarningText()
        + ", infoText=" + getInfoText()
        + ", errorText=" + getErrorText()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InvoiceItemModel)) return false;
    if (!super.equals(o)) return false;
    InvoiceItemModel that = (InvoiceItemModel) o;
    // Listeners count by presence only, so different non-null listeners do not make two rows
    // unequal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (descriptionState != null ? !descriptionState.equals(that.descriptionState) : that.descriptionState != null) return false;
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) return false;
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) return false;
    // The boolean compares by value; the Integer icon on the next line needs equals because it is
    // boxed.
    if (isPositive() != that.isPositive()) return false;
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) return false;
    // The click listener counts by presence, like the model's own listeners.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
    if (getLinkUrl() != null ? !getLinkUrl().equals(that.getLinkUrl()) : that.getLinkUrl() != null) return false;
    if (getWarningText() != null ? !getWarningText().equals(that.getWarningText()) : that.getWarningText() != null) return false;
    if (getInfoText() != null ? !getInfoText().equals(that.getInfoText()) : that.getInfoText() != null) return false;
    if (getErrorText() != null ? !getErrorText().equals(that.getErrorText()) : that.getErrorText() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Same 31-multiplier fold over the fields equals checks. For example, with a running hash h, a
    // true isPositive adds the step h*31+1 and false gives h*31.
    int _result = super.hashCode();
    // reserved slot, always 0
    _result = 31 * _result + 0;
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (descriptionState != null ? descriptionState.hashCode() : 0);
    _result = 31 * _result + (getDate() != null ? getDate().hashCode() : 0);
    _result = 31 * _result + (getAmount() != null ? getAmount().hashCode() : 0);
    _result = 31 * _result + (isPositive() ? 1 : 0);
    _result = 31 * _result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    _result = 31 * _result + (getClickListener() != null ? 1 : 0);
    _result = 31 * _result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    _result = 31 * _result + (getLinkUrl() != null ? getLinkUrl().hashCode() : 0);
    _result = 31 * _result + (getWarningText() != null ? getWarningText().hashCode() : 0);
    _result = 31 * _result + (getInfoText() != null ? getInfoText().hashCode() : 0);
    // The last message text closes the fold; a change to any of these fields after addTo alters
    // the result, which the bind-time checks catch.
    _result = 31 * _result + (getErrorText() != null ? getErrorText().hashCode() : 0);
    return _result;
  }
}
