/*
 * Maps mipmap resource names to int IDs for APIs such as ContextCompat.getDrawable or
 * ImageView.setImageResource. Mipmaps are bitmap resources that Android keeps at every screen
 * density, and the resource system picks the copy matching the screen when the ID is resolved. The
 * IDs use type byte 0x0E under package 0x7F, with entry indices in alphabetical order of the
 * names.
 */
package com.lm.leapacc;

public final class R$mipmap {
  /**
   * banner is 2131623936, which is 0x7F0E0000, entry 0. Each later name adds one, so banner05 is
   * entry 5.
   */
  public static final int banner = 2131623936;

  public static final int banner01 = 2131623937;

  public static final int banner02 = 2131623938;

  public static final int banner03 = 2131623939;

  public static final int banner04 = 2131623940;

  public static final int banner05 = 2131623941;

  public static final int bg_close = 2131623942;

  public static final int bg_installation_black = 2131623943;

  public static final int bg_installation_white = 2131623944;

  public static final int bg_open = 2131623945;

  public static final int bg_step = 2131623946;

  public static final int btn_close = 2131623947;

  public static final int btn_open = 2131623948;

  public static final int ic_add = 2131623949;

  public static final int ic_address_arrow = 2131623950;

  public static final int ic_address_selected = 2131623951;

  public static final int ic_address_unselected = 2131623952;

  public static final int ic_adress = 2131623953;

  public static final int ic_delete = 2131623954;

  public static final int ic_download = 2131623955;

  public static final int ic_duration = 2131623956;

  public static final int ic_facebook = 2131623957;

  public static final int ic_get_premium = 2131623958;

  public static final int ic_help = 2131623959;

  public static final int ic_home_location = 2131623960;

  public static final int ic_home_map = 2131623961;

  public static final int ic_home_refer = 2131623962;

  public static final int ic_instagram = 2131623963;

  public static final int ic_latency = 2131623964;

  /**
   * ic_launcher is 2131623965, which is 0x7F0E001D, entry 29. Adding an image whose name sorts
   * before it moves this ID and every later one, so these ints are valid only within one build.
   */
  public static final int ic_launcher = 2131623965;

  public static final int ic_launcher_foreground = 2131623966;

  public static final int ic_launcher_round = 2131623967;

  public static final int ic_like = 2131623968;

  public static final int ic_locations_premiun = 2131623969;

  public static final int ic_locations_vip = 2131623970;

  public static final int ic_login_other_devices = 2131623971;

  public static final int ic_logo = 2131623972;

  public static final int ic_logo_icon = 2131623973;

  public static final int ic_logo_round = 2131623974;

  public static final int ic_logo_share = 2131623975;

  public static final int ic_map = 2131623976;

  public static final int ic_member_hot = 2131623977;

  public static final int ic_n = 2131623978;

  public static final int ic_other_devices_delete = 2131623979;

  public static final int ic_premium_comparison = 2131623980;

  public static final int ic_premium_gift = 2131623981;

  public static final int ic_premium_member = 2131623982;

  public static final int ic_premium_vip = 2131623983;

  public static final int ic_protocol = 2131623984;

  public static final int ic_qrcode_refresh = 2131623985;

  public static final int ic_refer_sharing = 2131623986;

  public static final int ic_rockets = 2131623987;

  public static final int ic_selected = 2131623988;

  public static final int ic_share = 2131623989;

  public static final int ic_share_link = 2131623990;

  public static final int ic_share_logo = 2131623991;

  public static final int ic_share_via = 2131623992;

  public static final int ic_stars_new = 2131623993;

  public static final int ic_start_logo = 2131623994;

  public static final int ic_status = 2131623995;

  public static final int ic_tiktok = 2131623996;

  public static final int ic_twitter = 2131623997;

  public static final int ic_upload = 2131623998;

  public static final int ic_vpn_optimal = 2131623999;

  public static final int ic_vpn_optimal_white = 2131624000;

  public static final int ic_window_expired = 2131624001;

  public static final int ic_youtube = 2131624002;

  /**
   * tabar_home_normal and tabar_home_selected are separate entries, 67 and 68. This table only
   * supplies both IDs; choosing one for each state is left to the code that reads them.
   */
  public static final int tabar_home_normal = 2131624003;

  public static final int tabar_home_selected = 2131624004;

  public static final int tabar_member_norma = 2131624005;

  public static final int tabar_member_selected = 2131624006;

  public static final int tabar_premium_normal = 2131624007;

  public static final int tabar_premium_selected = 2131624008;

  public static final int tabar_statistics_normal = 2131624009;

  /**
   * tabar_statistics_selected is 2131624010, which is 0x7F0E004A, entry 74 and the last one,
   * giving 75 entries for 75 fields. None shares a value with a layout ID, since layouts use type
   * byte 0x0C.
   */
  public static final int tabar_statistics_selected = 2131624010;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private R$mipmap() {
  }
}
