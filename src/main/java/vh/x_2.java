package vh;

import kotlin.coroutines.Continuation;

abstract class x_2 {

    /**
     * Returns the shared x_2$e.q, whose C() always returns null. Every combine below passes it as
     * the third argument to wh.m_2.a.
     */
    public static final ve.a_2 a() {
        return f();
    }

    public static final i_2 b(i_2 initialFlow, i_2 flow2, ve.q_2 transform) {
        return k_2.I(initialFlow, flow2, transform);
    }

    // Collects the three flows together and emits what callback returns for their values.
    public static final i_2 c(i_2 initialFlow, i_2 flow2, i_2 flow3, ve.r_2 callback) {
        // Array order fixes index order: the lambda reads objResult[0], [1] and [2] as
        // initialFlow, flow2 and flow3.
        i_2[] flows = new i_2[]{
                initialFlow, flow2, flow3
        };
        return new i_2() {
            @Override
            public Object b(j_2 flowCollector, Continuation continuation) {
                Object collect = wh.m_2.a(flowCollector, flows, x_2.a(), new x_2$a$a(null, callback), continuation);
                // A result identical to me.b_2.e() is handed back as is. Any other result is
                // replaced by ge.h0_2.a.
                if (collect == me.b_2.e()) {
                    return collect;
                }
                return ge.h0_2.a;
            }
        };
    }

    // Collects the four flows together and emits what callback returns for their values.
    public static final i_2 d(i_2 initialFlow, i_2 flow2, i_2 flow3, i_2 flow4, ve.s_2 callback) {
        // Order matters here too: objResult[3] is flow4.
        i_2[] flows = new i_2[]{
                initialFlow, flow2, flow3, flow4
        };
        return new i_2() {
            @Override
            public Object b(j_2 flowCollector, Continuation continuation) {
                Object collect = wh.m_2.a(flowCollector, flows, x_2.a(), new x_2$b$a(null, callback), continuation);
                if (collect == me.b_2.e()) {
                    return collect;
                }
                return ge.h0_2.a;
            }
        };
    }

    /**
     * Two-flow form, built the same way as c and d, with transform taking the two values.
     */
    public static final i_2 e(i_2 initialFlow, i_2 flow2, ve.q_2 transform) {
        return new i_2() {
            @Override
            public Object b(j_2 flowCollector, Continuation continuation) {
                Object collect = wh.m_2.a(flowCollector, new i_2[]{initialFlow, flow2}, x_2.a(), new x_2$d(transform, null), continuation);
                if (collect == me.b_2.e()) {
                    return collect;
                }
                return ge.h0_2.a;
            }
        };
    }

    private static final ve.a_2 f() {
        return x_2$e.q;
    }
}
