/*
 * Drives the app bar's heightOffset and contentOffset from nested scroll events for the
 * enter-always mode, reading state, specs and canScroll through the owning EnterAlwaysBehavior. G0
 * and x1 change TopAppBarState at once, while L works in two suspending steps: it awaits the
 * interface's default L, then passes state, velocity and specs to MediumTopAppBarKt.settleAppBar.
 * An EnterAlwaysFlingContinuation carries L's place and calls L again after each suspension.
 */
package no.mivarex.tetris.library.components.appbar;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

public final class EnterAlwaysConnection implements NestedScrollConnection {
   final EnterAlwaysBehavior behavior;

   @Override
   public Object L(long initialVelocity, long available, Continuation continuation) {
      EnterAlwaysFlingContinuation flingState;
      // Resumption is detected through label's high bit, set by
      // EnterAlwaysFlingContinuation.invokeSuspend: the bit is cleared and that state object
      // reused, otherwise a new one wraps the caller's continuation.
      resolve: {
         if (continuation instanceof EnterAlwaysFlingContinuation) {
            flingState = (EnterAlwaysFlingContinuation)continuation;
            if ((flingState.label & Integer.MIN_VALUE) != 0) {
               flingState.label -= Integer.MIN_VALUE;
               break resolve;
            }
         }

         flingState = new EnterAlwaysFlingContinuation(this, continuation);
      }

      Object availableVelocity = flingState.result;
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      EnterAlwaysConnection connection = null;
      long what = 0L;
      switch(flingState.label) {
         // Saves this connection and available and sets label 1 before calling the default L,
         // because a resumed call passes 0 for both velocities and case 1 reads them back from the
         // state object.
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
            connection = (EnterAlwaysConnection)flingState.connection;
            ResultKt.throwOnFailure(availableVelocity);
            break;
         // Resume after settleAppBar: the saved default L result is joined with the settle result
         // through Velocity.l, as on the direct path at the end.
         case 2:
            what = flingState.availableVelocity;
            ResultKt.throwOnFailure(availableVelocity);
            return Velocity.b(Velocity.l(what, ((Velocity)availableVelocity).o()));
         default:
            throw new IllegalStateException(StringLookup.a(9339));
      }

      initialVelocity = ((Velocity)availableVelocity).o();
      TopAppBarState state = connection.behavior.getState();
      float velocityY = Velocity.i(available);
      DecayAnimationSpec decaySpec = connection.behavior.getDecaySpec();
      AnimationSpec animationSpec = connection.behavior.getAnimationSpec();
      // Case 2 never reads the connection, so it is dropped and the field switches to holding the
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
    * Acts only when canScroll returns true and Offset.p of available is not above 0; it returns
    * Offset.b.c() if heightOffset reads back unchanged, otherwise Offset.i of available.
    */
   @Override
   public long G0(long available, int source) {
      if ((Boolean)this.behavior.getCanScroll().invoke() && !(Offset.p(available) > 0.0F)) {
         float previousHeightOffset = this.behavior.getState().getHeightOffset();
         this.behavior.getState().setHeightOffset(this.behavior.getState().getHeightOffset() + Offset.p(available));
         return previousHeightOffset == this.behavior.getState().getHeightOffset() ? Offset.b.c() : Offset.i(available, 0.0F, 0.0F, 2, null);
      } else {
         return Offset.b.c();
      }
   }

   @Override
   public long x1(long consumed, long available, int source) {
      if (!(Boolean)this.behavior.getCanScroll().invoke()) {
         return Offset.b.c();
      } else {
         TopAppBarState state = this.behavior.getState();
         // contentOffset grows by the consumed value on every call past the canScroll check,
         // before any branch.
         state.setContentOffset(state.getContentOffset() + Offset.p(consumed));
         // The first two branches add consumed, not available, to heightOffset and return
         // OffsetKt.a of 0 and the change read back.
         if (Offset.p(available) < 0.0F) {
            float previousHeightOffset = this.behavior.getState().getHeightOffset();
            this.behavior.getState().setHeightOffset(this.behavior.getState().getHeightOffset() + Offset.p(consumed));
            return OffsetKt.a(0.0F, this.behavior.getState().getHeightOffset() - previousHeightOffset);
         } else if (Offset.p(consumed) < 0.0F) {
            float previousHeightOffset = this.behavior.getState().getHeightOffset();
            this.behavior.getState().setHeightOffset(this.behavior.getState().getHeightOffset() + Offset.p(consumed));
            return OffsetKt.a(0.0F, this.behavior.getState().getHeightOffset() - previousHeightOffset);
         } else {
            boolean consumedNothing;
            if (Offset.p(consumed) == 0.0F) {
               consumedNothing = true;
            } else {
               consumedNothing = false;
            }

            // Nothing consumed with a positive available value resets contentOffset to 0, then
            // available is added to heightOffset; heightOffset -40 with 30 available requests -10.
            if (consumedNothing && Offset.p(available) > 0.0F) {
               this.behavior.getState().setContentOffset(0.0F);
            }

            if (Offset.p(available) > 0.0F) {
               float previousHeightOffset = this.behavior.getState().getHeightOffset();
               this.behavior.getState().setHeightOffset(this.behavior.getState().getHeightOffset() + Offset.p(available));
               return OffsetKt.a(0.0F, this.behavior.getState().getHeightOffset() - previousHeightOffset);
            } else {
               // Reached only when available gives exactly 0 and consumed is not negative, so
               // heightOffset is left alone.
               return Offset.b.c();
            }
         }
      }
   }

   EnterAlwaysConnection(EnterAlwaysBehavior behavior) {
      this.behavior = behavior;
   }
}
