/*
 * Applies nested scroll events to the app bar's TopAppBarState for the exit-until-collapsed mode,
 * using the state, specs and canScroll of the owning ExitUntilCollapsedBehavior. G0 and x1 change
 * heightOffset and contentOffset at once; L is a suspending routine that awaits the interface's
 * default L, then runs MediumTopAppBarKt.settleAppBar, keeping its place in an
 * ExitUntilCollapsedFlingContinuation that re-enters L on resume.
 */
package no.mivarex.tetris.library.components.appbar;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

public final class ExitUntilCollapsedConnection implements NestedScrollConnection {
   final ExitUntilCollapsedBehavior behavior;

   @Override
   public Object L(long initialVelocity, long available, Continuation continuation) {
      ExitUntilCollapsedFlingContinuation flingState;
      // A state object whose label has the high bit set is a resume from
      // ExitUntilCollapsedFlingContinuation.invokeSuspend; the bit is cleared and the object
      // reused, otherwise a new one wraps the caller's continuation.
      resolve: {
         if (continuation instanceof ExitUntilCollapsedFlingContinuation) {
            flingState = (ExitUntilCollapsedFlingContinuation)continuation;
            if ((flingState.label & Integer.MIN_VALUE) != 0) {
               flingState.label -= Integer.MIN_VALUE;
               break resolve;
            }
         }

         flingState = new ExitUntilCollapsedFlingContinuation(this, continuation);
      }

      Object availableVelocity = flingState.result;
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ExitUntilCollapsedConnection connection = null;
      long obj = 0L;
      switch(flingState.label) {
         // Saves this connection and available before the default L call, because a resume passes
         // 0 for both velocity arguments and case 1 must read them back from the state object.
         case 0:
            ResultKt.throwOnFailure(availableVelocity);
            flingState.connection = this;
            flingState.availableVelocity = available;
            flingState.label = 1;
            availableVelocity = NestedScrollConnection.super.L(initialVelocity, available, flingState);
            if (availableVelocity == suspended) {
               return suspended;
            }

            connection = this;
            break;
         case 1:
            available = flingState.availableVelocity;
            connection = (ExitUntilCollapsedConnection)flingState.connection;
            ResultKt.throwOnFailure(availableVelocity);
            break;
         // Resume after settleAppBar: combines the saved default L result with the settle result
         // through Velocity.l, as the direct path at the end does.
         case 2:
            obj = flingState.availableVelocity;
            ResultKt.throwOnFailure(availableVelocity);
            return Velocity.b(Velocity.l(obj, ((Velocity)availableVelocity).o()));
         default:
            throw new IllegalStateException(StringLookup.a(2675));
      }

      initialVelocity = ((Velocity)availableVelocity).o();
      TopAppBarState state = connection.behavior.getState();
      float velocityY = Velocity.i(available);
      DecayAnimationSpec decaySpec = connection.behavior.getDecaySpec();
      AnimationSpec animationSpec = connection.behavior.getAnimationSpec();
      // The connection is not needed in case 2, so it is cleared and the field now keeps the
      // default L result.
      flingState.connection = null;
      flingState.availableVelocity = initialVelocity;
      flingState.label = 2;
      availableVelocity = MediumTopAppBarKt.settleAppBar(state, velocityY, decaySpec, animationSpec, flingState);
      if (availableVelocity == suspended) {
         return suspended;
      }

      return Velocity.b(Velocity.l(initialVelocity, ((Velocity)availableVelocity).o()));
   }

   /**
    * Unlike the enter-always mode there is no direction check: whenever canScroll returns true,
    * Offset.p of available is added to heightOffset, and Offset.b.c() comes back if the offset
    * read back did not change.
    */
   @Override
   public long G0(long available, int source) {
      if (!(Boolean)this.behavior.getCanScroll().invoke()) {
         return Offset.b.c();
      } else {
         float previousHeightOffset = this.behavior.getState().getHeightOffset();
         this.behavior.getState().setHeightOffset(this.behavior.getState().getHeightOffset() + Offset.p(available));
         return previousHeightOffset == this.behavior.getState().getHeightOffset() ? Offset.b.c() : Offset.i(available, 0.0F, 0.0F, 2, null);
      }
   }

   @Override
   public long x1(long consumed, long available, int source) {
      if (!(Boolean)this.behavior.getCanScroll().invoke()) {
         return Offset.b.c();
      } else {
         TopAppBarState state = this.behavior.getState();
         // contentOffset tracks the consumed value before heightOffset is touched, so the reset
         // below can overwrite it within the same call.
         state.setContentOffset(state.getContentOffset() + Offset.p(consumed));
         float heightOffset = this.behavior.getState().getHeightOffset();
         // At either bound, an unconsumed downward scroll resets the content offset.
         if ((heightOffset == 0.0F || this.behavior.getState().getHeightOffset() == this.behavior.getState().getHeightOffsetLimit())
               && Offset.p(consumed) == 0.0F && Offset.p(available) > 0.0F) {
            this.behavior.getState().setContentOffset(0.0F);
         }

         // heightOffset follows only the consumed value, never available, and the method returns
         // Offset.b.c() whatever changed.
         this.behavior.getState().setHeightOffset(this.behavior.getState().getHeightOffset() + Offset.p(consumed));
         return Offset.b.c();
      }
   }

   ExitUntilCollapsedConnection(ExitUntilCollapsedBehavior behavior) {
      this.behavior = behavior;
   }
}
