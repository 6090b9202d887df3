/*
 * Protobuf parser for the Envelope message. parsePartialFrom builds a ProtoMessages.Envelope from
 * the coded input stream, passing the extension registry along.
 */
package protobuf.messages;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class EnvelopeParser extends AbstractParser {
    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // This is the one parser here that forwards the registry, so extensions can be resolved
        // while the envelope is read.
        return new ProtoMessages.Envelope(input, extensionRegistry);
    }
}
