/*
 * Builds an Epoxy list row through fluent setters that write into fields of ListItemModel and
 * return this for chaining. Content setters call onMutation before writing. addTo records the
 * state the model had when it was added, and the pre-bind and post-bind hooks check that state
 * again, so a change after adding is reported with a message. equals and hashCode compare text,
 * flag and icon fields by value, but compare listeners and click handlers only by whether they are
 * set. Visibility and unbind events are also passed to optional model listeners. A second set of
 * builder-interface names forwards to the same setters.
 */
package app.epoxy.text;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import no.mivarex.minbank.core.epoxy.data.spending.SimpleTextAlignment;

import strings.StringLookup;

public class TextRowModel extends ListItemModel
		implements
		GeneratedModel<ListItemModel.ListItemHolder>, SpendingRowModelBuilder {

	/**
	 * Optional hook called after unbind. equals and hashCode look only at whether it is set.
	 */
	private OnModelUnboundListener<TextRowModel, ListItemModel.ListItemHolder> onModelUnboundListener;

	/**
	 * Optional hook for visibility-state events, passed the model, the holder and the state code.
	 */
	private OnModelVisibilityStateChangedListener<TextRowModel, ListItemModel.ListItemHolder> onModelVisibilityStateChangedListener;

	/**
	 * Optional hook for visibility-size events. It receives the holder before the percentages,
	 * unlike the base method's parameter order.
	 */
	private OnModelVisibilityChangedListener<TextRowModel, ListItemModel.ListItemHolder> onModelVisibilityChangedListener;

	/**
	 * Reports the change to Epoxy before the field is written. Other content setters here follow
	 * the same onMutation-then-set order.
	 */
	@Override
	public TextRowModel iconCentred( boolean iconCentred ) {
		onMutation();
		super.setIconCentred( iconCentred );
		return this;
	}

	/**
	 * The id overloads do not call onMutation here. They override only to return this type for
	 * chaining and leave id handling to the Epoxy base.
	 */
	@Override
	public TextRowModel id( long id ) {
		super.id( id );
		return this;
	}

	@Override
	public TextRowModel id( CharSequence key ) {
		super.id( key );
		return this;
	}

	@Override
	public TextRowModel id( CharSequence key, CharSequence... otherKeys ) {
		super.id( key, otherKeys );
		return this;
	}

	@Override
	public TextRowModel onClickListener( View.OnClickListener listener ) {
		onMutation();
		super.setOnClickListener( listener );
		return this;
	}

	/**
	 * The model listener, when set, is told first and the base class handles the event afterwards.
	 * When the listener is null, only the base class runs.
	 */
	@Override
	public void onVisibilityChanged( float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ListItemModel.ListItemHolder object ) {
		OnModelVisibilityChangedListener<TextRowModel, ListItemModel.ListItemHolder> listener = onModelVisibilityChangedListener;
		if( listener != null ) {
			listener.onVisibilityChanged( this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth );
		}
		super.onVisibilityChanged( percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object );
	}

	/**
	 * Same order as the visibility-size callback: the listener first if present, then the base
	 * class.
	 */
	@Override
	public void onVisibilityStateChanged( int visibilityState, ListItemModel.ListItemHolder object ) {
		OnModelVisibilityStateChangedListener<TextRowModel, ListItemModel.ListItemHolder> listener = onModelVisibilityStateChangedListener;
		if( listener != null ) {
			listener.onVisibilityStateChanged( this, object, visibilityState );
		}
		super.onVisibilityStateChanged( visibilityState, object );
	}

	@Override
	public TextRowModel rightSideTextBody( String text ) {
		onMutation();
		super.setRightSideTextBody( text );
		return this;
	}

	@Override
	public TextRowModel rightSideTextSubhead( String text ) {
		onMutation();
		super.setRightSideTextSubhead( text );
		return this;
	}

	/**
	 * The base add runs first. Debug validation is then registered, so the state recorded at add
	 * time is what the later bind checks compare against.
	 */
	@Override
	public void addTo( EpoxyController controller ) {
		super.addTo( controller );
		addWithDebugValidation( controller );
	}

	@Override
	public TextRowModel subTitleShouldEmphasize( boolean emphasize ) {
		onMutation();
		super.setSubTitleShouldEmphasize( emphasize );
		return this;
	}

	@Override
	public TextRowModel subtitleText( String text ) {
		onMutation();
		super.setSubtitleText( text );
		return this;
	}

	@Override
	public TextRowModel textAlignment( SimpleTextAlignment alignment ) {
		onMutation();
		super.setTextAlignment( alignment );
		return this;
	}

	@Override
	public TextRowModel textRightCentred( boolean centred ) {
		onMutation();
		super.setTextRightCentred( centred );
		return this;
	}

	@Override
	public TextRowModel textRightClickListener( Function0 listener ) {
		onMutation();
		super.setTextRightClickListener( listener );
		return this;
	}

	@Override
	public TextRowModel textRightShouldEmphasize( boolean emphasize ) {
		onMutation();
		super.setTextRightShouldEmphasize( emphasize );
		return this;
	}

	@Override
	public TextRowModel title( CharSequence title ) {
		onMutation();
		super.setTitle( title );
		return this;
	}

	@Override
	public TextRowModel titleShouldEmphasize( boolean emphasize ) {
		onMutation();
		super.setTitleShouldEmphasize( emphasize );
		return this;
	}

	/**
	 * Two models are equal only if the base class agrees and every row field matches. A listener
	 * swapped for a different non-null one leaves the models equal, so Epoxy sees no change for
	 * that swap.
	 */
	@Override
	public boolean equals( Object o ) {
		if( o == this ) {
			return true;
		}
		if( !( o instanceof TextRowModel ) ) {
			return false;
		}
		if( !super.equals( o ) ) {
			return false;
		}
		TextRowModel that = ( TextRowModel ) o;
		// listeners are compared by presence only
		if( ( onModelUnboundListener == null ) != ( that.onModelUnboundListener == null ) ) {
			return false;
		}
		if( ( onModelVisibilityStateChangedListener == null ) != ( that.onModelVisibilityStateChangedListener == null ) ) {
			return false;
		}
		if( ( onModelVisibilityChangedListener == null ) != ( that.onModelVisibilityChangedListener == null ) ) {
			return false;
		}
		// Each nullable field counts as equal when both sides are null; otherwise this side's
		// equals decides.
		if( getTitle() != null ? !getTitle().equals( that.getTitle() ) : that.getTitle() != null ) {
			return false;
		}
		if( getRightSideTextSubhead() != null ? !getRightSideTextSubhead().equals( that.getRightSideTextSubhead() ) : that.getRightSideTextSubhead() != null ) {
			return false;
		}
		if( getRightSideTextBody() != null ? !getRightSideTextBody().equals( that.getRightSideTextBody() ) : that.getRightSideTextBody() != null ) {
			return false;
		}
		if( getSubtitleText() != null ? !getSubtitleText().equals( that.getSubtitleText() ) : that.getSubtitleText() != null ) {
			return false;
		}
		if( getIcon() != null ? !getIcon().equals( that.getIcon() ) : that.getIcon() != null ) {
			return false;
		}
		// Boolean flags are compared directly; they cannot be null.
		if( getTitleShouldEmphasize() != that.getTitleShouldEmphasize() ) {
			return false;
		}
		if( getSubTitleShouldEmphasize() != that.getSubTitleShouldEmphasize() ) {
			return false;
		}
		if( getTextRightShouldEmphasize() != that.getTextRightShouldEmphasize() ) {
			return false;
		}
		if( getIconCentred() != that.getIconCentred() ) {
			return false;
		}
		if( getTextRightCentred() != that.getTextRightCentred() ) {
			return false;
		}
		// Click handlers follow the same presence-only rule as the model listeners.
		if( ( getTextRightClickListener() == null ) != ( that.getTextRightClickListener() == null ) ) {
			return false;
		}
		if( getTextAlignment() != null ? !getTextAlignment().equals( that.getTextAlignment() ) : that.getTextAlignment() != null ) {
			return false;
		}
		if( ( getOnClickListener() == null ) != ( that.getOnClickListener() == null ) ) {
			return false;
		}
		if( getAccessibilityText() != null ? !getAccessibilityText().equals( that.getAccessibilityText() ) : that.getAccessibilityText() != null ) {
			return false;
		}
		if( getAccessibilityActionText() != null ? !getAccessibilityActionText().equals( that.getAccessibilityActionText() ) : that.getAccessibilityActionText() != null ) {
			return false;
		}
		if( getButtonTextRightAccessibilityText() != null ? !getButtonTextRightAccessibilityText().equals( that.getButtonTextRightAccessibilityText() ) : that.getButtonTextRightAccessibilityText() != null ) {
			return false;
		}
		if( getButtonTextRightAccessibilityActionText() != null ? !getButtonTextRightAccessibilityActionText().equals( that.getButtonTextRightAccessibilityActionText() ) : that.getButtonTextRightAccessibilityActionText() != null ) {
			return false;
		}
		return true;
	}

	/**
	 * Folds the base hash and then each field, in the same order equals checks them, using result
	 * = 31 * result + term. Models that equals treats as the same therefore hash alike. Example:
	 * with the base returning 1, the fixed zero term gives 31 and an unset unbound listener then
	 * gives 961.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + 0;
		// Presence terms: 1 when the listener is set, 0 when it is null, matching the
		// presence-only rule in equals.
		result = 31 * result + ( onModelUnboundListener != null ? 1 : 0 );
		result = 31 * result + ( onModelVisibilityStateChangedListener != null ? 1 : 0 );
		result = 31 * result + ( onModelVisibilityChangedListener != null ? 1 : 0 );
		result = 31 * result + ( getTitle() != null ? getTitle().hashCode() : 0 );
		result = 31 * result + ( getRightSideTextSubhead() != null ? getRightSideTextSubhead().hashCode() : 0 );
		result = 31 * result + ( getRightSideTextBody() != null ? getRightSideTextBody().hashCode() : 0 );
		result = 31 * result + ( getSubtitleText() != null ? getSubtitleText().hashCode() : 0 );
		result = 31 * result + ( getIcon() != null ? getIcon().hashCode() : 0 );
		result = 31 * result + ( getTitleShouldEmphasize() ? 1 : 0 );
		result = 31 * result + ( getSubTitleShouldEmphasize() ? 1 : 0 );
		result = 31 * result + ( getTextRightShouldEmphasize() ? 1 : 0 );
		result = 31 * result + ( getIconCentred() ? 1 : 0 );
		result = 31 * result + ( getTextRightCentred() ? 1 : 0 );
		result = 31 * result + ( getTextRightClickListener() != null ? 1 : 0 );
		result = 31 * result + ( getTextAlignment() != null ? getTextAlignment().hashCode() : 0 );
		result = 31 * result + ( getOnClickListener() == null ? 0 : 1 );
		result = 31 * result + ( getAccessibilityText() != null ? getAccessibilityText().hashCode() : 0 );
		result = 31 * result + ( getAccessibilityActionText() != null ? getAccessibilityActionText().hashCode() : 0 );
		result = 31 * result + ( getButtonTextRightAccessibilityText() != null ? getButtonTextRightAccessibilityText().hashCode() : 0 );
		result = 31 * result + ( getButtonTextRightAccessibilityActionText() != null ? getButtonTextRightAccessibilityActionText().hashCode() : 0 );
		return result;
	}

	/**
	 * The base unbind runs before the listener is told. This is the reverse of the visibility
	 * callbacks, which notify the listener first.
	 */
	@Override
	public void unbind( ListItemModel.ListItemHolder object ) {
		super.unbind( object );
		OnModelUnboundListener<TextRowModel, ListItemModel.ListItemHolder> listener = onModelUnboundListener;
		if( listener != null ) {
			listener.onModelUnbound( this, object );
		}
	}

	@Override
	public TextRowModel accessibilityActionText( String text ) {
		onMutation();
		super.setAccessibilityActionText( text );
		return this;
	}

	@Override
	public TextRowModel accessibilityText( String text ) {
		onMutation();
		super.setAccessibilityText( text );
		return this;
	}

	/**
	 * Starts with a looked-up prefix, lists the row fields without the listeners, then appends the
	 * base class's own description.
	 */
	@Override
	public String toString() {
		return StringLookup.get( 12306 ) + getTitle() + ", rightSideTextSubhead=" + getRightSideTextSubhead() + ", rightSideTextBody=" + getRightSideTextBody()
				+ ", subtitleText=" + getSubtitleText() + ", icon=" + getIcon() + ", titleShouldEmphasize=" + getTitleShouldEmphasize()
				+ ", subTitleShouldEmphasize=" + getSubTitleShouldEmphasize() + ", textRightShouldEmphasize=" + getTextRightShouldEmphasize() + ", iconCentred=" + getIconCentred()
				+ ", textRightCentred=" + getTextRightCentred() + ", textAlignment=" + getTextAlignment() + ", onClickListener=" + getOnClickListener()
				+ ", accessibilityText=" + getAccessibilityText() + ", accessibilityActionText=" + getAccessibilityActionText()
				+ ", buttonTextRightAccessibilityText=" + getButtonTextRightAccessibilityText() + ", buttonTextRightAccessibilityActionText=" + getButtonTextRightAccessibilityActionText()
				+ "}" + super.toString();
	}

	@Override
	public TextRowModel buttonTextRightAccessibilityActionText( String text ) {
		onMutation();
		super.setButtonTextRightAccessibilityActionText( text );
		return this;
	}

	@Override
	public TextRowModel buttonTextRightAccessibilityText( String text ) {
		onMutation();
		super.setButtonTextRightAccessibilityText( text );
		return this;
	}

	/**
	 * Returns a new empty holder on each call; the parent view is not consulted.
	 */
	@Override
	protected ListItemModel.ListItemHolder createNewHolder( ViewParent parent ) {
		return new ListItemModel.ListItemHolder();
	}

	/**
	 * Checks the model against the state recorded by addTo and reports a change made while
	 * binding, using this message.
	 */
	@Override
	public void handlePostBind( ListItemModel.ListItemHolder object, int position ) {
		validateStateHasNotChangedSinceAdded( "The model was changed during the bind call.", position );
	}

	/**
	 * Runs the same check before binding, catching changes made between addTo and bind.
	 */
	@Override
	public void handlePreBind( EpoxyViewHolder holder, ListItemModel.ListItemHolder object, int position ) {
		validateStateHasNotChangedSinceAdded( "The model was changed between being added to the controller and being bound.", position );
	}

	@Override
	public TextRowModel icon( Integer icon ) {
		onMutation();
		super.setIcon( icon );
		return this;
	}

	// The builder interface names the same setters differently; each one below hands on to its setter above.

	@Override
	public TextRowModel alignment( SimpleTextAlignment value ) {
		// Shares the text alignment field, so whichever of this and textAlignment is called last
		// wins.
		return textAlignment( value );
	}

	@Override
	public TextRowModel amount( String value ) {
		// Writes buttonTextRightAccessibilityActionText. A later call to that setter overwrites
		// the value, and the reverse also holds.
		return buttonTextRightAccessibilityActionText( value );
	}

	@Override
	public TextRowModel bold( boolean value ) {
		// Stores into the iconCentred flag, which equals and hashCode compare.
		return iconCentred( value );
	}

	@Override
	public TextRowModel checked( boolean value ) {
		// Stores into the textRightShouldEmphasize flag.
		return textRightShouldEmphasize( value );
	}

	@Override
	public TextRowModel clickListener( View.OnClickListener value ) {
		return onClickListener( value );
	}

	@Override
	public TextRowModel currency( String value ) {
		// Stores into subtitleText, not rightSideTextSubhead.
		return subtitleText( value );
	}

	@Override
	public TextRowModel data( Function0 value ) {
		// The function becomes the right-side text click listener, which equals compares only by
		// presence.
		return textRightClickListener( value );
	}

	@Override
	public TextRowModel description( String value ) {
		return buttonTextRightAccessibilityText( value );
	}

	@Override
	public TextRowModel enabled( boolean value ) {
		return subTitleShouldEmphasize( value );
	}

	@Override
	public TextRowModel hint( CharSequence value ) {
		// Stores the value as the row title.
		return title( value );
	}

	@Override
	public TextRowModel iconRes( Integer value ) {
		return icon( value );
	}

	@Override
	public TextRowModel italic( boolean value ) {
		// Stores into the textRightCentred flag.
		return textRightCentred( value );
	}

	@Override
	public TextRowModel label( String value ) {
		return accessibilityActionText( value );
	}

	@Override
	public TextRowModel subtitle( String value ) {
		// Stores into rightSideTextSubhead, not subtitleText.
		return rightSideTextSubhead( value );
	}

	@Override
	public TextRowModel tag( String value ) {
		return accessibilityText( value );
	}

	@Override
	public TextRowModel valueText( String value ) {
		return rightSideTextBody( value );
	}

	@Override
	public TextRowModel visible( boolean value ) {
		// Stores into the titleShouldEmphasize flag; it does not set view visibility.
		return titleShouldEmphasize( value );
	}

	@Override
	public TextRowModel textAndSub( CharSequence key, CharSequence... otherKeys ) {
		// Sets the model id from the keys and stores no text, so the same keys give the same id as
		// calling id directly.
		return id( key, otherKeys );
	}
}
