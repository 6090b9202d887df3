/*
 * Holds a name and a value, both transient so default Java serialization skips them.
 */
package app.core;

public final class LocationInfo
{
  public transient String name;
  public transient String value;
}
