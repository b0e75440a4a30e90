/*
 * Builds a checkable account row as an Epoxy model on top of AccountModel. Chained setters store
 * the account name, number, icon, checked state, accessibility texts and a selection callback,
 * each after onMutation. addTo records the model's state, and handlePreBind and handlePostBind
 * check that it has not changed since. equals and hashCode define that state and also decide
 * whether Epoxy rebinds the row. Unbind and visibility events are passed on to optional listeners
 * held in three fields.
 */
package ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import strings.StringLookup;

/**
 * A custom model to show a checkable account item.
 */
public class ProfileAccountsModel extends AccountModel implements GeneratedModel<AccountModel.AccountHolder>, ProfileAccountsModelBuilder {
  /**
   * Optional listener called after each unbind; equals and hashCode look only at whether it is
   * set.
   */
  private OnModelUnboundListener<ProfileAccountsModel, AccountModel.AccountHolder> mUnboundListener;
  private OnModelVisibilityStateChangedListener<ProfileAccountsModel, AccountModel.AccountHolder> mVisibilityStateChangedListener;
  /**
   * Like the unbound listener, the two visibility listeners count in equals and hashCode only by
   * being null or not.
   */
  private OnModelVisibilityChangedListener<ProfileAccountsModel, AccountModel.AccountHolder> mVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is added, so Epoxy records its state as added; the pre- and post-bind
    // checks compare against that record, so a setter called after this point is reported.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(AccountModel.AccountHolder holder) {
    // super.unbind runs first, so the listener sees a holder that AccountModel has already
    // unbound.
    super.unbind(holder);
    OnModelUnboundListener<ProfileAccountsModel, AccountModel.AccountHolder> unboundListener = this.mUnboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProfileAccountsModel accessibilityActionHint(String accessibilityActionHint) {
    // onMutation comes before the write, so with debug validation a change to a model already
    // added to a controller is caught before any field changes.
    onMutation();
    super.setAccessibilityActionHint(accessibilityActionHint);
    return this;
  }

  @Override
  public ProfileAccountsModel accessibilityContentDescription(String accessibilityContentDescription) {
    onMutation();
    super.setAccessibilityContentDescription(accessibilityContentDescription);
    return this;
  }

  @Override
  public ProfileAccountsModel accountName(String accountName) {
    onMutation();
    // accountName and accountNumber are written straight to their fields rather than through a
    // setter, but still only after onMutation.
    this.accountName = accountName;
    return this;
  }

  @Override
  public ProfileAccountsModel accountNumber(String accountNumber) {
    onMutation();
    this.accountNumber = accountNumber;
    return this;
  }

  @Override
  public ProfileAccountsModel checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  protected AccountModel.AccountHolder createNewHolder(ViewParent viewParent) {
    return new AccountModel.AccountHolder();
  }

  @Override
  public void handlePostBind(AccountModel.AccountHolder holder, int position) {
    // Repeats the pre-bind state check after binding, with a message taken from StringLookup, so a
    // change made during bind itself is caught here.
    validateStateHasNotChangedSinceAdded(StringLookup.get(9646), position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, AccountModel.AccountHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ProfileAccountsModel icon(int icon) {
    onMutation();
    super.setIcon(icon);
    return this;
  }

  @Override
  public ProfileAccountsModel id(long id) {
    // The id overloads only narrow the return type to this class so calls can be chained; they do
    // not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public ProfileAccountsModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, AccountModel.AccountHolder holder) {
    OnModelVisibilityChangedListener<ProfileAccountsModel, AccountModel.AccountHolder> visibilityChangedListener = this.mVisibilityChangedListener;
    if (visibilityChangedListener != null) {
      // The listener sees the event before AccountModel's own handling of it.
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountModel.AccountHolder holder) {
    OnModelVisibilityStateChangedListener<ProfileAccountsModel, AccountModel.AccountHolder> visibilityStateChangedListener = this.mVisibilityStateChangedListener;
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProfileAccountsModel onSelectionChanged(Function2<? super Boolean, ? super String, Unit> onSelectionChanged) {
    onMutation();
    super.setOnSelectionChanged(onSelectionChanged);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileAccountsModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileAccountsModel that = (ProfileAccountsModel) o;
    // Listeners and the selection callback compare by presence alone, so two models that differ
    // only in which lambda they hold are equal, and Epoxy does not rebind the row for a new
    // lambda.
    if ((mUnboundListener == null) != (that.mUnboundListener == null)) {
      return false;
    }
    if ((mVisibilityStateChangedListener == null) != (that.mVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((mVisibilityChangedListener == null) != (that.mVisibilityChangedListener == null)) {
      return false;
    }
    // Strings compare null-safely: two nulls are equal, and one null against a value is not.
    if (accountName != null ? !accountName.equals(that.accountName) : that.accountName != null) {
      return false;
    }
    if (accountNumber != null ? !accountNumber.equals(that.accountNumber) : that.accountNumber != null) {
      return false;
    }
    if (getAccessibilityContentDescription() != null ? !getAccessibilityContentDescription().equals(that.getAccessibilityContentDescription()) : that.getAccessibilityContentDescription() != null) {
      return false;
    }
    if (getAccessibilityActionHint() != null ? !getAccessibilityActionHint().equals(that.getAccessibilityActionHint()) : that.getAccessibilityActionHint() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getIcon() != that.getIcon()) {
      return false;
    }
    return (getOnSelectionChanged() == null) == (that.getOnSelectionChanged() == null);
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result = 31 * result + value, so earlier fields weigh more.
    // Flipping checked alone shifts the hash by 31 * 31 = 961, and an icon that differs by 2
    // shifts it by 62, before int overflow.
    int result = 31 * super.hashCode();
    result = 31 * result + (mUnboundListener != null ? 1 : 0);
    result = 31 * result + (mVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (mVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (accountName != null ? accountName.hashCode() : 0);
    result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
    result = 31 * result + (getAccessibilityContentDescription() != null ? getAccessibilityContentDescription().hashCode() : 0);
    result = 31 * result + (getAccessibilityActionHint() != null ? getAccessibilityActionHint().hashCode() : 0);
    // Booleans and listener presence add 1 or 0; the icon adds its raw int.
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + getIcon();
    result = 31 * result + (getOnSelectionChanged() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener fields and the selection callback are left out of the text; the superclass's
    // text is appended after the closing brace.
    return "ProfileAccountsModel_{accountName=" + accountName + ", accountNumber=" + accountNumber + ", accessibilityContentDescription="
        + getAccessibilityContentDescription() + ", accessibilityActionHint=" + getAccessibilityActionHint() + ", checked=" + getChecked() + ", icon=" + getIcon() + "}"
        + super.toString();
  }
}
