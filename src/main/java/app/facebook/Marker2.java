/*
 * Empty abstract class with no fields or methods.
 */
package app.facebook;

public abstract class Marker2 {
}
