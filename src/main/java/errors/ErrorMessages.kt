/*
 * Six read-only lookup tables, each keyed by a WireGuard library enum or class and mapping to a
 * string resource id. A caller picks the table that matches the exception it caught and looks up
 * its reason, type, format or target class. A key missing from a table gives null from get, so the
 * caller must handle that case.
 */
package errors

import com.lm.leapacc.R
import com.wireguard.android.backend.BackendException
import com.wireguard.android.util.RootShell
import com.wireguard.config.BadConfigException
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyFormatException
import java.net.InetAddress

/** String resources for the WireGuard library's error reasons, as Home shows them when a tunnel fails. */
object ErrorMessages {
    /**
     * Keyed by BadConfigException.Reason, for config text that fails to parse or validate.
     */
    val badConfigMessages = mapOf(
        BadConfigException.Reason.INVALID_KEY to R.string.bad_config_reason_invalid_key,
        BadConfigException.Reason.INVALID_NUMBER to R.string.bad_config_reason_invalid_number,
        BadConfigException.Reason.INVALID_VALUE to R.string.bad_config_reason_invalid_value,
        BadConfigException.Reason.MISSING_ATTRIBUTE to R.string.bad_config_reason_missing_attribute,
        BadConfigException.Reason.MISSING_SECTION to R.string.bad_config_reason_missing_section,
        BadConfigException.Reason.SYNTAX_ERROR to R.string.bad_config_reason_syntax_error,
        BadConfigException.Reason.UNKNOWN_ATTRIBUTE to R.string.bad_config_reason_unknown_attribute,
        BadConfigException.Reason.UNKNOWN_SECTION to R.string.bad_config_reason_unknown_section,
    )
    /**
     * Keyed by BackendException.Reason, for failures while the backend brings a tunnel up.
     */
    val backendMessages = mapOf(
        BackendException.Reason.UNKNOWN_KERNEL_MODULE_NAME to R.string.module_version_error,
        BackendException.Reason.WG_QUICK_CONFIG_ERROR_CODE to R.string.tunnel_config_error,
        BackendException.Reason.TUNNEL_MISSING_CONFIG to R.string.no_config_error,
        BackendException.Reason.VPN_NOT_AUTHORIZED to R.string.vpn_not_authorized_error,
        BackendException.Reason.UNABLE_TO_START_VPN to R.string.vpn_start_error,
        BackendException.Reason.TUN_CREATION_ERROR to R.string.tun_create_error,
        BackendException.Reason.GO_ACTIVATION_ERROR_CODE to R.string.tunnel_on_error,
        BackendException.Reason.DNS_RESOLUTION_FAILURE to R.string.tunnel_dns_failure,
    )
    /**
     * Distinguishes bad key characters from a wrong key length. For LENGTH, the explanation comes
     * from keyFormatLengthMessages below.
     */
    val keyFormatErrorMessages = mapOf(
        KeyFormatException.Type.CONTENTS to R.string.key_contents_error,
        KeyFormatException.Type.LENGTH to R.string.key_length_error,
    )
    /**
     * One explanation per key encoding, chosen by the format the key was parsed in.
     */
    val keyFormatLengthMessages = mapOf(
        Key.Format.BASE64 to R.string.key_length_explanation_base64,
        Key.Format.BINARY to R.string.key_length_explanation_binary,
        Key.Format.HEX to R.string.key_length_explanation_hex,
    )
    /**
     * Keyed by the class a value failed to parse as. javaObjectType gives java.lang.Integer, so
     * only a lookup with Integer.class finds the integer message; one with the primitive int class
     * would not.
     */
    val parseErrorMessages = mapOf(
        InetAddress::class.java to R.string.parse_error_inet_address,
        InetEndpoint::class.java to R.string.parse_error_inet_endpoint,
        InetNetwork::class.java to R.string.parse_error_inet_network,
        Int::class.javaObjectType to R.string.parse_error_integer,
    )
    /**
     * Keyed by RootShellException.Reason, for failures of the root shell a kernel backend uses.
     */
    val rootShellMessages = mapOf(
        RootShell.RootShellException.Reason.NO_ROOT_ACCESS to R.string.error_root,
        RootShell.RootShellException.Reason.SHELL_MARKER_COUNT_ERROR to R.string.shell_marker_count_error,
        RootShell.RootShellException.Reason.SHELL_EXIT_STATUS_READ_ERROR to R.string.shell_exit_status_read_error,
        RootShell.RootShellException.Reason.SHELL_START_ERROR to R.string.shell_start_error,
        RootShell.RootShellException.Reason.CREATE_BIN_DIR_ERROR to R.string.create_bin_dir_error,
        RootShell.RootShellException.Reason.CREATE_TEMP_DIR_ERROR to R.string.create_temp_dir_error,
    )
}
