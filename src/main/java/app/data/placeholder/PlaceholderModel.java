/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package app.data.placeholder;

public class PlaceholderModel {
}
