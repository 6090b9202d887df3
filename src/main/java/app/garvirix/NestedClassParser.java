/*
 * Unlike the sibling parsers, this one builds the message itself by constructing a
 * ClassProto.ClassData.NestedClass straight from the stream and registry.
 */
package app.garvirix;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class NestedClassParser
extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    // Each call returns a new instance read from the current stream position.
    return new ClassProto.ClassData.NestedClass(input, extensionRegistry);
  }
}
