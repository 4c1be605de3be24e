// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served): each cookie is kept in
// the "CookiePersistence" SharedPreferences as its Set-Cookie text, under a key that holds its URL.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        val url = key.substringBefore('|').toHttpUrlOrNull() ?: return@mapNotNull null
        Cookie.parse(url, value as? String ?: return@mapNotNull null)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        // Set-Cookie text keeps the expiry only to whole seconds; the library's serialized cookie
        // keeps the exact milliseconds.
        cookies.forEach { editor.putString(SetCookieCache.key(it), it.toString()) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(SetCookieCache.key(it)) }
        editor.apply()
    }
}
