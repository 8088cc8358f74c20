/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package app.activation;

public interface ViewModelMarker {
}
