/*
 * Defines a descriptor contract that extends b_2. It covers boolean flag queries, copying,
 * substitution and access to an original, plus a nested builder. A caller gets a DescriptorBuilder
 * from newBuilder, chains setters on it, and calls build to receive a Descriptor. Every builder
 * method except build returns a DescriptorBuilder, which is what lets the calls chain.
 */
package descriptors;

import java.util.Collection;
import java.util.List;

import descriptors.b_2;
import descriptors.m_2;
import descriptors.u_2;
import descriptors.x0_2;

public interface Descriptor
        extends b_2
{

    /**
     * This is the only source of a DescriptorBuilder in this interface, and nothing on that
     * builder yields a Descriptor until build is called.
     */
    public abstract Descriptor.DescriptorBuilder newBuilder();

    public abstract boolean isInline();

    public abstract boolean isExpect();

    public abstract boolean isActual();

    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract Descriptor copyDescriptor();

    @Override
    public abstract m_2 c_5();

    /**
     * Takes a dh.m1_2 and returns a Descriptor rather than a builder, so the result can be queried
     * or substituted again directly.
     */
    public abstract Descriptor substitute(dh.m1_2 typesubstitutor);

    @Override
    public abstract Collection h();

    public abstract Descriptor getOriginal();

    public abstract boolean isOperator();

    public abstract boolean isSuspend();

    public static  interface DescriptorBuilder
    {

        /**
         * Returns another DescriptorBuilder instead of a Descriptor, so it chains like the
         * setters.
         */
        public abstract Descriptor.DescriptorBuilder copy();

        public abstract Descriptor.DescriptorBuilder setOwner(b_2 owner);

        public abstract Descriptor build();

        public abstract Descriptor.DescriptorBuilder setTypeParameters(List list);

        public abstract Descriptor.DescriptorBuilder makeUnsubstituted();

        public abstract Descriptor.DescriptorBuilder setValueParameters(u_2 valueParameters);

        public abstract Descriptor.DescriptorBuilder setDispatchReceiverParameter(x0_2 receiverParameter);

        public abstract Descriptor.DescriptorBuilder setSubstitution(dh.k1_2 substitution);

        /**
         * Like setKind, setReal and makeUnsubstituted, this takes no argument, so the value it
         * sets is decided entirely by the implementing builder.
         */
        public abstract Descriptor.DescriptorBuilder setPreserveSource();

        public abstract Descriptor.DescriptorBuilder setCopyOverrides(boolean flag);

        public abstract Descriptor.DescriptorBuilder setExtensionReceiverParameter(x0_2 receiverParameter);

        public abstract Descriptor.DescriptorBuilder setCallableNames(List list);

        public abstract Descriptor.DescriptorBuilder setName(lg.f_2 name);

        public abstract Descriptor.DescriptorBuilder setAttributes(dh.e0_2 attributes);

        public abstract Descriptor.DescriptorBuilder setOwnerContainer(m_2 container);

        public abstract Descriptor.DescriptorBuilder setKind();

        public abstract Descriptor.DescriptorBuilder setVisibility(nf.g_2 visibility);

        public abstract Descriptor.DescriptorBuilder putUserData(mf.a_2.a_3 key, Object value);

        public abstract Descriptor.DescriptorBuilder setErrorMessage(b_2.a_2 errorMessage);

        public abstract Descriptor.DescriptorBuilder setSourceElement(mf.e0_2 sourceElement);

        public abstract Descriptor.DescriptorBuilder setReal();
    }

}
