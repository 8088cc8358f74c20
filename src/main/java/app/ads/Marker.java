/*
 * Empty interface with no members, so a type can implement it without adding any methods.
 */
package app.ads;

public interface Marker {
}
