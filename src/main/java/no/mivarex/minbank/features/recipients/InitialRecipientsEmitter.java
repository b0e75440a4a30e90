package no.mivarex.minbank.features.recipients;

import ge.h0_2;
import ge.v;

import he.s_2;

import kotlin.coroutines.Continuation;

import me.b_2;

import status.Resource;

import strings.StringLookup;

/**
 * Flow body used when international recipients are off. It emits one successful Resource over
 * s_2.l() and then finishes.
 */
final class InitialRecipientsEmitter extends ne.l_2 implements ve.p_2 {
    int label;
    private Object collector;

    @Override
    public Object W0(Object p1, Object p2) {
        return emitInitial((vh.j_2) p1, (Continuation) p2);
    }


    @Override
    public final Continuation c(Object value, Continuation completion) {
        // A new instance per collection keeps each collector's state separate.
        InitialRecipientsEmitter emitInitial = new InitialRecipientsEmitter(completion);
        emitInitial.collector = value;
        return emitInitial;
    }

    @Override
    public final Object r(Object it) {
        Object suspendReturn = b_2.e();
        // Label 0 is the first run and emits. Label 1 is the resume after a suspended emit. Any
        // other value is an invalid resume.
        switch (this.label) {
            case 0:
                v.b(it);
                vh.j_2 flowCollector = (vh.j_2) this.collector;
                Resource emptyState = Resource.companion.success(s_2.l());
                // The label is set before emitting, so resuming after suspension takes case 1 and
                // does not emit again.
                this.label = 1;
                if (flowCollector.a(emptyState, this) == suspendReturn) {
                    return suspendReturn;
                }
                break;
            case 1:
                v.b(it);
                break;
            default:
                throw new IllegalStateException(StringLookup.lookup(14752));
        }
        return h0_2.a;
    }


    public final Object emitInitial(vh.j_2 flowCollector, Continuation continuation) {
        return ((InitialRecipientsEmitter) c(flowCollector, continuation)).r(h0_2.a);
    }

    InitialRecipientsEmitter(Continuation continuation) {
        super(2, continuation);
    }
}
