/*
 * Epoxy model that fills a title, message, button and icon from four nullable fields, showing each
 * view only when its field is non-null. ErrorItemHolder.bindView builds a ButtonImageTextBinding
 * from the item view and caches its root and child views. bindViews then reads those cached views,
 * so it needs bindView to have run. The icon field goes through ThemeUtils.resolveAttrResId, with
 * the item view's context, before it reaches setImageResource. The button's click listener is
 * attached in bindViews when buttonText is set and removed in unbindViews.
 */
package app.ui.models;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ButtonImageTextBinding;

import theme2.ThemeUtils;

import strings.StringLookup;

public abstract class DataStateBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder
	{
	/**
	 * The view fields are filled only in bindView(View). Before that, the getters reach Intrinsics.throwUninitializedPropertyAccessException with the
	 * field's name instead of returning a view.
	 */
	public static final class ErrorItemHolder extends com.airbnb.epoxy.EpoxyHolder
		{
		/**
		 * The fields are public, but the setters reject null, and bindView fills every field
		 * through them.
		 */
		public ButtonImageTextBinding binding;
		public View itemView;
		public TextView titleView;
		public TextView messageView;
		public ImageView iconView;
		public Button buttonView;

		@Override
		protected void bindView( final View itemView )
			{
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter( itemView,
											StringLookup.get( 4673 ) );
				ButtonImageTextBinding _binding = ButtonImageTextBinding
									.bind( itemView );
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _binding, "bind(...)" );
				// setBinding must come first, because every later step reads views through
				// getBinding, which throws while binding is null.
				setBinding( _binding );
				ConstraintLayout _tmp = getBinding().getRoot();
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp, "getRoot(...)"  );
				// The root ConstraintLayout is cached as the item view, and bindViews takes the
				// Context for icon resolution from it.
				setItemView( _tmp );
				EufemiaTextView _tmp0 = getBinding().textOne;
				// The second argument of each check is only a name used in the exception message
				// if that binding field is null.
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp0, "tvTitleItemError"  );
				setTitleView( _tmp0 );
				EufemiaTextView _tmp1 =
					getBinding().textTwo;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp1, "tvMessageItemError"  );
				setMessageView( _tmp1 );
				EufemiaButton _tmp2 =
					getBinding().button;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp2, "btnItemError"  );
				setButtonView( _tmp2 );
				ImageView _tmp3 = getBinding().icon;
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp3, "ivIconItemError"  );
				setIconView( _tmp3 );
			}

		/**
		 * The trailing null is reached only if the Intrinsics.throwUninitializedPropertyAccessException call returns.
		 */
		public final ButtonImageTextBinding getBinding()
			{
				ButtonImageTextBinding _binding = binding;
				if ( _binding != null )
					{ return _binding; }
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "binding" );
				return null;
			}

		public final Button getButtonView()
			{
				Button _buttonView = buttonView;
				if ( _buttonView != null )
					{ return _buttonView; }
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "buttonView" );
				return null;
			}

		public final ImageView getIconView()
			{
				ImageView _iconView = iconView;
				if ( _iconView != null )
					{ return _iconView; }
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "iconView" );
				return null;
			}

		public final View getItemView()
			{
				View _itemView = itemView;
				if ( _itemView != null )
					{ return _itemView; }
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "itemView" );
				return null;
			}

		public final TextView getMessageView()
			{
				TextView _messageView = messageView;
				if ( _messageView != null )
					{ return _messageView; }
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "messageView" );
				return null;
			}

		public final TextView getTitleView()
			{
				TextView _titleView = titleView;
				if ( _titleView != null )
					{ return _titleView; }
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "titleView" );
				return null;
			}

		/**
		 * Each setter throws through checkNotNullParameter on null, so the getters' throw branch
		 * can be reached only before bindView has run.
		 */
		public final void setBinding( final ButtonImageTextBinding value )
			{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
				binding = value;
			}

		public final void setButtonView( final Button value )
			{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
				buttonView = value;
			}

		public final void setIconView( final ImageView value )
			{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
				iconView = value;
			}

		public final void setItemView( final View value )
			{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
				itemView = value;
			}

		public final void setMessageView( final TextView value )
			{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
				messageView = value;
			}

		public final void setTitleView( final TextView value )
			{ kotlin.jvm.internal.Intrinsics.checkNotNullParameter( value, "<set-?>" );
				titleView = value;
			}
		}

	/**
	 * All five properties are nullable, and their plain setters call no mutation hook, so a change
	 * made after binding shows only on the next bindViews call.
	 */
	private String title;
	private String message;
	private String buttonText;
	private Integer iconResId;
	private View.OnClickListener buttonClickListener;

	/**
	 * Maps null to GONE and anything else to VISIBLE. An empty title string is non-null, so its
	 * view is shown with empty text.
	 */
	private int toVisibility( final Object value ) { return value==null ? View.GONE: View.VISIBLE; }

	/**
	 * The holder must already have run bindView, since every getter used below throws while its
	 * field is null.
	 */
	public void bindViews( final ErrorItemHolder holder ) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter( holder, StringLookup.get( 4870 ) );
		// All four visibilities are set before any content, so a null field hides its view but
		// leaves that view's earlier text, image or listener in place.
		holder.getTitleView().setVisibility( toVisibility( title ) );
		holder.getMessageView().setVisibility( toVisibility( message ) );
		holder.getButtonView().setVisibility( toVisibility( buttonText ) );
		holder.getIconView().setVisibility( toVisibility( iconResId ) );
		String _tmp = title;
		if ( _tmp != null )
			{ holder.getTitleView().setText( _tmp ); }
		_tmp = message;
		if ( _tmp != null )
			{ holder.getMessageView().setText( _tmp ); }
		_tmp = buttonText;
		if ( _tmp != null )
			{ holder.getButtonView().setText( _tmp ); holder.getButtonView().setOnClickListener( buttonClickListener ); }
		Integer _tmp2 = iconResId;
		// The stored value is not used as an image directly. It goes through
		// ThemeUtils.resolveAttrResId with the item view's context, and the returned id is what
		// setImageResource receives.
		if ( _tmp2 != null )
			{ int it = _tmp2.intValue();
				ThemeUtils _this = ThemeUtils.INSTANCE;
				Context _tmp3 = holder.getItemView().getContext();
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( _tmp3, "getContext(...)" );
				int resId = _this.resolveAttrResId( _tmp3, it );
				holder.getIconView().setImageResource( resId );
			}
		}

	public final String getButtonText()
		{ return buttonText; }

	public final Integer getIconResId()
		{ return iconResId; }

	public final String getMessage()
		{ return message; }

	public final View.OnClickListener getButtonClickListener()
		{ return buttonClickListener; }

	public final String getTitle()
		{ return title; }

	public final void setButtonText( final String value )
		{ buttonText = value; }

	public final void setIconResId( final Integer value )
		{ iconResId = value; }

	public final void setMessage( final String value )
		{ message = value; }

	public final void setButtonClickListener( final View.OnClickListener value )
		{ buttonClickListener = value; }

	public final void setTitle( final String value )
		{ title = value; }

	public void unbindViews( final ErrorItemHolder holder )
		{
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter( holder, "holder" );
			// Clearing the listener keeps a recycled button from invoking this model's
			// buttonClickListener after unbind.
			holder.getButtonView().setOnClickListener( null );
		}

  @Override
	public void bind( final Object holder )
		{ bindViews( ( ErrorItemHolder ) holder ); }

	/**
	 * The layout comes from AttributeIdsJ.itemError. It must contain the views that
	 * ButtonImageTextBinding.bind looks up, or bindView fails.
	 */
	@Override
	protected  int
	getDefaultLayout()
		{ return AttributeIdsJ.itemError; }

  /**
   * Both bind overloads cast to ErrorItemHolder and delegate to bindViews, so a holder of another
   * type fails with ClassCastException.
   */
  @Override
	public void bind( final com.airbnb.epoxy.EpoxyHolder holder )
		{ bindViews( ( ErrorItemHolder ) holder ); }
	}
