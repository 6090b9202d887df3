/*
 * Four modalities numbered 0 to 3 for protobuf enum fields. getNumber returns the stored value,
 * which here equals declaration order.
 */
package app.garvirix;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum Modality
implements Internal.EnumLite
{
  FINAL(0),
  OPEN(1),
  ABSTRACT(2),
  SEALED(3);
  
  private final int value;
  
  Modality(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int getNumber()
  {
    return value;
  }
}
