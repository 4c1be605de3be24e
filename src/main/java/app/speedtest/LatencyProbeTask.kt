/*
 * Measures UDP round-trip latency and packet loss to the host:port held in location.speedIp,
 * writes the results back onto the location and reports it to the dispatcher. The constructor
 * resolves the address and opens the socket. Then run sends four numbered probes, one after
 * another, each waiting up to AppConfig.defaultDelay milliseconds for a reply that echoes its
 * number. Its dispatcher.finished call is what lets queued locations start.
 */
package app.speedtest

import app.ui.helper.AppConfig
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.lm.leapacc.data.model.bean.LocationModel
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class LatencyProbeTask(
    val location: LocationModel,
    private var port: Int = 8821,
    private val dispatcher: AsyncCallDispatcher<LocationModel>
) : Runnable {
    private var sampleCount = 4
    private var address: InetAddress? = null
    private var socket: DatagramSocket? = null

    init {
        try {
            // A missing port or a failed lookup is caught before the socket is created, so the
            // socket stays null and every probe in run ends in the catch.
            val hostPort = location.speedIp.split(":")
            address= InetAddress.getByName(hostPort[0])
            port=Integer.parseInt(hostPort[1])
            socket = DatagramSocket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        val responseTime = LongArray(4)
        var totalTime: Long = 0
        var successfulSamples = 0
        for (i in 1..sampleCount) {
            val sendTime = System.currentTimeMillis()
            var timestamp = sendTime
            // The send time is packed little-endian into 8 bytes: the lowest byte first, shifting
            // right by 8 each round.
            val buffer = ByteArray(8)
            for (j in buffer.indices) {
                buffer[j] = (timestamp and 0xFF).toByte()
                timestamp = timestamp shr 8
            }

            val num = ByteArray(4) // 四个字节存放数字 i
            num[3] = (i shr 24 and 0xFF).toByte() // 高位字节
            num[2] = (i shr 16 and 0xFF).toByte()
            num[1] = (i shr 8 and 0xFF).toByte()
            num[0] = (i and 0xFF).toByte() // 低位字节
            // For example, sendTime 1000 and i 1 give 1001 % 255 = 236, which is stored as the
            // byte -20.
            val checksum = ((sendTime + i) % 255).toByte()
            // The 14-byte packet holds the leading 14, the timestamp at 1..8, the probe number at
            // 9..12 and the checksum at 13; the reply's bytes 9..12 are matched against num.
            val sendData = byteArrayOf(
                14, buffer[0], buffer[1], buffer[2], buffer[3], buffer[4], buffer[5], buffer[6], buffer[7],
                num[0], num[1], num[2], num[3], checksum // 添加数字 i 到发送数据中
            )

            try {
                val sendPacket = DatagramPacket(sendData, sendData.size, address, port)
                socket!!.soTimeout=AppConfig.defaultDelay.toInt()
                socket!!.send(sendPacket)
                val receiveBuffer = ByteArray(1024)
                val receivePacket = DatagramPacket(receiveBuffer, receiveBuffer.size)
                // A late reply to an earlier probe carries that probe's number: it is skipped, and
                // this probe waits on for its own.
                do socket!!.receive(receivePacket) while (!receiveBuffer.copyOfRange(9, 13).contentEquals(num))
                val receivedTime = System.currentTimeMillis()
                val rtt = receivedTime - sendTime
                responseTime[i - 1] = rtt
            } catch (e: Exception) {
                // A timeout or any other failure marks the sample -1, which the averaging below
                // skips.
                responseTime[i - 1] = -1
            }
        }
        for (i in responseTime.indices) {
            val time = responseTime[i]
            // For example, times 20, -1, 30 and 40 give a total of 90 over 3 samples: a delay of
            // 30 and a loss of (4 - 3) / 4 = 0.25.
            if (time > 0) {
                totalTime += time
                successfulSamples++
            }
            "测速结果：${location.speedIp} === 延时：$time".logd()
        }
        // When no sample succeeded, both fields fall back to the AppConfig defaults.
        location.l_time_delay = if (successfulSamples > 0) totalTime / successfulSamples else AppConfig.defaultDelay
        location.l_packet_loss_rate = if (successfulSamples > 0) (sampleCount - successfulSamples) / sampleCount.toDouble() else AppConfig.defaultLoss
        dispatcher.finished(location)
        socket?.close()
    }
}
