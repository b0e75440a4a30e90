/*
 * Epoxy model that layers builder setters, optional listeners and value equality over
 * AccountItemModel. The builder calls write AccountItemModel fields under different names and
 * return this for chaining. Before and after binding, only the position goes to
 * validateStateHasNotChangedSinceAdded. Unbinding runs the parent's unbindHolder and then the
 * unbound listener, and each visibility callback runs its listener before the parent's handler.
 * equals and hashCode combine the parent's result, which listeners are set and the account fields,
 * so Epoxy's diff can tell when a row changed.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

/**
 * Account row built on AccountItemModel. Every builder setter except title and id calls onMutation()
 * before writing its field.
 */
public class SelectableAccountModel extends AccountItemModel
    implements GeneratedModel,  SelectableAccountModelBuilder {
  /**
   * Read by unbindHolder after the parent's unbind. equals and hashCode count only whether it is
   * set, not which listener it is.
   */
  private OnModelUnboundListener boundListener;
  /**
   * Holds the OnModelVisibilityStateChangedListener used by notifyVisibilityStateChanged; the next
   * field holds the OnModelVisibilityChangedListener used by notifyVisibilityChanged.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;
  private OnModelVisibilityChangedListener visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after the parent's addTo, with the same controller.
    addWithDebugValidation(epoxyController);
  }

  /**
   * Forwards to validateAfterBind, which passes only the position on to validateStateHasNotChangedSinceAdded.
   */
  @Override
  public void handlePostBind(Object holder, int position) {
    validateAfterBind((Holder) holder, position);
  }

  /**
   * unbind routes here. The parent's unbindHolder runs first, then the boundListener field fires with
   * the same holder.
   */
  @Override
  public void unbindHolder(Holder holder) {
    super.unbindHolder(holder);
    OnModelUnboundListener boundListener = this.boundListener;
    if (boundListener != null) boundListener.onModelUnbound(this, holder);
  }

  @Override
  public SelectableAccountModel label(String label) {
    // onMutation() comes before the write so that Epoxy can catch a change made after the model
    // was added to a controller. The same pattern repeats in each setter below that calls it.
    onMutation();
    // label is stored as the account-number subtitle, which toString prints as
    // accessibilityActionHint.
    super.setAccountNumberSubtitle(label);
    return this;
  }

  @Override
  public SelectableAccountModel contentDescription(String contentDescription) {
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  @Override
  public SelectableAccountModel description(String description) {
    onMutation();
    // description becomes the balance; subtitle, below, becomes the account number.
    super.setBalance(description);
    return this;
  }

  @Override
  public SelectableAccountModel subtitle(String subtitle) {
    onMutation();
    super.setAccountNumber(subtitle);
    return this;
  }

  @Override
  public SelectableAccountModel textStyle(kotlin.jvm.functions.Function2 textStyle) {
    onMutation();
    // The Function2 is stored as the click listener. equals and hashCode look only at whether one
    // is set.
    super.setClickListener(textStyle);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectableAccountModel)) return false;
    // The parent's equals must pass before any field here is compared.
    if (!super.equals(o)) return false;
    SelectableAccountModel that = (SelectableAccountModel) o;
    // Listeners count only by presence, so two models holding different listeners of the same kind
    // compare equal.
    if ((this.boundListener == null) != (that.boundListener == null)) return false;
    if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getBalance() != null ? !getBalance().equals(that.getBalance()) : that.getBalance() != null) return false;
    if (getAccountNumber() != null ? !getAccountNumber()
        .equals(that.getAccountNumber()) : that.getAccountNumber() != null) return false;
    if (getIconResId() != null ? !getIconResId().equals(that.getIconResId()) : that.getIconResId() != null) return false;
    if (isBalanceVisible() != that.isBalanceVisible()) return false;
    if (getContentDescription() != null ? !getContentDescription()
        .equals(that.getContentDescription()) : that.getContentDescription() != null) return false;
    if (getAccountNumberSubtitle() != null ? !getAccountNumberSubtitle()
        .equals(that.getAccountNumberSubtitle()) : that.getAccountNumberSubtitle() != null) return false;
    if (getLoadingState() != null ? !getLoadingState()
        .equals(that.getLoadingState()) : that.getLoadingState() != null) return false;
    // Example: two rows that differ only in their click lambdas are equal, so Epoxy's diff sees no
    // change when the lambda alone is swapped.
    if ((getClickListener() == null) != (that.getClickListener() == null)) return false;
    if (isClickable() != that.isClickable()) return false;
    return true;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public SelectableAccountModel enabled(boolean enabled) {
    onMutation();
    // enabled writes the clickable flag, which toString prints as externalAccount.
    super.setClickable(enabled);
    return this;
  }

  @Override
  public SelectableAccountModel visible(boolean visible) {
    onMutation();
    // visible writes balance visibility, which toString prints as selectable.
    super.setBalanceVisible(visible);
    return this;
  }

  @Override
  public SelectableAccountModel buttonText(String buttonText) {
    onMutation();
    // buttonText is the setter that writes the title; title(CharSequence) sets the id instead.
    super.setTitle(buttonText);
    return this;
  }

  public void validateAfterBind(Holder holder, int position) {
    validateStateHasNotChangedSinceAdded(StringLookup.get(1135), position);
  }

  @Override
  public int hashCode() {
    // Mirrors equals step for step, so equal models hash alike. Example: with all three listeners,
    // every nullable field and both flags unset, each of the 14 steps after super.hashCode()
    // multiplies by 31 and adds 0. The result is super.hashCode() times 31 to the 14th power,
    // wrapped to int.
    int _hash = super.hashCode();
    _hash = 31 * _hash + 0;
    _hash = 31 * _hash + (boundListener != null ? 1 : 0);
    _hash = 31 * _hash + (visibilityChangedListener != null ? 1 : 0);
    _hash = 31 * _hash + (visibilityStateChangedListener != null ? 1 : 0);
    _hash = 31 * _hash + (getTitle() != null ? getTitle().hashCode() : 0);
    _hash = 31 * _hash + (getBalance() != null ? getBalance().hashCode() : 0);
    _hash = 31 * _hash + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
    _hash = 31 * _hash + (getIconResId() != null ? getIconResId().hashCode() : 0);
    _hash = 31 * _hash + (isBalanceVisible() ? 1 : 0);
    _hash = 31 * _hash + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    _hash = 31 * _hash + (getAccountNumberSubtitle() != null ? getAccountNumberSubtitle().hashCode() : 0);
    _hash = 31 * _hash + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
    _hash = 31 * _hash + (getClickListener() != null ? 1 : 0);
    _hash = 31 * _hash + (isClickable() ? 1 : 0);
    return _hash;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) object);
  }

  public void bindWithoutModelChange(EpoxyViewHolder epoxyHolder, Holder holder, int position) {
    // handlePreBind routes here. The view holder and holder go unused; only position reaches
    // validateStateHasNotChangedSinceAdded, which fails if the model changed after being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    notifyVisibilityStateChanged(visibilityState, (Holder) object);
  }

  @Override
  public SelectableAccountModel iconResId(Integer iconResId) {
    onMutation();
    super.setIconResId(iconResId);
    return this;
  }

  @Override
  public SelectableAccountModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectableAccountModel title(CharSequence title) {
    // The CharSequence sets the model id, not the title field.
    super.id(title);
    return this;
  }

  @Override
  public SelectableAccountModel loadingState(LoadingState loadingState) {
    onMutation();
    super.setLoadingState(loadingState);
    return this;
  }

  /**
   * Both onVisibilityChanged forms land here. The OnModelVisibilityChangedListener fires before the parent's onVisibilityChanged.
   */
  public void notifyVisibilityChanged(
      float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder object
  ) {
    OnModelVisibilityChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
    if (visibilityStateChangedListener != null) visibilityStateChangedListener
        .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    // This must stay super.onVisibilityChanged. The onVisibilityChanged override routes back here, so an unqualified call would
    // recurse.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(Object holder) {
    unbindHolder((Holder) holder);
  }

  /**
   * The OnModelVisibilityStateChangedListener, when set, receives the state before the parent's
   * handler does.
   */
  public void notifyVisibilityStateChanged(int visibilityState, Holder object) {
    OnModelVisibilityStateChangedListener visibilityChangedListener = this.visibilityChangedListener;
    if (visibilityChangedListener != null) visibilityChangedListener
        .onVisibilityStateChanged(this, object, visibilityState);
    // This must stay super.onVisibilityStateChanged, for the same reason: onVisibilityStateChanged is overridden to call this method.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object holder, int position) {
    bindWithoutModelChange(epoxyHolder, (Holder) holder, position);
  }

  @Override
  public String toString() {
    // Labels differ from the getters behind them: for example, selectable shows isBalanceVisible()
    // and externalAccount shows isClickable(). The parent's own toString follows the closing
    // brace.
    return "SelectableAccountModel_{"
        + "title=" + getTitle()
        + ", balance=" + getBalance()
        + ", accountNumber=" + getAccountNumber()
        + ", iconRes=" + getIconResId()
        + ", selectable=" + isBalanceVisible()
        + ", accessibilityContentDescription=" + getContentDescription()
        + ", accessibilityActionHint=" + getAccountNumberSubtitle()
        + ", loadingState=" + getLoadingState()
        + ", externalAccount=" + isClickable()
        + "}"
        + super.toString();
  }

  /**
   * The EpoxyHolder overloads take the same route as the Object ones. A holder that is not a
   * Holder fails the cast with ClassCastException.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder object) {
    notifyVisibilityStateChanged(visibilityState, (Holder) object);
  }
}
