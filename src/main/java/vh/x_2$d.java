package vh;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

final class x_2$d extends ne.l_2 implements ve.q_2 {

    final ve.q_2 val$t;
    private Object r;
    Object s;
    int q;

    /**
     * Parameter order is transform, then continuation, the reverse of the other two lambdas.
     */
    x_2$d(ve.q_2 transform, Continuation continuation) {
        super(3, continuation);
        this.val$t = transform;
    }

    @Override
    public Object W(Object f1, Object f2, Object f3) {
        return u((j_2) f1, (Object[]) f2, (Continuation) f3);
    }

    @Override
    public final Object r(Object obj) {
        Object e = me.b_2.e();
        int i = this.q;
        j_2 flowCollector;
        // q is 0 for transform, 1 after it, and 2 after emitting. Other values throw.
        if (i == 0) {
            ge.v.b(obj);
            flowCollector = (j_2) this.r;
            Object[] objResult = (Object[]) this.s;
            ve.q_2 transform = this.val$t;
            Object obj2 = objResult[0];
            Object obj3 = objResult[1];
            // Saved first so that state 1 can restore the collector after a pause.
            this.r = flowCollector;
            this.q = 1;
            obj = transform.W(
                    obj2, obj3, this);
            if (obj == e) {
                return e;
            }
        } else if (i == 1) {
            flowCollector = (j_2) this.r;
            ge.v.b(obj);
        } else {
            if (i != 2) {
                throw new IllegalStateException(StringLookup.get(15081));
            }
            ge.v.b(obj);
            return ge.h0_2.a;
        }
        // Cleared before emitting; state 2 does not read it.
        this.r = null;
        this.q = 2;
        if (flowCollector.a(obj, this) == e) {
            return e;
        }
        return ge.h0_2.a;
    }

    /**
     * One fresh instance per value array keeps q and r separate.
     */
    public final Object u(j_2 flowCollector, Object[] objArr, Continuation continuation) {
        x_2$d lambda = new x_2$d(this.val$t, continuation);
        lambda.r = flowCollector;
        lambda.s = objArr;
        return lambda.r(ge.h0_2.a);
    }
}
