/*
 * Epoxy model that shows a warning text and an optional action button from a ButtonSectionBinding.
 * The holder's bindView must run first: it builds the binding from the item view, and both holder
 * getters throw through throwUninitializedPropertyAccessException until then. bindViews sets the
 * warning text and lets RevealAnimations.toVisibility choose the button's visibility from
 * actionText. When actionText is non-null, bindViews also sets the button label and a click
 * listener that calls actionCallback. unbindViews removes that listener.
 */
package app.ui.models;

import android.view.View;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ButtonSectionBinding;

import strings.StringLookup;

public abstract class AlertActionModel extends com.airbnb.epoxy.EpoxyModelWithHolder
	{
	/**
	 * binding stays null until bindView(View) runs, and both getters read it.
	 */
	public final class AlertActionHolder extends com.airbnb.epoxy.EpoxyHolder
		{
		private ButtonSectionBinding binding;

		@Override
		protected void bindView( View itemView )
			{
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter( itemView, StringLookup
					.get( 2281 ) );
				ButtonSectionBinding _binding = ButtonSectionBinding.bind( itemView );
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _binding, "bind(...)" );
				binding = _binding;
			}

		public final EufemiaButton getActionButton()
			{
				ButtonSectionBinding _binding;
				_binding = binding;
				if ( _binding == null )
					{ kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "binding" ); }
				EufemiaButton _tmp = _binding.button;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp, "alertActionButton"  );
				return _tmp;
			}

		public final EufemiaTextView getWarningTextView()
			{
				ButtonSectionBinding _binding;
				_binding = binding;
				if ( _binding == null )
					{ kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "binding" ); }
				EufemiaTextView _tmp = _binding.section.text;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp, "tvWarningText"  );
				return _tmp;
			}
		}

  /**
   * Starts as the looked-up string for key 4055 and stays non-null, because setWarningText rejects
   * null through checkNotNullParameter.
   */
  private String warningText = StringLookup.get( 4055 );
	/**
	 * May stay null; a click then does nothing, because onActionClicked checks for null before
	 * invoking it.
	 */
	private kotlin.jvm.functions.Function0 actionCallback;
	private String actionText;

	/**
	 * Reads actionCallback when the click happens, not when the listener is attached, so a
	 * callback assigned after binding is used on the next click.
	 */
	private static final void onActionClicked( final AlertActionModel this$0,
							final View it ) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter( this$0, "this$0" );
		kotlin.jvm.functions.Function0 _tmp = this$0.actionCallback;
		if ( _tmp != null )
			{ _tmp.invoke(); }
		}

	public void bindViews( final AlertActionHolder
																				holder ) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter( holder, "holder" );
		holder.getWarningTextView().setText( warningText );
		// Visibility is set before the null check, so it is updated on every bind even when no
		// text or listener is applied.
		holder.getActionButton().setVisibility( RevealAnimations.INSTANCE.toVisibility(
																							actionText ) );
		String _tmp = actionText;
		// With actionText null, the button's text and listener are left as they were on this view;
		// only the visibility call above touches it.
		if ( _tmp != null )
			{ EufemiaButton _this =
					holder.getActionButton();
				_this.setText( _tmp );
				final AlertActionModel model = this;
				_this.setOnClickListener( ( v ) -> { AlertActionModel.onActionClicked( model, v ); } );
			}
		}

	public final String getWarningText()
		{ return warningText; }

	public final kotlin.jvm.functions.Function0 getActionCallback()
		{ return actionCallback; }

	public final String getActionText()
		{ return actionText; }

	public final void setWarningText( final String value )
		{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
			warningText = value;
		}

	public final void setActionCallback( final kotlin.jvm.functions.Function0 value )
		{ actionCallback = value; }

	public final void setActionText( final String value )
		{ actionText = value; }

	public void unbindViews( final AlertActionHolder holder )
		{
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter( holder, "holder" );
			// Removing the listener keeps a recycled button from calling back into this model
			// after it is unbound.
			holder.getActionButton().setOnClickListener( null );
		}

  /**
   * Both bind overloads bind through bindViews.
   */
  @Override
	public void bind( final Object holder )
		{ bindViews( ( AlertActionHolder ) holder ); }

	/**
	 * The layout comes from AttributeIdsJ.itemAlertAction. It has to hold the views that
	 * ButtonSectionBinding.bind looks up, or the holder's bindView fails.
	 */
	@Override
	protected  int
	getDefaultLayout()
		{ return AttributeIdsJ.itemAlertAction; }

  @Override
	public void bind( final com.airbnb.epoxy.EpoxyHolder holder )
		{ bindViews( ( AlertActionHolder ) holder ); }
	}
