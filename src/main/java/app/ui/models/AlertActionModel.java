package app.ui.models;

import android.view.View;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ButtonSectionBinding;

import strings.StringLookup;

/**
 * Shows a warning text and an optional action button. The button text and click handler are set
 * only when actionText is non-null.
 */
public abstract class AlertActionModel extends com.airbnb.epoxy.x_2
	{
	/**
	 * binding stays null until a(View) runs, and both getters read it.
	 */
	public final class AlertActionHolder extends com.airbnb.epoxy.s_2
		{
		private ButtonSectionBinding binding;

		@Override
		protected void a( View itemView )
			{
				we.s_2.i( itemView, StringLookup
					.get( 2281 ) );
				ButtonSectionBinding _binding = ButtonSectionBinding.bind( itemView );
				we.s_2.h( _binding, "bind(...)" );
				binding = _binding;
			}

		public final EufemiaButton getActionButton()
			{
				ButtonSectionBinding _binding;
				_binding = binding;
				if ( _binding == null )
					{ we.s_2.A( "binding" ); }
				EufemiaButton _tmp = _binding.alertActionButton;
				we.s_2.h( _tmp, "alertActionButton"  );
				return _tmp;
			}

		public final EufemiaTextView getWarningTextView()
			{
				ButtonSectionBinding _binding;
				_binding = binding;
				if ( _binding == null )
					{ we.s_2.A( "binding" ); }
				EufemiaTextView _tmp = _binding.section.tvWarningText;
				we.s_2.h( _tmp, "tvWarningText"  );
				return _tmp;
			}
		}

  /**
   * Defaults to a looked-up string, so a model that never calls setWarningText still shows text.
   */
  private String warningText = StringLookup.get( 4055 );
	private ve.a_2 actionCallback;
	private String actionText;

	/**
	 * Reads actionCallback at click time, so the callback current at that moment is used rather
	 * than the one present at bind. A null callback makes the click do nothing.
	 */
	private static final void onActionClicked( final AlertActionModel this$0,
							final View it ) { we.s_2.i( this$0, "this$0" );
		ve.a_2 _tmp = this$0.actionCallback;
		if ( _tmp != null )
			{ _tmp.C(); }
		}

	public void bindViews( final AlertActionHolder
																				holder ) { we.s_2.i( holder, "holder" );
		holder.getWarningTextView().setText( warningText );
		holder.getActionButton().setVisibility( RevealAnimations.INSTANCE.toVisibility(
																							actionText ) );
		// With a null actionText, the button text and click listener are left as they were.
		// unbindViews clears the listener so a reused view does not keep an earlier click handler.
		String _tmp = actionText;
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

	public final ve.a_2 getActionCallback()
		{ return actionCallback; }

	public final String getActionText()
		{ return actionText; }

	public final void setWarningText( final String p0 )
		{ we.s_2.i( p0, "<set-?>" );
			warningText = p0;
		}

	public final void setActionCallback( final ve.a_2 p0 )
		{ actionCallback = p0; }

	public final void setActionText( final String p0 )
		{ actionText = p0; }

	public void unbindViews( final AlertActionHolder holder )
		{
			we.s_2.i( holder, "holder" );
			holder.getActionButton().setOnClickListener( null );
		}

  /**
   * L5 and q6 both bind through bindViews.
   */
  @Override
	public void L5( final Object holder )
		{ bindViews( ( AlertActionHolder ) holder ); }

	@Override
	protected  int
	P5()
		{ return AttributeIdsJ.itemAlertAction; }

  @Override
	public void q6( final com.airbnb.epoxy.s_2 holder )
		{ bindViews( ( AlertActionHolder ) holder ); }
	}
