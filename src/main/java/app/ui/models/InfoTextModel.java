/*
 * Epoxy list model that shows one line of text in the frame_image_text layout and passes item
 * clicks to an optional no-argument callback. The holder caches the root view and the text view
 * once in bindView. bind then pushes the current text and installs a click handler. unbind removes
 * that handler so a recycled view stops calling back into this model.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.LayoutIds;
import app.ui.binding.FrameImageTextBinding;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function0;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

/**
 * A model that shows an information text.
 * A click on the item invokes the click listener, if one is set.
 */
public abstract class InfoTextModel extends EpoxyModelWithHolder<InfoTextModel.InfoTextHolder> {

  /**
   * Starts as a text from the string table until setInfoText replaces it; a null set there is
   * passed to setText unchanged.
   */
  private String infoText = StringLookup.lookup(5455);

  /**
   * Null means clicks do nothing.
   */
  private Function0<?> clickListener;

  public final String getInfoText() {
    return this.infoText;
  }

  public final void setInfoText(String infoText) {
    this.infoText = infoText;
  }

  public final Function0<?> getClickListener() {
    return this.clickListener;
  }

  public final void setClickListener(Function0<?> listener) {
    this.clickListener = listener;
  }

  /**
   * Reads the listener when the click happens, not at bind time, so a listener set or cleared
   * after bind still takes effect.
   */
  private  static final void onInfoClicked( InfoTextModel model, View view) {
    Function0<?> listener = model.clickListener;
    if (listener != null) {
      listener.invoke();
    }
  }

  @Override
  protected int getDefaultLayout() {
      return LayoutIds.frame_image_text;
  }

  @Override
  public void bind(InfoTextHolder holder) {
    holder.getInfoText().setText(infoText);
    holder.getItemView().setOnClickListener((view) -> {
      onInfoClicked( this,view);
    });
  }


  @Override
  public void unbind(InfoTextHolder holder) {
    holder.getItemView().setOnClickListener( null );
    super.unbind( holder );
  }

  /**
   * The InfoTextHolder view holder.
   */
  public final class InfoTextHolder extends EpoxyHolder {


    /**
     * Epoxy runs this once when the holder is created; the getters below return null until it has
     * run.
     */
    @Override
    protected void bindView(View itemView) {

      FrameImageTextBinding binding = FrameImageTextBinding.bind(itemView);
      ConstraintLayout root = binding.getRoot();

      this.setItemView(root);
      EufemiaTextView text = binding.text;
      this.setInfoTextView(text);
    }

    public View itemView;

    public final View getItemView() {
      return this.itemView;
    }

    public final void setItemView(View view) {
      this.itemView = view;
    }

    public TextView infoTextView;

    public final TextView getInfoText() {
      return this.infoTextView;
    }

    public final void setInfoTextView(TextView textView) {
      this.infoTextView = textView;
    }
  }
}
