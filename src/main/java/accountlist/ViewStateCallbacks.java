/*
 * Declares the callbacks a view holder's owner receives when a view's state changes.
 * onStateChanged has no body, so implementers must provide it. onViewTypesChanged and onReset
 * delegate to static helpers in the nested class, and those helpers do nothing beyond checking
 * parameters.
 */
package accountlist;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import app.accounts.viewholders.BaseViewHolder;

public interface ViewStateCallbacks {

	void onStateChanged( BaseViewHolder viewHolder );

	/**
	 * By default this throws Kotlin's null-parameter exception when viewTypeContainer is null,
	 * ignores the show flag, and otherwise has no effect.
	 */
	default void onViewTypesChanged( boolean show, ViewTypeContainer.AccountItem viewTypeContainer ) { ViewStateCallbacksDefaults.viewTypesChangedDefault( this, show, viewTypeContainer ); }

	default void onReset() { ViewStateCallbacksDefaults.resetDefault( this ); }

	/** Default implementations of the interface methods. */
	abstract class ViewStateCallbacksDefaults {
		public static void stateChangedDefault( ViewStateCallbacks callbacks, BaseViewHolder viewHolder ) {
			Intrinsics.checkNotNullParameter( viewHolder, StringLookup.get( 14826 ) );
		}

		public static void viewTypesChangedDefault( ViewStateCallbacks callbacks, boolean show, ViewTypeContainer.AccountItem viewTypeContainer ) {
			Intrinsics.checkNotNullParameter( viewTypeContainer, "viewTypeContainer" );
		}

		public static void resetDefault( ViewStateCallbacks callbacks ) { }
	}
}
