/*
 * Holds the int IDs, type byte 0x0F, of two navigation graph resources.
 */
package com.lm.leapacc;

public final class R$navigation {
  public static final int main_navation = 2131689472;

  public static final int wel_navation = 2131689473;

  private R$navigation() {
  }
}
