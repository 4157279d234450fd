/*
 * Declares an empty public class with no fields or methods.
 */
package shared;

public class PublicApiA {
}
