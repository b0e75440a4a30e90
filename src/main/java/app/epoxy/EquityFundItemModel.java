/*
 * Holds the display values for one equity-fund row in an Epoxy list and exposes them through
 * chainable setters that return this, so calls can be strung together while a controller builds
 * its models. Each setter calls onMutation before it writes. The state recorded in addTo is
 * compared with the model's current state in handlePreBind and handlePostBind. equals and hashCode
 * cover every displayed string, the superclass flags and the legend color, which is what Epoxy's
 * diffing uses to decide whether a row must be rebound. The three optional listener fields receive
 * forwarded visibility and unbind events and are invoked only when non-null.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

public class EquityFundItemModel extends InvestmentModel
    implements GeneratedModel<InvestmentModel.Holder> {
  /**
   * Notified after the superclass unbind returns; only whether it is set, not which instance it
   * is, counts in equals and hashCode.
   */
  private OnModelUnboundListener<EquityFundItemModel, InvestmentModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives raw visibility numbers before the superclass sees them; only its presence counts in
   * equals and hashCode.
   */
  private OnModelVisibilityChangedListener<EquityFundItemModel, InvestmentModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes before the superclass handles them; only its presence counts
   * in equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<EquityFundItemModel, InvestmentModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Adds through the superclass, then records this model with debug validation so that the later
   * validateStateHasNotChangedSinceAdded checks have a baseline to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Overridden only to narrow the return type, so a chain that starts with id keeps this class's
   * setters available.
   */
  @Override
  public EquityFundItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same as the long overload, for a text key.
   */
  public EquityFundItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation lets Epoxy's debug validation flag a change made after the model was added to a
   * controller; every setter below follows the same order of check first, then write.
   */
  public EquityFundItemModel setInstrumentId(String instrumentId) {
    onMutation();
    this.instrumentId = instrumentId;
    return this;
  }

  public EquityFundItemModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public EquityFundItemModel setBalance(String balance) {
    onMutation();
    this.balance = balance;
    return this;
  }

  public EquityFundItemModel setPrice(String price) {
    onMutation();
    this.price = price;
    return this;
  }

  public EquityFundItemModel setLastUpdated(String lastUpdated) {
    onMutation();
    this.lastUpdated = lastUpdated;
    return this;
  }

  public EquityFundItemModel setDevelopment(String development) {
    onMutation();
    this.development = development;
    return this;
  }

  public EquityFundItemModel setQuantityTitle(String quantityTitle) {
    onMutation();
    this.quantityTitle = quantityTitle;
    return this;
  }

  public EquityFundItemModel setQuantity(String quantity) {
    onMutation();
    this.quantity = quantity;
    return this;
  }

  public EquityFundItemModel setInvestmentReturnTitle(String investmentReturnTitle) {
    onMutation();
    this.investmentReturnTitle = investmentReturnTitle;
    return this;
  }

  public EquityFundItemModel setInvestmentReturn(String investmentReturn) {
    onMutation();
    this.investmentReturn = investmentReturn;
    return this;
  }

  public EquityFundItemModel setInvestmentReturnPercentTitle(String investmentReturnPercentTitle) {
    onMutation();
    this.investmentReturnPercentTitle = investmentReturnPercentTitle;
    return this;
  }

  public EquityFundItemModel setInvestmentReturnPercent(String investmentReturnPercent) {
    onMutation();
    this.investmentReturnPercent = investmentReturnPercent;
    return this;
  }

  /**
   * The value goes to the superclass's setHidden, so it is what isHidden() later reports in
   * equals, hashCode and toString.
   */
  public EquityFundItemModel setShowDivider(boolean showDivider) {
    onMutation();
    super.setHidden(showDivider);
    return this;
  }

  /**
   * Stored as usePrimaryColor, which equals and hashCode compare directly.
   */
  public EquityFundItemModel setNegativeDevelopment(boolean negativeDevelopment) {
    onMutation();
    this.usePrimaryColor = negativeDevelopment;
    return this;
  }

  /**
   * Stored as useReturnColor, which equals and hashCode compare directly.
   */
  public EquityFundItemModel setNegativeInvestmentReturn(boolean negativeInvestmentReturn) {
    onMutation();
    this.useReturnColor = negativeInvestmentReturn;
    return this;
  }

  /**
   * The raw Function1 is handed to the superclass; equals and hashCode check only whether a
   * listener is set, so replacing one non-null listener with another does not make two models
   * unequal.
   */
  public EquityFundItemModel listener(Function1 listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * Stored through setDividerVisible and read back through isDividerVisible().
   */
  public EquityFundItemModel setShowTopBackground(boolean showTopBackground) {
    onMutation();
    super.setDividerVisible(showTopBackground);
    return this;
  }

  /**
   * Runs before binding and fails with the given message and position if the model's state differs
   * from what addTo recorded.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InvestmentModel.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The optional listener is told first, then the superclass handles the same state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final InvestmentModel.Holder dataBindingHolder) {
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  /**
   * Forwards the visible fractions and pixel sizes to the optional listener first, then to the
   * superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InvestmentModel.Holder dataBindingHolder) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  /**
   * The superclass unbind runs before the optional listener is told, the reverse of the order used
   * for the visibility callbacks.
   */
  @Override
  public void unbind(final InvestmentModel.Holder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * Repeats the state check after binding, so a change made during bind is caught too; the message
   * text comes from StringLookup.
   */
  @Override
  public void handlePostBind(final InvestmentModel.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.lookup(13154), position);
  }

  /**
   * Checks identity, type and superclass equality first. Listener fields are then compared only by
   * nullness, strings with null-safe equals, and flags and the legend color by value. For example,
   * two models that differ only in price are unequal, while two that differ only in their non-null
   * unbind listener are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EquityFundItemModel)) return false;
    if (!super.equals(o)) return false;
    EquityFundItemModel that = (EquityFundItemModel) o;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (lastUpdated != null ? !lastUpdated.equals(that.lastUpdated) : that.lastUpdated != null) {
      return false;
    }
    if (development != null ? !development.equals(that.development) : that.development != null) {
      return false;
    }
    if (quantityTitle != null ? !quantityTitle.equals(that.quantityTitle) : that.quantityTitle != null) {
      return false;
    }
    if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) {
      return false;
    }
    if (investmentReturnTitle != null ? !investmentReturnTitle.equals(that.investmentReturnTitle) : that.investmentReturnTitle != null) {
      return false;
    }
    if (investmentReturn != null ? !investmentReturn.equals(that.investmentReturn) : that.investmentReturn != null) {
      return false;
    }
    if (investmentReturnPercentTitle != null ? !investmentReturnPercentTitle.equals(that.investmentReturnPercentTitle) : that.investmentReturnPercentTitle != null) {
      return false;
    }
    if (investmentReturnPercent != null ? !investmentReturnPercent.equals(that.investmentReturnPercent) : that.investmentReturnPercent != null) {
      return false;
    }
    if (isDividerVisible() != that.isDividerVisible()) {
      return false;
    }
    if (usePrimaryColor != that.usePrimaryColor) {
      return false;
    }
    if (useReturnColor != that.useReturnColor) {
      return false;
    }
    if (getLegendColor() != that.getLegendColor()) {
      return false;
    }
    if (isHidden() != that.isHidden()) {
      return false;
    }
    if (isTopBackgroundVisible() != that.isTopBackgroundVisible()) {
      return false;
    }
    // Listener identity is ignored here, matching the presence-only term in hashCode.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields as equals with the usual multiplier of 31; listener fields and
    // getListener add 1 or 0 by presence, so they stay consistent with the nullness checks in
    // equals.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (instrumentId != null ? instrumentId.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (balance != null ? balance.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (lastUpdated != null ? lastUpdated.hashCode() : 0);
    result = 31 * result + (development != null ? development.hashCode() : 0);
    result = 31 * result + (quantityTitle != null ? quantityTitle.hashCode() : 0);
    result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
    result = 31 * result + (investmentReturnTitle != null ? investmentReturnTitle.hashCode() : 0);
    result = 31 * result + (investmentReturn != null ? investmentReturn.hashCode() : 0);
    result = 31 * result + (investmentReturnPercentTitle != null ? investmentReturnPercentTitle.hashCode() : 0);
    result = 31 * result + (investmentReturnPercent != null ? investmentReturnPercent.hashCode() : 0);
    result = 31 * result + (isDividerVisible() ? 1 : 0);
    result = 31 * result + (usePrimaryColor ? 1 : 0);
    result = 31 * result + (useReturnColor ? 1 : 0);
    result = 31 * result + getLegendColor();
    result = 31 * result + (isHidden() ? 1 : 0);
    result = 31 * result + (isTopBackgroundVisible() ? 1 : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the string fields and flags under the labels shown, then appends the superclass text;
   * listeners are left out.
   */
  @Override
  public String toString() {
    return "EquityFundItemModel_{"
        + "instrumentId=" + instrumentId
        + ", title=" + title
        + ", balance=" + balance
        + ", price=" + price
        + ", lastUpdated=" + lastUpdated
        + ", development=" + development
        + ", quantityTitle=" + quantityTitle
        + ", quantity=" + quantity
        + ", investmentReturnTitle=" + investmentReturnTitle
        + ", investmentReturn=" + investmentReturn
        + ", investmentReturnPercentTitle=" + investmentReturnPercentTitle
        + ", investmentReturnPercent=" + investmentReturnPercent
        + ", showDivider=" + isDividerVisible()
        + ", isNegativeDevelopment=" + usePrimaryColor
        + ", isNegativeInvestmentReturn=" + useReturnColor
        + ", legendColor=" + getLegendColor()
        + ", fundView=" + isHidden()
        + ", showTopBackground=" + isTopBackgroundVisible()
        + "}"
        + super.toString();
  }

  /**
   * Gives Epoxy a fresh holder whenever it needs one; the view is bound into it afterwards.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }
}
