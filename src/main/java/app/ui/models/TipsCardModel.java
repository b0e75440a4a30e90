/*
 * Generated-model subclass of TipsModel that adds chainable setters, Epoxy's bind-time state
 * checks, listener dispatch and equality. Each setter calls onMutation and then stores its value
 * through a parent setter of another name, for example setChecked through setClosable and
 * setActionHint through setTip. handlePreBind and handlePostBind both end in
 * validateStateHasNotChangedSinceAdded. Visibility events reach the optional listener before the
 * parent, and the untyped unbind casts its argument and calls the typed unbind. equals and
 * hashCode compare the tip and the closable flag by value, and the two function listeners and
 * three Epoxy listeners only by presence.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import app.card.epoxy.TipsData;

import strings.StringLookup;

public class TipsCardModel extends TipsModel
		implements com.airbnb.epoxy.GeneratedModel,
		ChipBuilder
	{
	/**
	 * In equals and hashCode it matters only as present or absent.
	 */
	private com.airbnb.epoxy.OnModelUnboundListener boundListener;
	private com.airbnb.epoxy.OnModelVisibilityStateChangedListener
		visibilityStateChangedListener;
	private com.airbnb.epoxy.OnModelVisibilityChangedListener
		visibilityChangedListener;

	@Override
	public void addTo( final EpoxyController diffHelper )
		{
			super.addTo( diffHelper );
			// addWithDebugValidation follows the parent's addTo, on the same controller.
			addWithDebugValidation( diffHelper );
		}

	/**
	 * unbind routes here, so this is the only path in this class that invokes boundListener. That call
	 * runs after super.unbindHolder, and only when a listener is set.
	 */
	@Override
	public void unbind(
		final TipsModel.TipsHolder holder )
		{
			super.unbind( holder );
			if ( boundListener != null )
				{ boundListener.onModelUnbound( this, holder ); }
		}

	@Override
	public TipsCardModel setChecked(
		final boolean canHide )
		{
			// onMutation runs before the stored value changes, so Epoxy's debug validation can
			// catch an edit made after the model was added.
			onMutation();
			super.setClosable( canHide );
			return this;
		}

	@Override
	protected TipsModel.TipsHolder
	createNewHolder( final ViewParent parent )
		{ return new TipsModel.TipsHolder(); }

	/**
	 * The holder argument is not read. Only the looked-up string and position reach validateStateHasNotChangedSinceAdded.
	 */
	public void bindHolder(
		final app.ui.models.TipsModel.TipsHolder holder,
		final int position )
		{ validateStateHasNotChangedSinceAdded( StringLookup.get( 4107 ), position ); }

	public void throwIfModelChanged(
		final com.airbnb.epoxy.EpoxyViewHolder holder,
		final TipsHolder previouslyBoundModel,
		final int position )
		{ validateStateHasNotChangedSinceAdded( "The model was changed between being added to the controller and being bound." ,
					position );
		}

	@Override
	public TipsCardModel id( long id )
		{
			// The id overloads skip onMutation and only forward to the parent.
			super.id( id );
			return this;
		}

	@Override
	public TipsCardModel id( CharSequence key )
		{
			super.id( key );
			return this;
		}

	@Override
	public TipsCardModel setOnClick(
		final kotlin.jvm.functions.Function3 tipListener )
		{
			// The three-argument function is stored via setListener, and equals compares it only
			// by presence.
			onMutation();
			super.setListener( tipListener );
			return this;
		}

	@Override
	public TipsCardModel setOnCheckedChange(
		final kotlin.jvm.functions.Function1 onCloseClickListener )
		{
			// The one-argument function is stored via setActionListener and is also compared by
			// presence only.
			onMutation();
			super.setActionListener( onCloseClickListener );
			return this;
		}

	/**
	 * The optional listener sees the event before super.onVisibilityChanged handles it.
	 */
	public void handleVisibilityChanged(
		final float v,
		final float v1,
		final int i,
		final int i1,
		final TipsModel.TipsHolder
			holder )
		{
			if ( visibilityChangedListener != null )
				{
					visibilityChangedListener.onVisibilityChanged( this, holder , v , v1 , i , i1 );
				}
			super.onVisibilityChanged( v, v1, i, i1, holder );
		}

	public void handleVisibilityStateChanged(
		final int visibilityState,
		final TipsModel.TipsHolder
			holder )
		{
			if ( visibilityStateChangedListener != null )
				{
					visibilityStateChangedListener.onVisibilityStateChanged( this, holder ,
													visibilityState );
				}
			super.onVisibilityStateChanged( visibilityState, holder );
		}

	@Override
	public TipsCardModel setActionHint(
		final TipsData tipData )
		{
			onMutation();
			super.setTip( tipData );
			return this;
		}

	@Override
	public void handlePostBind( final Object _dataBindingModel,
									   final int position )
		{ bindHolder( ( app.ui.models.TipsModel.TipsHolder ) _dataBindingModel, position ); }

	@Override
	public boolean equals( final Object _other )
		{
			// Identity, type and parent equality come first, then listener presence, then the tip
			// by value, the closable flag, and the two functions by presence.
			if ( _other == this )
				{ return true; }
			if ( !( _other instanceof TipsCardModel ) )
				{ return false; }
			if ( !super.equals( _other ) )
				{ return false; }
			TipsCardModel that = ( TipsCardModel ) _other;
			if ( ( boundListener == null ) !=
						( that.boundListener == null ) )
				{ return false; }
			if ( ( visibilityStateChangedListener == null ) !=
						( that.visibilityStateChangedListener == null ) )
				{ return false; }
			if ( ( visibilityChangedListener == null ) !=
						( that.visibilityChangedListener == null ) )
				{ return false; }
			// Null-safe: two null tips are equal, while a null tip and a non-null tip are not.
			if ( getTip() != null ?
							!getTip().equals( that.getTip() ) : that.getTip() != null )
					{ return false; }
			if ( isClosable() != that.isClosable() )
				{ return false; }
			if ( ( getListener() == null ) !=
						( that.getListener() == null ) )
				{ return false; }
			// Two models holding different non-null action listeners compare equal here, because
			// only nullness is tested.
			return ( getActionListener() == null ) ==
						( that.getActionListener() == null );
		}

	@Override
	public int hashCode()
		{
			// Matches equals. With no listeners, a null tip and closable false, all eight steps
			// add 0, so the result is super.hashCode() times 31 to the eighth power, wrapped to
			// int.
			int _result = super.hashCode();
			_result = 31
															* _result + 0;
			_result = 31
															* _result + ( boundListener != null ? 1 :
																								0 );
			_result = 31
															* _result + ( visibilityStateChangedListener != null
																								? 1 : 0 );
			_result = 31
															* _result + ( visibilityChangedListener != null
																								? 1 : 0 );
			_result = 31
															* _result + ( getTip() != null ?
																								getTip().hashCode() : 0 );
			_result = 31
															* _result + ( isClosable() ? 1 : 0 );
			_result = 31
															* _result + ( getListener() != null ? 1 : 0 );
			_result = 31 * _result +
																( getActionListener() != null ? 1 : 0 );
			return _result;
		}

	/**
	 * onVisibilityChanged, onVisibilityStateChanged, unbind and handlePreBind receive untyped holders and cast them, so a holder of another type fails
	 * with ClassCastException.
	 */
	@Override
	public void onVisibilityChanged(
		final float v,
		final float v1,
		final int i,
		final int i1,
		final Object previouslyBoundModel )
		{
			handleVisibilityChanged( v, v1, i, i1, ( TipsModel.TipsHolder )
								previouslyBoundModel );
		}

	@Override
	public void onVisibilityStateChanged(
		final int visibilityState,
		final Object previouslyBoundModel )
		{
			handleVisibilityStateChanged( visibilityState,
																	 ( TipsModel.TipsHolder ) previouslyBoundModel );
		}

	@Override
	public void unbind( final Object holder )
		{
			// The cast picks the unbind(TipsHolder) overload; without it the call would resolve to
			// this method and recurse.
			unbind( ( app.ui.models.TipsModel.TipsHolder ) holder );
		}

	@Override
	public void handlePreBind( final com.airbnb.epoxy.EpoxyViewHolder holder,
														final Object previouslyBoundModel,
														final int position )
		{
			throwIfModelChanged( holder, ( TipsHolder )
								previouslyBoundModel, position );
		}

	@Override
	public String toString()
		{
			// Prints the tip and the closable flag, leaves out the listeners, and appends the
			// parent's toString.
			return "TipsCardModel_{" +
											"tipData=" + getTip() +
											", canHide=" + isClosable() +
											"}" +
											super.toString();
		}

	/**
	 * Goes through handleVisibilityChanged so the listener runs first. That handler calls
	 * super.onVisibilityChanged, which avoids re-entering this override.
	 */
	@Override
	public void onVisibilityChanged(
		final float percentVisibleHeight,
		final float percentVisibleWidth,
		final int totalVisibleHeight,
		final int totalVisibleWidth,
		final com.airbnb.epoxy.EpoxyHolder holder )
		{
			handleVisibilityChanged( percentVisibleHeight, percentVisibleWidth,
														totalVisibleHeight, totalVisibleWidth, ( TipsHolder )
														holder );
		}

	@Override
	public void onVisibilityStateChanged( final int visibilityState,
														final com.airbnb.epoxy.EpoxyHolder holder )
		{
			// Takes the same handler as the untyped overload, after a cast to TipsHolder.
			handleVisibilityStateChanged( visibilityState, ( TipsHolder ) holder );
		}
	}
