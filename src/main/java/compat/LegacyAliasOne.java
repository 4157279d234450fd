/*
 * Deprecated, empty subclass of PublicApiA in the compat package, adding nothing to the inherited
 * behavior.
 */
package compat;

import shared.PublicApiA;

@Deprecated
public class LegacyAliasOne extends PublicApiA {
}
