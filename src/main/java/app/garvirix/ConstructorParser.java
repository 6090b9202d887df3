/*
 * Reads Kotlin metadata Constructor messages by passing the stream and extension registry to the
 * parser of ProtoBuf.Constructor.
 */
package app.garvirix;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Reads a ConstructorProto.Constructor from input. Like the other parsers, it uses
 * extensionRegistry.
 */
public final class ConstructorParser
extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    // The result is returned as Object because the superclass is raw, so a caller must cast it to
    // ProtoBuf.Constructor.
    return ProtoBuf.Constructor.PARSER.parsePartialFrom(input, extensionRegistry);
  }
}
