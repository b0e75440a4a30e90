package account;

import android.view.View;
import android.widget.Button;

import app.constants2.AttributeIdsJ;
import app.ui.binding.ButtonBinding2;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import strings.StringLookup;
import ve.Function0;
import we.Intrinsics;

/**
 * A custom Epoxy view model for displaying a button for the user to show and hide accounts.
 */
public abstract class ShowHideAccountBaseModel extends EpoxyModelWithHolder {
    /**
     * With no listener set, a click does nothing. The listener is read from the model when the
     * click happens.
     */
    private static final void onButtonClick(ShowHideAccountBaseModel model, View view) {
      Intrinsics.i(model, StringLookup.get(7641));
      Function0 listener = model.onShowHideListener;
      if (listener != null) {
         listener.C();
      }

   }

    /**
     * The lambda captures the model rather than the listener, so a listener set after binding
     * still gets the clicks.
     */
    public void bindClickListener(ShowHideAccountHolder holder) {
      Intrinsics.i(holder, "holder");
      ShowHideAccountBaseModel model = this;
      holder.getBtnShowHide().setOnClickListener(view -> onButtonClick(model, view));
   }
    private Function0 onShowHideListener;

    public final Function0 getOnShowHideListener() {
        return this.onShowHideListener;
    }

    public final void setOnShowHideListener(Function0 listener) {
        this.onShowHideListener = listener;
    }

    /**
     * Both binding entry points end in bindClickListener, so the click is wired whichever path is
     * used.
     */
    @Override
    public void L5(Object object) {
        this.bindClickListener((ShowHideAccountHolder) object);
    }

    @Override
    public void q6(EpoxyHolder holder) {
        this.bindClickListener((ShowHideAccountBaseModel.ShowHideAccountHolder) holder);
    }

    @Override
    protected int P5() {
        return AttributeIdsJ.showHideAccountLayout;
    }

    public final class ShowHideAccountHolder extends EpoxyHolder {
    public Button btnShowHide;

        /**
         * This sets btnShowHide. It must run before getBtnShowHide is called.
         */
        @Override
      protected void a(View v) {
         Intrinsics.i(v, StringLookup.get(2486));
         EufemiaButton button = ButtonBinding2.bind(v).button;
         Intrinsics.h(button, "bShowHideAccount");
         this.setBtnShowHide(button);
      }

        /**
         * Until a(View) has stored the button, the field is null and Intrinsics.A is called with
         * the field name.
         */
        public final Button getBtnShowHide() {
            Button button = this.btnShowHide;
            if (button != null) {
                return button;
            } else {
                Intrinsics.A("btnShowHide");
                return null;
            }
        }

        public final void setBtnShowHide(Button button) {
      Intrinsics.i(button, "<set-?>");
      this.btnShowHide = button;
   }
}
}
