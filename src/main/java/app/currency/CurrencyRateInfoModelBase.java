/*
 * An Epoxy list model that shows one currency rate info row: a rate info text, a value-per-rate
 * text, an options button, a learn-more button, an optional location header and an optional
 * address row. Epoxy first calls Holder.bindView to look up the views. Then bind copies the
 * model's fields into them and wires the buttons to static handlers that call the stored Function0
 * callbacks, and unbind clears those listeners. Whether an address is set decides both whether the
 * address row is visible and, through applyLocationLayout, how the value-per-rate text is placed.
 */
package app.currency;

import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.ViewExtensionsKt;

import app.constants2.AttributeIdsJ;
import app.constants2.DimenIds;
import app.constants2.SlotConstants;
import app.constants2.ViewIds;

import app.ui.binding.ListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

public abstract class CurrencyRateInfoModelBase extends EpoxyModelWithHolder<CurrencyRateInfoModelBase.Holder> {
    /**
     * Read on every bind by bindShowLocation. With the default true the location header is
     * VISIBLE; false makes it GONE, so it takes no space.
     */
    public boolean showLocation = true;

    /**
     * Both texts start from the same looked-up string, so bind never passes null to setText before
     * the setters have run.
     */
    public CurrencyRateInfoModelBase() {
        this.rateInfoText = StringLookup.get(5400);
        this.valuePerRateText = StringLookup.get(5400);
    }

    /**
     * Either callback may stay null. The click handlers check for null, so a tap then does
     * nothing.
     */
    private Function0 onOptionsClick;
    private Function0 onLearnMoreClick;

    /**
     * Kept as a CharSequence so that spans survive into the TextView; bind turns on
     * LinkMovementMethod so that clickable spans in it respond to taps.
     */
    private CharSequence rateInfoText;

    private String valuePerRateText;

    /**
     * Null means no address. bindLocationAddress then hides the address row and uses the
     * margin-only layout.
     */
    private String locationAddressText;

    @Override
    protected int getDefaultLayout() {
        // The layout Epoxy inflates for this model when no other layout is given.
        return AttributeIdsJ.currency_rate_info;
    }


    public final CharSequence getRateInfoText() {
        return this.rateInfoText;
    }

    public final void setRateInfoText(CharSequence charSequence) {
        // Throws on null, so rateInfoText stays non-null after the constructor.
        Intrinsics.checkNotNullParameter(charSequence, "<set-?>");
        this.rateInfoText = charSequence;
    }

    public final String getValuePerRateText() {
        return this.valuePerRateText;
    }

    public final void setValuePerRateText(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.valuePerRateText = string;
    }

    public final void setOnLearnMoreClick(Function0 clickListener) {
        this.onLearnMoreClick = clickListener;
    }

    public final Function0 getLearnMoreClick() {
        return onLearnMoreClick;
    }

    /**
     * Unlike the text setters this one accepts null, which hides the address row on the next bind.
     */
    public final void setLocationAddress(String address) {
        locationAddressText = address;
    }

    public final String getLocationAddressText() {
        return locationAddressText;
    }

    public final void setOnOptionsClick(Function0 clickListener) {
        this.onOptionsClick = clickListener;
    }

    public final Function0 getOnOptionsClick() {
        return onOptionsClick;
    }

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getCurrencyRateInfoView().setText(this.getRateInfoText());
        // Without a movement method, clickable spans in rateInfoText would render but not react to
        // taps.
        holder.getCurrencyRateInfoView().setMovementMethod(LinkMovementMethod.getInstance());
        holder.getValuePerRateView().setText(this.getValuePerRateText());
        holder.getOptionsButton().setOnClickListener((v)-> handleOptionsClick(this,v) );
        holder.getLearnMoreButton().setOnClickListener((v)-> handleLearnMoreClick(this,v));

        // The listener runs for every MotionEvent, including down and move, not only for a
        // finished tap. Each event hides the keyboard and calls performClick. The event counts as
        // consumed only when performClick reports that a click listener ran.
        holder.getItemView().setOnTouchListener((v,e) -> handleTouchClick(v,e));

        bindShowLocation(holder);

