/*
 * Holds one shared static table of twelve fixed integer ids, kept in the order listed.
 */
package ui;

public final class StyleableAttrs {
  public final static int[] attrIds = {
    2130968857, 2130968858, 2130968983,
    2130969352, 2130969355, 2130969377,
    2130969378, 2130969469,
    2130969637, 2130969750, 2130969751, 2130969752
  };
}
