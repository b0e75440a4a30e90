/*
 * Builds an Epoxy list model for an account details row by adding change checks and listener
 * dispatch on top of AccountDetailsModel. Each field setter calls onMutation first and then writes
 * a base field under another name, so setHint fills balance and setSelected fills loading. addTo
 * registers the model for debug validation, and handlePreBind and handlePostBind later use it to
 * catch state changed since adding. Visibility and unbind callbacks narrow the holder to
 * AccountDetailsHolder and run any registered listener beside the base handler. equals, hashCode
 * and toString all read the same nine base fields.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.card.epoxy.IconResource;

import strings.StringLookup;

public class AccountDetailsModel_ extends AccountDetailsModel implements GeneratedModel, StyledTextModelBuilder  {
  /**
   * Each listener field is only read in this class; when it is null, the matching callback runs
   * just the base handler.
   */
  private OnModelUnboundListener onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo hands the model to the controller, and addWithDebugValidation then registers it
    // for the debug checks that validateBind and throwModelChanged rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public AccountDetailsModel_ setHint(String s) {
    // onMutation runs before the write so Epoxy's mutation check sees the call before the field
    // changes; the value is stored as balance.
    onMutation();
    super.setBalance(s);
    return this;
  }

  @Override
  public AccountDetailsModel_ setAction(String s) {
    onMutation();
    // The value is stored as footer, which toString prints as balanceFooter.
    super.setFooter(s);
    return this;
  }

  @Override
  protected AccountDetailsModel.AccountDetailsHolder createNewHolder(
      ViewParent parent) {
    // The parent is not used; each call returns a new, empty AccountDetailsHolder.
    return new AccountDetailsModel.AccountDetailsHolder();
  }

  @Override
  public AccountDetailsModel_ setBody(String s) {
    onMutation();
    // The value is stored as amount1.
    super.setAmount1(s);
    return this;
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // Runs after binding. The cast assumes Epoxy passes back a holder from createNewHolder; any
    // other type throws ClassCastException.
    validateBind((AccountDetailsModel.AccountDetailsHolder) holder, position);
  }

  public void validateBind(AccountDetailsModel.AccountDetailsHolder holder, int position) {
    // The holder is not read; only the position goes on to the check, which compares current state
    // with the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded(StringLookup.get(4159), position);
  }

  public void throwModelChanged(
      EpoxyViewHolder previouslyBoundHolderInfo,
      AccountDetailsModel.AccountDetailsHolder newHolder, int positionInList) {
    // Only positionInList is passed on. Any throw comes from validateStateHasNotChangedSinceAdded
    // when it finds a change, not from this method itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", positionInList);
  }

  /**
   * setTitle stores amount2, setCaption description1, setLabel description2 and setHeading header;
   * equals and hashCode compare them under those base names.
   */
  @Override
  public AccountDetailsModel_ setTitle(String s) {
    onMutation();
    super.setAmount2(s);
    return this;
  }

  @Override
  public AccountDetailsModel_ setCaption(String s) {
    onMutation();
    super.setDescription1(s);
    return this;
  }

  @Override
  public AccountDetailsModel_ setLabel(String s) {
    onMutation();
    super.setDescription2(s);
    return this;
  }

  @Override
  public AccountDetailsModel_ setHeading(String s) {
    onMutation();
    super.setHeader(s);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity and type checks come first, and super.equals must agree before any field in
    // this class is compared.
    if (o == this) return true;
    if (!(o instanceof AccountDetailsModel_)) return false;
    if (!super.equals(o)) return false;
    AccountDetailsModel_ that = (AccountDetailsModel_) o;
    // Listeners only count by whether they are set
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each nullable field follows one pattern: two nulls match, a single null fails, and otherwise
    // the value's own equals decides.
    if (getHeader() != null ? !getHeader().equals(that.getHeader()) : that.getHeader() != null) {
      return false;
    }
    if (getBalance() != null ? !getBalance().equals(that.getBalance()) : that.getBalance() != null) {
      return false;
    }
    if (getFooter() != null ? !getFooter().equals(that.getFooter()) : that.getFooter() != null) {
      return false;
    }
    if (getProgress() != null ? !getProgress().equals(that.getProgress()) : that.getProgress() != null) {
      return false;
    }
    if (getDescription1() != null ? !getDescription1().equals(that.getDescription1()) : that.getDescription1() != null) {
      return false;
    }
    if (getAmount1() != null ? !getAmount1().equals(that.getAmount1()) : that.getAmount1() != null) {
      return false;
    }
    if (getDescription2() != null ? !getDescription2().equals(that.getDescription2()) : that.getDescription2() != null) {
      return false;
    }
    if (getAmount2() != null ? !getAmount2().equals(that.getAmount2()) : that.getAmount2() != null) {
      return false;
    }
    // loading is a primitive boolean, so it is compared directly.
    if (isLoading() != that.isLoading()) {
      return false;
    }
    return true;
  }

  @Override
  public AccountDetailsModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Both id setters forward to super without calling onMutation(), unlike the field setters.
   */
  @Override
  public AccountDetailsModel_ id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public AccountDetailsModel_ setSelected(boolean loading) {
    // The parameter is named loading and goes to setLoading; this class has no separate selected
    // field.
    onMutation();
    super.setLoading(loading);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so equal models hash equally. Example: with super.hashCode()
    // of 1, the constant-0 step gives 31, and three unset listeners then give 961, 29791 and
    // 923521. Int overflow just wraps.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHeader() != null ? getHeader().hashCode() : 0);
    result = 31 * result + (getBalance() != null ? getBalance().hashCode() : 0);
    result = 31 * result + (getFooter() != null ? getFooter().hashCode() : 0);
    result = 31 * result + (getProgress() != null ? getProgress().hashCode() : 0);
    result = 31 * result + (getDescription1() != null ? getDescription1().hashCode() : 0);
    result = 31 * result + (getAmount1() != null ? getAmount1().hashCode() : 0);
    result = 31 * result + (getDescription2() != null ? getDescription2().hashCode() : 0);
    result = 31 * result + (getAmount2() != null ? getAmount2().hashCode() : 0);
    result = 31 * result + (isLoading() ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Object viewHolder) {
    // Narrows the holder, and both this overload and the EpoxyHolder one lead into the typed
    // method that follows.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AccountDetailsModel.AccountDetailsHolder) viewHolder);
  }

  /**
   * The listener runs first, then super.onVisibilityChanged. Calling onVisibilityChanged here instead would recurse, since the onVisibilityChanged
   * override routes back to this method.
   */
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountDetailsModel.AccountDetailsHolder holder) {
    // The listener is read into a local so the null check and the call use the same reference.
    OnModelVisibilityChangedListener listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object viewHolderBase) {
    // Casts to AccountDetailsHolder and uses the typed method, which calls the state listener
    // before super.
    onVisibilityStateChanged(visibilityState, (AccountDetailsModel.AccountDetailsHolder) viewHolderBase);
  }

  public void onVisibilityStateChanged(int visibilityState,
      AccountDetailsModel.AccountDetailsHolder holder) {
    OnModelVisibilityStateChangedListener listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AccountDetailsModel_ setIcon(IconResource progress) {
    onMutation();
    super.setProgress(progress);
    return this;
  }

  /**
   * Reached through unbind. super.unbind runs before the unbound listener.
   */
  public void onModelBound(final AccountDetailsModel.AccountDetailsHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(Object holder) {
    // The cast narrows to AccountDetailsHolder; a holder of another type throws ClassCastException
    // before any unbinding runs.
    onModelBound((AccountDetailsModel.AccountDetailsHolder) holder);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundHolderInfo,
      Object newHolder, int positionInList) {
    // Runs before binding, so a model changed after being added is reported before its views are
    // filled.
    throwModelChanged(previouslyBoundHolderInfo, (AccountDetailsModel.AccountDetailsHolder) newHolder, positionInList);
  }

  @Override
  public String toString() {
    // The labels differ from the getters: headerText is getHeader and balanceFooter is getFooter.
    // super.toString is appended after the closing brace.
    return "AccountDetailsModel_{"
        + "headerText=" + getHeader()
        + ", balance=" + getBalance()
        + ", balanceFooter=" + getFooter()
        + ", progress=" + getProgress()
        + ", footerDescription1=" + getDescription1()
        + ", footerAmount1=" + getAmount1()
        + ", footerDescription2=" + getDescription2()
        + ", footerAmount2=" + getAmount2()
        + ", loading=" + isLoading()
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EpoxyHolder holder) {
    // Same routing as the Object overload, so every entry point reaches one typed method.
    onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AccountDetailsModel.AccountDetailsHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    onVisibilityStateChanged(visibilityState, (AccountDetailsModel.AccountDetailsHolder) holder);
  }
}