        bindLocationAddress(holder);
    }

    private void bindLocationAddress(Holder holder) {
        // The check goes through the getter, but the text is read from the field; both hold the
        // same value.
        if (this.getLocationAddressText() != null) {
            holder.getLocationAddressText().setText(this.locationAddressText);
            holder.getLocationAddressText().setContentDescription(holder.getItemView().getResources().getString(SlotConstants.location_address_description, holder.getLocationAddressContainer()));
            // The row is made VISIBLE before the constraint change, so the value-per-rate text is
            // tied to a row that takes up space.
            holder.getLocationAddressContainer().setVisibility(View.VISIBLE);
            applyLocationLayout(holder,true);
        }else{
            // GONE removes the row from layout entirely, so the value-per-rate text only needs its
            // top margin changed.
            holder.getLocationAddressContainer().setVisibility(View.GONE);
            applyLocationLayout(holder,false);
        }
    }

    private void bindShowLocation(Holder holder) {
        if (this.showLocation){
            holder.getShowLocationContainer().setVisibility(View.VISIBLE);
        }else{
            holder.getShowLocationContainer().setVisibility(View.GONE);
        }
    }

    // Places the rate text below the location row, or only sets its top margin when there is no location.
    private void applyLocationLayout(Holder holder,boolean showLocation) {
        // getDimension returns pixels already scaled by screen density, as a float; for example
        // 8dp at density 2.0 gives 16.0. The int casts below truncate, so 16.5 becomes 16.
        float marginWithLocation = holder.getValuePerRateView().getResources().getDimension(DimenIds.rate_margin_with_location);

        float marginWithoutLocation = holder.getValuePerRateView().getResources().getDimension(DimenIds.rate_margin_without_location);
        if (showLocation){

            // Cloning copies every constraint currently set on clContainer, so applyTo changes
            // only the one connection made here. The connection takes effect only for children of
            // clContainer that carry these ViewIds.
            ConstraintSet constraintSet =  new ConstraintSet();
            constraintSet.clone(holder.getClContainer());
            // The top of the value-per-rate view is tied to the bottom of the address row, offset
            // by marginWithLocation.
            constraintSet.connect(
                    ViewIds.tv_value_per_rate,
                    ConstraintSet.TOP,
                    ViewIds.cl_location,
                    ConstraintSet.BOTTOM,
                    (int)marginWithLocation);
            constraintSet.applyTo(holder.getClContainer());
        }else{
            // This branch leaves all constraints as they are and rewrites margins only.
            EufemiaTextView valuePerRateView = holder.getValuePerRateView();
            // Only the top margin changes, to marginWithoutLocation. The left, right and bottom
            // margins are kept when the params carry margins, and set to 0 otherwise.
            ViewExtensionsKt.setMargins2(valuePerRateView,
                    valuePerRateView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)valuePerRateView.getLayoutParams()).leftMargin : 0,
                    (int)marginWithoutLocation,
                    valuePerRateView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)valuePerRateView.getLayoutParams()).rightMargin : 0,
                    valuePerRateView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)valuePerRateView.getLayoutParams()).bottomMargin : 0);
        }

    }

    // Hides the keyboard and passes the touch on as a click.
    private static final boolean handleTouchClick(View view, MotionEvent event) {
        // Throws if the touch arrives with no view.
        Intrinsics.checkNotNull(view);
        ViewExtensionsKt.hideKeyboard(view);
        return view.performClick();
    }

    @Override
    public void unbind(Holder holder) {
        // Clearing the three listeners stops a recycled view from calling this model's callbacks.
        // Texts and visibility are left as they are, because the next bind overwrites all of them.
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getLearnMoreButton().setOnClickListener(null);
        holder.getOptionsButton().setOnClickListener(null);
        holder.getItemView().setOnTouchListener(null);
    }



    private static final void handleOptionsClick(CurrencyRateInfoModelBase model, View view) {
        // Reads the callback from the model passed in, not from a captured copy, so the value
        // current at click time is used.
        Function0 clickListener = model.onOptionsClick;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    private static final void handleLearnMoreClick(CurrencyRateInfoModelBase model, View view) {
        Function0 clickListener = model.onLearnMoreClick;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    /**
     * An inner class: each Holder belongs to a model instance. Every getter throws Kotlin's
     * UninitializedPropertyAccessException while its field is null, so any call to bind or
     * applyLocationLayout before bindView fails at once. The return null after each throw is never
     * reached.
     */
    public final class Holder extends EpoxyHolder {
        public View itemView;
        public EufemiaTextView valuePerRateView;
        public EufemiaTextView currencyRateInfoView;
        public ImageButton optionsButton;
        public EufemiaButton learnMoreButton;
        public EufemiaTextView locationAddressText;

        public ConstraintLayout clContainer;
        public ConstraintLayout locationAddressContainer;
        public ConstraintLayout showLocationContainer;

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final EufemiaTextView getValuePerRateView() {
            EufemiaTextView eufemiaTextView = this.valuePerRateView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("valuePerRateView");
            return null;
        }

        public final void setValuePerRateView(EufemiaTextView view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.valuePerRateView = view;
        }

        public final EufemiaTextView getCurrencyRateInfoView() {
            EufemiaTextView eufemiaTextView = this.currencyRateInfoView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyRateInfoView");
            return null;
        }

        public final void setCurrencyRateInfoView(EufemiaTextView view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.currencyRateInfoView = view;
        }

        public final ImageButton getOptionsButton() {
            ImageButton imageButton = this.optionsButton;
            if (imageButton != null) {
                return imageButton;
            }
            Intrinsics.throwUninitializedPropertyAccessException("optionsButton");
            return null;
        }

        public final void setOptionsButton(ImageButton button) {
            Intrinsics.checkNotNullParameter(button, "<set-?>");
            this.optionsButton = button;
        }

        public final EufemiaButton getLearnMoreButton() {
            EufemiaButton eufemiaButton = this.learnMoreButton;
            if (eufemiaButton != null) {
                return eufemiaButton;
            }
            Intrinsics.throwUninitializedPropertyAccessException("learnMoreButton");
            return null;
        }

        public final void setLearnMoreButton(EufemiaButton eufemiaButton) {
            Intrinsics.checkNotNullParameter(eufemiaButton, "<set-?>");
            this.learnMoreButton = eufemiaButton;
        }

        public final ConstraintLayout getClContainer() {
            ConstraintLayout layout = this.clContainer;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            return null;
        }

        public final void setClContainer(ConstraintLayout view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.clContainer = view;
        }

        public final  ConstraintLayout getLocationAddressContainer() {
            ConstraintLayout layout = this.locationAddressContainer;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("locationAddressContainer");
            return null;
        }

        public final void setLocationAddressContainer(ConstraintLayout view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.locationAddressContainer = view;
        }

        public final  ConstraintLayout getShowLocationContainer() {
            ConstraintLayout layout = this.showLocationContainer;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("showLocationContainer");
            return null;
        }

        public final void setShowLocationContainer(ConstraintLayout view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.showLocationContainer = view;
        }


        public final  EufemiaTextView getLocationAddressText() {
            EufemiaTextView eufemiaTextView = this.locationAddressText;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("locationAddressText");
            return null;
        }

        public final void setLocationAddressText(EufemiaTextView view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.locationAddressText = view;
        }

        @Override
        protected void bindView(View view) {
            // ListItemBinding.bind looks up the child views by id. The binding's names differ from
            // the Holder's: contentLayout becomes clContainer, headerLayout the show-location
            // container, footerLayout the address row, detailText the address text, titleText the
            // value-per-rate text, subtitleText the rate info text, button the learn-more button
            // and menuButton the options button. The strings passed to the checks below only label
            // the error if one is null.
            Intrinsics.checkNotNullParameter(view, StringLookup.get(4451));
            ListItemBinding listItemBinding = ListItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(listItemBinding,  "bind(...)");

            ConstraintLayout itemView = listItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(itemView, "getRoot(...)");
            setItemView(itemView);

            ConstraintLayout itemContainer = listItemBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(itemContainer,  "clContainer");
            setClContainer(itemContainer);

            ConstraintLayout itemShowLocation = listItemBinding.headerLayout;
            Intrinsics.checkNotNullExpressionValue(itemShowLocation,  "clShowLocation");
            setShowLocationContainer(itemShowLocation);

            EufemiaButton learnMoreButton = listItemBinding.button;
            Intrinsics.checkNotNullExpressionValue(learnMoreButton, "btnLearnMore");
            setLearnMoreButton(learnMoreButton);

            ConstraintLayout addressContainer = listItemBinding.footerLayout;
            Intrinsics.checkNotNullExpressionValue(addressContainer,  "clLocation");
            setLocationAddressContainer(addressContainer);

            EufemiaTextView locationAddressText = listItemBinding.detailText;
            Intrinsics.checkNotNullExpressionValue(locationAddressText,  "tvLocation");
            setLocationAddressText(locationAddressText);

            EufemiaTextView valuePerRateView = listItemBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(valuePerRateView, "tvValuePerRate");
            setValuePerRateView(valuePerRateView);

            EufemiaTextView currencyRateInfoView = listItemBinding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(currencyRateInfoView, "tvCurrencyRateInfo");
            setCurrencyRateInfoView(currencyRateInfoView);

            ImageButton imageButton = listItemBinding.menuButton;
            Intrinsics.checkNotNullExpressionValue(imageButton, "ibOptions");
            setOptionsButton(imageButton);
        }
    }
}
