/*
 * Holds one location entry with two-language names, host, ip, port and path. The nullable ip and
 * l_ fields default to an empty string, -1L and -1.0, so callers may omit them; every other field
 * must be passed.
 */
package com.lm.leapacc.data.model.bean

data class LocationModel(
    var categoryName: String,
    var categoryNameCn: String,
    var flag: String,
    var host: String,
    var ip: String? = "",
    var locationName: String,
    var locationNameCn: String,
    val order: Int,
    val path: String,
    var speedIp: String,
    val port: Int,
    val trial: Boolean,
    var l_info_location: String? = "",
    var l_time_delay: Long? = -1L,
    var l_packet_loss_rate: Double? = -1.0
)
