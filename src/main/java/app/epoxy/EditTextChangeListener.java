/*
 * Text-change callback that EditTextBaseModel.bindHolder installs on its EufemiaEditText, holding
 * the field, the holder and the model. On each change it works out the value to report, clears the
 * holder's warning text and passes the value with the programmatic-change flag to the model's
 * onValueChanged. When onValueChanged is null, the warning is still cleared.
 */
package app.epoxy;

import kotlin.Unit;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import strings.StringLookup;

final class EditTextChangeListener extends Lambda implements Function2 {
   final EufemiaEditText editText;
   final EditTextBaseModel.EditTextHolder holder;
   final EditTextBaseModel model;

   EditTextChangeListener(EufemiaEditText editText, EditTextBaseModel.EditTextHolder holder, EditTextBaseModel model) {
      super(2);
      this.editText = editText;
      this.holder = holder;
      this.model = model;
   }

   @Override
   public Object invoke(Object text, Object isProgrammaticChange) {
      // The flag is unboxed here, so a null flag from the field throws before any work is done.
      this.onTextChanged((String) text, (Boolean) isProgrammaticChange);
      return Unit.INSTANCE;
   }

   public final void onTextChanged(String text, boolean isProgrammaticChange) {
      Intrinsics.checkNotNullParameter(text, StringLookup.get(12969));
      // For these input types the sanitized amount is reported instead of the raw text
      switch (this.editText.getInputType()) {
         case 2:
            text = this.editText.getNonlocalizedSanitizedCurrencyAmount();
            break;
         case 5:
            text = this.editText.getNonlocalizedSanitizedCurrencyAmount();
            break;
         default:
            break;
      }

      // Clearing happens on every change and before the callback, so a callback that sets a new
      // warning is not overwritten by this line.
      this.holder.getWarningView().setText("");
      Function2 onValueChanged = this.model.getOnValueChanged();
      if (onValueChanged != null) {
         // isProgrammaticChange is passed through unchanged. For input types 2 and 5 the text is the
         // sanitized amount.
         onValueChanged.invoke(text, isProgrammaticChange);
      }
   }
}
