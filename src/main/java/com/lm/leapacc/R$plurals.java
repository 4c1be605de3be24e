/*
 * Maps quantity-string resources to int IDs, type byte 0x10, with entries 0 through 13 in name
 * order.
 */
package com.lm.leapacc;

public final class R$plurals {
  /**
   * Pass these IDs to Resources.getQuantityString(id, count, ...), which picks the string variant
   * for count under the current locale's plural rules. delete_error is 0x7F100000, entry 0.
   */
  public static final int delete_error = 2131755008;

  public static final int delete_success = 2131755009;

  public static final int delete_title = 2131755010;

  public static final int exclude_n_applications = 2131755011;

  public static final int import_partial_success = 2131755012;

  public static final int import_total_success = 2131755013;

  public static final int include_n_applications = 2131755014;

  public static final int mtrl_badge_content_description = 2131755015;

  public static final int n_excluded_applications = 2131755016;

  public static final int n_included_applications = 2131755017;

  public static final int persistent_keepalive_seconds_suffix = 2131755018;

  public static final int persistent_keepalive_seconds_unit = 2131755019;

  public static final int set_excluded_applications = 2131755020;

  public static final int set_included_applications = 2131755021;

  private R$plurals() {
  }
}
