/*
 * Holds the int IDs of two menu resources, type byte 0x0D, for MenuInflater.inflate.
 */
package com.lm.leapacc;

public final class R$menu {
  public static final int menu_navigation = 2131558400;

  public static final int menu_navigation_vip = 2131558401;

  private R$menu() {
  }
}
