/*
 * Deprecated, empty subclass of PublicApiC in the compat package, adding nothing to the inherited
 * behavior.
 */
package compat;

import common.PublicApiC;

@Deprecated
public class LegacyAliasTwo extends PublicApiC {
}
