/*
 * Empty class with no members, so it defines no conversions.
 */
package cz.ixlatia.storage.room.converters;

public class LongConverter {
}
