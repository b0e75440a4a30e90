package app.features.fenvirix;

import ge.h0_2;
import ge.v;

import kotlin.coroutines.Continuation;

import me.b_2;

import ne.l_2;

import sh.b1_2;
import sh.i0_2;
import sh.i_2;
import sh.m0_2;

import ve.p_2;

import strings.StringLookup;

public abstract class NumberUtilsKt {
    /**
     * Counts down from limit and returns the first divisor: 12 with limit 5 gives 4. It returns 0
     * when limit is zero or negative, and number 0 returns limit.
     */
    public static int largestDivisorUpTo(int number, int limit) {
        int i = limit;

        int result = 0;

        // Worst case runs limit times; a prime above limit stops only at 1.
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
    public static Object largestDivisorSuspend(final int limit, int number, i0_2 dispatcher, Continuation<? super Integer> continuation) {
        // The local class may capture only effectively final locals, and number is reassigned
        // below, hence this copy.
        final int original = number;
        // limit must be non-zero or % throws ArithmeticException. For example, 10 with 5 returns 5
        // at once, 3 with 5 returns 3, and 12 with 5 goes to the dispatcher and yields 4.
        if (number % limit != 0) {
            if (number % limit == 0 || number >= limit) {
                if (number % limit != 0 && number > limit) {
                    final class LargestDivisorLambda extends l_2 implements p_2 {
                        int label;

                        LargestDivisorLambda(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public Object W0(Object scope, Object completion) {
                            return runSuspend((m0_2) scope, (Continuation) completion);
                        }

                        @Override
                        public final Continuation c(Object value, Continuation completion) {
                            return new LargestDivisorLambda(completion);
                        }

                        @Override
                        public final Object r(Object result) {
                            b_2.e();
                            // label is never advanced because the body never suspends, so only 0
                            // is valid.
                            if (this.label != 0) {
                                throw new IllegalStateException(StringLookup.a(6033));
                            }
                            v.b(result);
                            return ne.b_2.c(NumberUtilsKt.largestDivisorUpTo(original, limit));
                        }

                        public final Object runSuspend(m0_2 scope, Continuation completion) {
                            // c builds a fresh instance each time, so label starts at 0.
                            return ((LargestDivisorLambda) c(scope, completion)).r(h0_2.a);
                        }
                    }
                    return i_2.g(dispatcher, new LargestDivisorLambda(null), continuation);
                }
                number = 0;
            }
        } else {
            number =  limit;
        }
        return ne.b_2.c(number);
    }

    // Bit 4 of the mask selects the default dispatcher.
    public static Object largestDivisorSuspend$default(int limit, int number, i0_2 dispatcher, Continuation continuation, int mask, Object marker) {
        // Only bit 4 is read; other mask bits and marker are ignored.
        return largestDivisorSuspend(limit, number, (mask & 4) != 0 ? b1_2.a() : dispatcher, continuation);
    }
}
