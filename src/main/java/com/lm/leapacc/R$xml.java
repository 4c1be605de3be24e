/*
 * Maps XML resource names to int IDs, type byte 0x14, with entries 0 through 10 in name order, for
 * APIs such as Resources.getXml.
 */
package com.lm.leapacc;

public final class R$xml {
  /**
   * app_update_file is 2132017152, which is 0x7F140000, entry 0; web_files_public, at entry 10, is
   * the last.
   */
  public static final int app_update_file = 2132017152;

  public static final int download_files_public = 2132017153;

  public static final int file_paths = 2132017154;

  public static final int network_security_config = 2132017155;

  public static final int standalone_badge = 2132017156;

  public static final int standalone_badge_gravity_bottom_end = 2132017157;

  public static final int standalone_badge_gravity_bottom_start = 2132017158;

  public static final int standalone_badge_gravity_top_start = 2132017159;

  public static final int standalone_badge_offset = 2132017160;

  public static final int util_code_provider_paths = 2132017161;

  public static final int web_files_public = 2132017162;

  private R$xml() {
  }
}
