/*
 * Four member kinds whose protobuf numbers 0 to 3 follow declaration order. getNumber gives the
 * stored number, not ordinal().
 */
package app.garvirix;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum MemberKind
implements Internal.EnumLite
{
  DECLARATION(0),
  FAKE_OVERRIDE(1),
  DELEGATION(2),
  SYNTHESIZED(3);
  
  private final int value;
  
  MemberKind(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int getNumber()
  {
    return value;
  }
}
