/*
 * Binds a note-to-self edit field row. It shows the stored note or clears the field, shows or
 * hides an error message taken from a string resource, and then either enables editing with a
 * length counter and a text watcher or disables the field and greys its text and icon. The holder
 * wraps the item view in EditFieldBinding3 and hands that binding's root to the base holder. The
 * watcher created in bindHolder is kept in noteTextWatcher so that unbind can remove it from the
 * same edit text.
 */
package app.paymentflow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import app.constants.IntConstants;
import app.constants2.AttributeIdsJ;
import app.constants2.IntConstantsI;
import app.ui.binding.EditFieldBinding3;
import app.util.EditTextUtils;

import theme2.ThemeUtils;

import strings.StringLookup;

public abstract class NoteToSelfPaymentFlowModelBase extends EditTextModel {

    private String noteToSelf;
    private Integer validationError;
    /**
     * Integer resource id resolved at bind time, not a character count; it defaults to
     * IntConstantsI.noteMaxLength.
     */
    private int counterMaxLength = IntConstantsI.noteMaxLength;
    /**
     * Set through the builder. getOnNoteChangeListener throws while it is null.
     */
    public Function1<? super String, Unit> onNoteChangeListener;
    /**
     * The watcher added by the most recent editable bind, kept so that unbind can detach it.
     */
    private TextWatcher noteTextWatcher;

    /**
     * Both Epoxy bind entry points cast the holder and go to bindHolder; any other holder type
     * throws ClassCastException.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((NoteToSelfPaymentFlowHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((NoteToSelfPaymentFlowHolder) holder);
    }

    /**
     * getBinding throws until bindView has stored a binding, so it can only be read once the view
     * has been attached.
     */
    public final class NoteToSelfPaymentFlowHolder extends EditTextModel.ViewHolder {
        public EditFieldBinding3 binding;

        public final EditFieldBinding3 getBinding() {
            EditFieldBinding3 binding = this.binding;
            if (binding != null) {
                return binding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        /**
         * Wraps the item view in its binding and passes the binding's root to the base holder as
         * the holder's view.
         */
        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.a(6202));
            EditFieldBinding3 bind = EditFieldBinding3.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setView(root);
        }

        public final void setBinding(EditFieldBinding3 editFieldBinding3) {
            Intrinsics.checkNotNullParameter(editFieldBinding3, "<set-?>");
            this.binding = editFieldBinding3;
        }
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.noteToSelfItem;
    }

    /**
     * Base bind runs first; after that, each branch below sets the note, error, editable and color
     * state of the view.
     */
    public void bindHolder(NoteToSelfPaymentFlowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.a(8077));
        super.bind(holder);
        final EditFieldBinding3 binding = holder.getBinding();
        String currentNote = this.noteToSelf;
        Unit unit = null;
        // A blank note is treated like no note at all.
        String note = !((currentNote == null || StringsKt.isBlank(currentNote)) ^ true) ? null : currentNote;
        // The field is cleared rather than left alone, so a reused view does not keep showing the
        // text of an earlier row.
        if (note == null) {
            Editable text = binding.editText.getText();
            if (text != null) {
                text.clear();
            }
        } else {
            EufemiaEditText editText = binding.editText;
            Intrinsics.checkNotNullExpressionValue(editText, "etSummaryNote");
            bindEditText(editText, note);
        }
        // unit only marks that the error branch ran. For example, a null validationError leaves
        // unit null, so the error view is set to GONE, while a non-null id is resolved with
        // getString and the view is shown.
        final Integer error = this.validationError;
        if (error != null) {
            int intValue = error.intValue();
            binding.binding3.text.setText(binding.getRoot().getContext().getString(intValue));
            binding.binding3.getRoot().setVisibility(View.VISIBLE);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            binding.binding3.getRoot().setVisibility(View.GONE);
        }
        if (this.hintEnabled) {
            binding.getRoot().setClickable(true);
            // This is where counterMaxLength is looked up as an integer resource.
            binding.inputLayout.setCounterMaxLength(binding.getRoot().getContext().getResources().getInteger(this.counterMaxLength));
            binding.editText.setEnabled(true);
            EufemiaEditText editText2 = binding.editText;
            Intrinsics.checkNotNullExpressionValue(editText2, "etSummaryNote");
            // The returned watcher is kept so unbind can detach it. Without that, a reused view
            // would keep sending text to this model's callback.
            this.noteTextWatcher = EditTextUtils.addTextWatcher(editText2, new OnNoteTextChangedListener(binding, this));
        } else {
            binding.getRoot().setClickable(false);
            binding.editText.setEnabled(false);
            TextView textView = binding.editText;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context textContext = holder.getView().getContext();
            Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
            textView.setTextColor(themeUtils.getDefaultColor2(textContext, IntConstants.disabledColor));
            ImageView imageView = binding.icon;
            Context iconContext = holder.getView().getContext();
            Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
            imageView.setImageTintList(themeUtils.getColorStateList2(iconContext, IntConstants.disabledColor));
        }
    }

    /**
     * Clears the root's click listener and removes the watcher saved at bind time from the edit
     * text it was added to.
     */
    public void unbind(NoteToSelfPaymentFlowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        holder.getBinding().getRoot().setOnClickListener(null);
        holder.getBinding().editText.removeTextChangedListener(this.noteTextWatcher);
    }

    public final String getNoteToSelf() {
        return this.noteToSelf;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    public final int getCounterMaxLength() {
        return this.counterMaxLength;
    }

    /**
     * Setters used by the builder methods. Each plain field write takes part in the equals and
     * hashCode comparison.
     */
    public final void setCounterMaxLength(int counterMaxLength) {
        this.counterMaxLength = counterMaxLength;
    }

    public final void setNoteToSelf(String noteToSelf) {
        this.noteToSelf = noteToSelf;
    }

    public final void setValidationError(Integer validationError) {
        this.validationError = validationError;
    }

    /**
     * Throws when no callback has been set, which the note watcher relies on for every text change
     * of an editable row.
     */
    public final Function1<? super String, Unit> getOnNoteChangeListener() {
        Function1<? super String, Unit> function1 = this.onNoteChangeListener;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onNoteChangeListener");
        return null;
    }
}
