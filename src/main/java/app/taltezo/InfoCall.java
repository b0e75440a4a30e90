package app.taltezo;

import app.accounts2.TalteZoService;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Arity 2 is the receiver plus the continuation. A wrong argument type in the untyped invoke
 * throws ClassCastException.
 */
final class InfoCall extends FunctionReferenceImpl implements Function2 {
    public static final InfoCall INSTANCE = new InfoCall();

    InfoCall() {
        super(2, TalteZoService.class, StringLookup.get(4147),
                "getTalteZoInfo(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return invoke((TalteZoService) receiver, (Continuation) continuation);
    }

    public final Object invoke(TalteZoService receiver, Continuation continuation) {
        return receiver.getTalteZoInfo(continuation);
    }
}
