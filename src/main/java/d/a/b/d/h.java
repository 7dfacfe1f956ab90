/*
 * Declares a second empty, package-private final class with no members.
 */
package d.a.b.d;

final class h {}
