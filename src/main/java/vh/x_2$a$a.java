package vh;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

public final class x_2$a$a extends ne.l_2 implements ve.q_2 {

    final ve.r_2 val$t;
    private Object r;
    Object s;
    int q;


    public x_2$a$a(Continuation continuation, ve.r_2 callback) {
        super(3, continuation);
        this.val$t = callback;
    }


    @Override
    public final Object r(Object obj) {
        Object e = me.b_2.e();
        int i = this.q;
        j_2 flowCollector;
        // q records progress. 0 runs the callback, 1 resumes after it, 2 resumes after emitting,
        // and any other value throws.
        if (i == 0) {
            ge.v.b(obj);
            flowCollector = (j_2) this.r;
            Object[] objResult = (Object[]) this.s;
            ve.r_2 callback = this.val$t;
            Object obj2 = objResult[0];
            Object obj3 = objResult[1];
            Object obj4 = objResult[2];
            // The collector is saved before the callback so that state 1 can restore it.
            this.r = flowCollector;
            this.q = 1;
            we.q_2.a(6);
            obj = callback.r0(obj2, obj3, obj4, this);
            we.q_2.a(7);
            // Returning e here leaves q at 1, so the next call resumes in the branch below.
            if (obj == e) {
                return e;
            }
        } else if (i == 1) {
            flowCollector = (j_2) this.r;
            ge.v.b(obj);
        } else {
            if (i != 2) {
                throw new IllegalStateException(StringLookup.get(11842));
            }
            ge.v.b(obj);
            return ge.h0_2.a;
        }
        // r is cleared before emitting because state 2 no longer needs the collector.
        this.r = null;
        this.q = 2;
        if (flowCollector.a(obj, this) == e) {
            return e;
        }
        return ge.h0_2.a;
    }


    /**
     * Each value array gets a fresh instance, so q and r never carry over between emissions.
     */
    public final Object u(j_2 flowCollector, Object[] objArr, Continuation continuation) {
        x_2$a$a lambda = new x_2$a$a(continuation, this.val$t);
        lambda.r = flowCollector;
        lambda.s = objArr;
        return lambda.r(ge.h0_2.a);
    }


    @Override
    public Object W(Object f1, Object f2, Object f3) {
        return u((j_2) f1, (Object[]) f2, (Continuation) f3);
    }
}
