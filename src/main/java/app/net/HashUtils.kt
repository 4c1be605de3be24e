/*
 * Computes SHA-256 digests as lowercase hex text and copies collections into arrays. shortTag
 * builds one input string, hashes it with sha256Hex, which encodes the digest through toHex, and
 * keeps its tail. toArray and toArrayInto walk the iterator instead of trusting the reported size.
 * They trim the result or grow it through newCapacity when the iterator yields fewer or more
 * elements.
 */
package app.net

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * SHA-256 摘要与集合转数组工具
 */
object HashUtils {
    /**
     * Hash、取短Tag（SHA-256 十六进制文本的末 8 位）
     *
     * @param reqTag       生成的regTag
     * @param processName  进程名
     */
    @JvmStatic
    fun shortTag(
        reqTag: String?,
        processName: String?
    ): String {
        // A null reqTag or processName is appended as the text "null". For example, reqTag "x" and
        // processName "p" hash the string "lcx@p".
        val input =
            StringBuilder(100).append("lc").append(reqTag).append("@").append(processName).toString()
        val hash = sha256Hex(input)
        // The hex text is 64 characters, two per digest byte, so these 8 characters are the last 4
        // digest bytes.
        return hash.substring(hash.length - 8)
    }

    /**
     * 产生 SHA-256 摘要，输出结果为 256 bits 串的十六进制文本。
     *
     * @param str 用来生成摘要的字符串
     */
    fun sha256Hex(str: String): String {
        var hex = ""
        try {
            val sha = MessageDigest.getInstance("SHA-256")
            sha.update(str.toByteArray(Charset.forName("UTF-8")))
            hex = toHex(sha.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return hex
    }

    /**
     * 将字节数组转换为十六进制文本。
     *
     * @param ba 要转换的字节数组
     */
    fun toHex(ba: ByteArray): String {
        val sb = StringBuffer()
        for (b in ba) {
            // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes "ff". A one-digit
            // result such as 10 → "a" is padded to "0a", so every byte takes exactly two
            // characters.
            var s = Integer.toHexString(0xFF and b.toInt())
            if (s.length == 1) {
                sb.append("0")
            }
            sb.append(s)
        }
        return sb.toString()
    }

    val EMPTY_ARRAY = arrayOfNulls<Any>(0)
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        // The buffer starts at the reported size. If the iterator yields only 2 of a reported 4
        // elements, the result is trimmed to length 2. If it yields more, the buffer grows from 4
        // to 6.
        var elementData = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            elementData[i++] = iterator.next()
            if (i >= elementData.size) {
                if (!iterator.hasNext()) return elementData
                elementData = Arrays.copyOf(elementData, newCapacity(i))
            } else if (!iterator.hasNext()) {
                return Arrays.copyOf(elementData, i)
            }
        }
    }

    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.size > 0) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }
        @Suppress("UNCHECKED_CAST")
        var elementData = if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as Array<Any?>
        }
        var i = 0
        while (true) {
            elementData[i++] = iterator.next()
            if (i >= elementData.size) {
                if (!iterator.hasNext()) return elementData
                elementData = Arrays.copyOf(elementData, newCapacity(i))
            } else if (!iterator.hasNext()) {
                return if (elementData === array) {
                    // The slot after the last element is set to null as a terminator. A length-5
                    // array receiving 3 elements gets array[3] = null, and array[4] keeps its old
                    // value. An exactly filled array gets no terminator.
                    array[i] = null
                    array
                } else {
                    Arrays.copyOf(elementData, i)
                }
            }
        }
    }

    private fun newCapacity(size: Int): Int {
        // 新长度为 (3x+1)/2，溢出时取上限 Int.MAX_VALUE - 2
        var newSize = (size * 3 + 1) ushr 1
        if (newSize <= size) {
            if (size >= Int.MAX_VALUE - 2) {
                throw OutOfMemoryError()
            }
            newSize = Int.MAX_VALUE - 2
        }
        return newSize
    }
}
