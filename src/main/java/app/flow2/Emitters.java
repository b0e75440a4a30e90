package app.flow2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Holds the collector's emit function as a three-argument function.
 */
public abstract class Emitters {


    /**
     * The arity-3 check runs once, when the class loads, and the result is cached for every
     * caller.
     */
    private static final Function3 emitter = (Function3) TypeIntrinsics.beforeCheckcastToFunctionOfArity((Function3) EmitFunction.INSTANCE, 3);

    public static final Function3 getEmitter() {
        return emitter;
    }
}
