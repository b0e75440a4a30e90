/*
 * Descriptor subtype that only redeclares newBuilder, keeping the same DescriptorBuilder return
 * type.
 */
package descriptors;

public interface ReadOnlyDescriptor extends Descriptor
{

    @Override
    public abstract Descriptor.DescriptorBuilder newBuilder();
}
