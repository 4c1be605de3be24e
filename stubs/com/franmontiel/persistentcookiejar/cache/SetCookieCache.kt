// Stand-in for PersistentCookieJar's SetCookieCache (not served): one cookie per name, domain and
// path, a newer one replacing the older.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) = newCookies.forEach { cookies[key(it)] = it }

    fun removeAll(old: Collection<Cookie>) = old.forEach { cookies.remove(key(it)) }

    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()

    companion object {
        // The host-only flag is not part of this key, though the library's cache also tells
        // cookies apart by it.
        fun key(c: Cookie) = (if (c.secure) "https" else "http") + "://" + c.domain + c.path + "|" + c.name
    }
}
