/*
 * Empty interface with no members; implementing it only tags a type.
 */
package proto.lite;

public interface Marker {
}
