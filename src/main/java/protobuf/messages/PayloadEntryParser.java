/*
 * Protobuf parser for the nested PayloadEntry message of Payload. parsePartialFrom reads a new
 * ProtoMessages.Payload.PayloadEntry from the coded input stream and ignores the registry.
 */
package protobuf.messages;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class PayloadEntryParser extends AbstractParser {
    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ProtoMessages.Payload.PayloadEntry(input);
    }
}
