/*
 * Reads Kotlin metadata Property messages by delegating to the ProtoBuf.Property parser with the
 * given extension registry.
 */
package app.garvirix;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class PropertyParser
extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    // Any InvalidProtocolBufferException from the delegate passes through unchanged.
    return ProtoBuf.Property.PARSER.parsePartialFrom(input, extensionRegistry);
  }
}
