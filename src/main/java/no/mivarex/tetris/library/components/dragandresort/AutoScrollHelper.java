/*
 * Drives edge auto-scrolling of a LazyListState during a drag, as a suspend function written out
 * as an explicit state machine over AutoScrollState. Before every suspension it saves its live
 * values into that object, and on resume it restores them by label. From the drag's y position it
 * first scrolls forward while the position is in the bottom zone. Once forward scrolling cannot
 * continue, it checks the top zone and scrolls backward the same way. Each completed scroll step
 * is followed by the callback and a 25 ms delay. It returns Unit once the position is in neither
 * zone or the list cannot scroll further backward.
 */
package no.mivarex.tetris.library.components.dragandresort;

import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public abstract class AutoScrollHelper {


    // Scrolls the list forward or backward in steps while the drag position is near an edge,
    // invoking the callback after each step.
    public static final Object AutoScroll(Function0 toggleGesture, long offset, LazyListState listState, Continuation continuation) {
        AutoScrollState scrollState;
        // The continuation object is reused only when its label carries the high bit that
        // invokeSuspend sets to mark a resume, and clearing that bit restores the real label. Any
        // other continuation gets wrapped in a new state, including an AutoScrollState whose bit
        // is clear.
        resolveState: {
            if (continuation instanceof AutoScrollState) {
                scrollState = (AutoScrollState) continuation;
                int resumedLabel = scrollState.label;
                if ((resumedLabel & Integer.MIN_VALUE) != 0) {
                    scrollState.label = resumedLabel - Integer.MIN_VALUE;
                    break resolveState;
                }
            }
            scrollState = new AutoScrollState(continuation);
        }

        // Label picks the resume point: 0 start, 1 after a forward scroll, 2 after a forward
        // DelayKt.delay(25L) step, 3 after a backward scroll, 4 after a backward DelayKt.delay(25L) step.
        Object result = scrollState.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = scrollState.label;
        float backwardDelta;
        LazyListState lazyListState;
        Function0 callback;
        scrollBackward: {
            checkBackward: {
                float forwardDelta;
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label != 4) {
                                    // Reached only with a label outside 0–4; the labels this
                                    // method sets are 1 to 4, and a fresh state starts at 0.
                                    throw new IllegalStateException(StringLookup.get(5618));
                                }
                                // Label 4: the delay after a backward step finished. The saved
                                // values are restored and control re-enters the backward loop,
                                // which rechecks canScrollBackward first.
                                backwardDelta = scrollState.delta;
                                lazyListState = (LazyListState) scrollState.listState;
                                callback = (Function0) scrollState.callback;
                                // throwOnFailure rethrows when the coroutine was resumed with an
                                // exception, such as a cancelled delay, so a cancelled caller ends
                                // the loop here.
                                ResultKt.throwOnFailure(result);
                                break scrollBackward;
                            }
                            // Label 3: a backward scrollBy completed, so this step's callback runs
                            // before the delay that follows it.
                            backwardDelta = scrollState.delta;
                            lazyListState = (LazyListState) scrollState.listState;
                            callback = (Function0) scrollState.callback;
                            ResultKt.throwOnFailure(result);
                            callback.invoke();
                            scrollState.callback = callback;
                            scrollState.listState = lazyListState;
                            scrollState.delta = backwardDelta;
                            scrollState.label = 4;
                            if (DelayKt.delay(25L, scrollState) == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                            break scrollBackward;
                        }
                        // Label 2: the delay after a forward step finished. Offset is restored as
                        // well, because the backward check after the forward loop still needs its
                        // y.
                        forwardDelta = scrollState.delta;
                        offset = scrollState.offset;
                        lazyListState = (LazyListState) scrollState.listState;
                        callback = (Function0) scrollState.callback;
                        ResultKt.throwOnFailure(result);
                    } else {
                        // Label 1: a forward scrollBy completed. As on the non-suspending path
                        // inside the loop, the callback runs first and then the 25 ms delay.
                        forwardDelta = scrollState.delta;
                        offset = scrollState.offset;
                        lazyListState = (LazyListState) scrollState.listState;
                        callback = (Function0) scrollState.callback;
                        ResultKt.throwOnFailure(result);
                        callback.invoke();
                        scrollState.callback = callback;
                        scrollState.listState = lazyListState;
                        scrollState.offset = offset;
                        scrollState.delta = forwardDelta;
                        scrollState.label = 2;
                        if (DelayKt.delay(25L, scrollState) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                } else {
                    // A fresh call uses the parameters directly; nothing is restored from the
                    // state object.
                    ResultKt.throwOnFailure(result);
                    // Forward scrolling runs only when this delta is positive; e.g. 900 + 300 -
                    // 1000 gives 200 and forward steps of 40. The offset is a packed Offset whose
                    // low 32 bits hold y.
                    forwardDelta = Float.intBitsToFloat((int) offset) + 300 - listState.getLayoutInfo().getViewportEndOffset();
                    if (!(forwardDelta > 0.0F)) {
                        callback = toggleGesture;
                        lazyListState = listState;
                        break checkBackward;
                    }
                    lazyListState = listState;
                    callback = toggleGesture;
                }
                // The forward loop leaves only when the list can no longer scroll forward,
                // falling through to the backward check, or by suspending.
                do {
                    if (!lazyListState.getCanScrollForward()) {
                        break checkBackward;
                    }
                    // While a scroll is in progress no scroll or callback happens, but the 25 ms
                    // delay still runs, so the loop keeps polling.
                    if (!lazyListState.isScrollInProgress()) {
                        scrollState.callback = callback;
                        scrollState.listState = lazyListState;
                        scrollState.offset = offset;
                        scrollState.delta = forwardDelta;
                        scrollState.label = 1;
                        // Each step scrolls a fifth of the distance into the zone. The delta is
                        // computed once per call, so the step size stays fixed for the whole call
                        // even if the drag moves.
                        if (ScrollExtensionsKt.scrollBy(lazyListState, forwardDelta / 5, scrollState) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        // Reached only when scrollBy finished without suspending; when it
                        // suspends, the callback runs at label 1 instead.
                        callback.invoke();
                    }
                    scrollState.callback = callback;
                    scrollState.listState = lazyListState;
                    scrollState.offset = offset;
                    scrollState.delta = forwardDelta;
                    scrollState.label = 2;
                } while (DelayKt.delay(25L, scrollState) != coroutineSuspended);
                // Reached only when the DelayKt.delay(25L) step suspends; the resumed call re-enters at
                // label 2.
                return coroutineSuspended;
            }
            // The top zone is y below 300; for example, y = 100 gives -200, so each backward step
            // scrolls by -40. Control also reaches this point after forward scrolling stops at the
            // list's end.
            backwardDelta = Float.intBitsToFloat((int) offset) - 300;
            // A zero or positive value means the position is outside the top zone, so the call
            // ends without scrolling backward.
            if (!(backwardDelta < 0.0F)) {
                return Unit.INSTANCE;
            }
        }
        do {
            if (!lazyListState.getCanScrollBackward()) {
                return Unit.INSTANCE;
            }
            if (!lazyListState.isScrollInProgress()) {
                // The delta is already negative here, so taking the absolute value and negating it
                // gives delta / 5.
                float negativeAbsDelta = -(Math.abs(backwardDelta) / 5);
                scrollState.callback = callback;
                scrollState.listState = lazyListState;
                scrollState.delta = backwardDelta;
                scrollState.label = 3;
                if (ScrollExtensionsKt.scrollBy(lazyListState, negativeAbsDelta, scrollState) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                callback.invoke();
            }
            scrollState.callback = callback;
            scrollState.listState = lazyListState;
            scrollState.delta = backwardDelta;
            scrollState.label = 4;
        } while (DelayKt.delay(25L, scrollState) != coroutineSuspended);
        // Reached only when the 25 ms delay suspends; the resumed call re-enters at label 4.
        return coroutineSuspended;
    }

    // Kotlin continuation state for coroutine resuming
    private static final class AutoScrollState extends ContinuationImpl {
        /**
         * Live locals of AutoScroll saved before each suspension. listState and callback are
         * stored untyped and cast back on resume; offset is saved only on the forward path, where
         * it is still needed.
         */
        Object callback;
        Object listState;
        int label;
        Object result;
        long offset;
        float delta;

        AutoScrollState(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Besides storing the resume value, this sets the high label bit so AutoScroll treats
            // the call as a resume. The null and zero arguments are never read, because every
            // label past 0 restores its values from these fields.
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            return AutoScrollHelper.AutoScroll(((Function0) null), (long) 0, (LazyListState) null, this);
        }
    }
}
