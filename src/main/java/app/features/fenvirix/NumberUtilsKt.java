/*
 * Finds the largest divisor of a number that does not exceed a limit, either directly by counting
 * down or as a Kotlin suspend call. The suspend variant answers easy cases inline: a multiple of
 * the limit gives the limit, and a smaller non-multiple comes back unchanged. Otherwise it runs
 * the countdown inside withContext on a dispatcher, through a local SuspendLambda. The $default
 * bridge substitutes Dispatchers.getDefault() when the mask says the dispatcher was left out.
 */
package app.features.fenvirix;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

public abstract class NumberUtilsKt {
    /**
     * Returns the first value counting down from limit that divides number, e.g. number 12, limit
     * 5 tests 5 then stops at 4. A limit of 0 or below returns 0 since the loop never runs. Number
     * 0 returns limit.
     */
    public static int largestDivisorUpTo(int number, int limit) {
        int i = limit;

        int result = 0;

        // i stays above 0, so the remainder below never divides by zero.
        while(i > 0) {
            if (number % i == 0) {
                result = i;
                break;
            }

            --i;
        }

        return result;
    }

    // Only a number above the limit that is no multiple of it is searched on the dispatcher.
    public static Object largestDivisorSuspend(final int limit, int number, CoroutineDispatcher dispatcher, Continuation<? super Integer> continuation) {
        // Kept final so the local lambda class can capture it while number is reassigned below.
        final int original = number;
        // A limit of 0 throws ArithmeticException here. An exact multiple yields limit, e.g. limit
        // 5, number 10 gives 5.
        if (number % limit != 0) {
            // The first test is already false here, so this reads as number >= limit; 3 with limit
            // 5 falls through to return 3.
            if (number % limit == 0 || number >= limit) {
                // A non-multiple cannot equal limit, so every number reaching here passes, e.g. 12
                // with limit 5.
                if (number % limit != 0 && number > limit) {
                    // Wraps the countdown as a suspend block with no suspension points of its own.
                    final class LargestDivisorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                        int label;

                        LargestDivisorLambda(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public Object invoke(Object scope, Object completion) {
                            return runSuspend((CoroutineScope) scope, (Continuation) completion);
                        }

                        @Override
                        public final Continuation create(Object value, Continuation completion) {
                            return new LargestDivisorLambda(completion);
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            IntrinsicsKt.getCOROUTINE_SUSPENDED();
                            // A non-zero label means this instance already ran, which the block
                            // does not allow.
                            if (this.label != 0) {
                                throw new IllegalStateException(StringLookup.a(6033));
                            }
                            // Rethrows if the resume value carries a failure.
                            ResultKt.throwOnFailure(result);
                            return kotlin.coroutines.jvm.internal.Boxing.boxInt(NumberUtilsKt.largestDivisorUpTo(original, limit));
                        }

                        public final Object runSuspend(CoroutineScope scope, Continuation completion) {
                            // create builds a fresh instance each time, so label starts at 0.
                            return ((LargestDivisorLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                        }
                    }
                    // withContext runs the block on dispatcher and returns either the boxed
                    // divisor or the suspension marker, e.g. 12 with limit 5 yields 4.
                    return BuildersKt.withContext(dispatcher, new LargestDivisorLambda(null), continuation);
                }
                number = 0;
            }
        } else {
            number =  limit;
        }
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(number);
    }

    // Bit 4 of the mask selects the default dispatcher.
    public static Object largestDivisorSuspend$default(int limit, int number, CoroutineDispatcher dispatcher, Continuation continuation, int mask, Object marker) {
        // Example: mask 4 uses Dispatchers.getDefault() whatever dispatcher is passed, mask 0
        // keeps the caller's; limit and number pass straight through.
        return largestDivisorSuspend(limit, number, (mask & 4) != 0 ? Dispatchers.getDefault() : dispatcher, continuation);
    }
}
