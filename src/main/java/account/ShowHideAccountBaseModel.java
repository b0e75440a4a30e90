/*
 * Abstract Epoxy model whose bind takes a button from its holder and sets a click handler on it
 * that calls the stored no-argument listener, if one is set. The listener field is read at click
 * time, so a listener set after binding still takes effect on the next click. A null listener
 * makes clicks do nothing.
 */
package account;

import android.view.View;
import android.widget.Button;

import app.constants2.AttributeIdsJ;
import app.ui.binding.ButtonBinding2;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import strings.StringLookup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A custom Epoxy view model for displaying a button for the user to show and hide accounts.
 */
public abstract class ShowHideAccountBaseModel extends EpoxyModelWithHolder {
    /**
     * Static, so the lambda in bindClickListener needs only the model. The model null check throws
     * before the listener is read.
     */
    private static final void onButtonClick(ShowHideAccountBaseModel model, View view) {
      Intrinsics.checkNotNullParameter(model, StringLookup.get(7641));
      Function0 listener = model.onShowHideListener;
      if (listener != null) {
         listener.invoke();
      }

   }

    public void bindClickListener(ShowHideAccountHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ShowHideAccountBaseModel model = this;
      // Replaces any click listener already on the button. The lambda keeps a reference to this
      // model.
      holder.getBtnShowHide().setOnClickListener(view -> onButtonClick(model, view));
   }
    private Function0 onShowHideListener;

    public final Function0 getOnShowHideListener() {
        return this.onShowHideListener;
    }

    public final void setOnShowHideListener(Function0 listener) {
        this.onShowHideListener = listener;
    }

    @Override
    public void bind(Object object) {
        this.bindClickListener((ShowHideAccountHolder) object);
    }

    /**
     * Both bind overloads use the same cast, so a holder of another type throws
     * ClassCastException.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        this.bindClickListener((ShowHideAccountBaseModel.ShowHideAccountHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.showHideAccountLayout;
    }

    public final class ShowHideAccountHolder extends EpoxyHolder {
    public Button btnShowHide;

        @Override
      protected void bindView(View v) {
         Intrinsics.checkNotNullParameter(v, StringLookup.get(2486));
         // ButtonBinding2 finds the button inside v. The null check after it throws if the
         // binding's button is null.
         EufemiaButton button = ButtonBinding2.bind(v).button;
         Intrinsics.checkNotNullExpressionValue(button, "bShowHideAccount");
         this.setBtnShowHide(button);
      }

        /**
         * Until bindView(View) has stored the button, the field is null and Intrinsics.throwUninitializedPropertyAccessException is called with
         * the field name.
         */
        public final Button getBtnShowHide() {
            Button button = this.btnShowHide;
            if (button != null) {
                return button;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnShowHide");
                return null;
            }
        }

        /**
         * Rejects null, so getBtnShowHide can only return the stored button or throw.
         */
        public final void setBtnShowHide(Button button) {
      Intrinsics.checkNotNullParameter(button, "<set-?>");
      this.btnShowHide = button;
   }
}
}
