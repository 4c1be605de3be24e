/*
 * Reads and writes app-wide session data in one MMKV store opened by the id "leap_vpn". That data
 * is the logged-in user's JSON, the system settings, a chosen location and a few plain strings,
 * and the object derives URLs and user facts from it. Getters call getUserInfo or getSysSetting
 * afresh on each call, so each read decodes and parses the stored JSON again; no user or settings
 * data is kept in fields. URL builders fall back to fixed defaults when the settings lack a value,
 * and they fill placeholders through replaceTemplate. The @JvmStatic methods only forward to
 * coroutine, random, OkHttp and identity-hash helpers so Java code can call them as static
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.session

import android.text.TextUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.Utils
import com.lm.leapacc.app.util.GsonUtil
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.disposeOnCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.toDebugString
import com.lm.leapacc.R
import okhttp3.Credentials

/**
 * Used only by getShareText to resolve string resources.
 */
private val appContext get() = Utils.getApp()
/**
 * putObject writes through this, while saveUser and getUserInfo use a new Gson instance instead.
 */
private fun Any.toJson(): String = GsonUtil.gson.toJson(this)

object AppSettings {
    fun setBaseUrl(value: String) {
        putString("key_base_url", value)
    }

    fun saveUser(user: UserInfoModel?) {
        val mmkv = MMKV.mmkvWithID("leap_vpn")
        // A null user stores an empty string, which getUserInfo then reads back as no user.
        mmkv.encode("user", if (user == null) "" else Gson().toJson(user))
        // The login flag mirrors whether a user was passed and is written to the same store as the
        // user JSON.
        MMKV.mmkvWithID("leap_vpn").encode("login", user != null)
    }

    fun getUserInfo(): UserInfoModel? {
        // A missing key gives null here, and TextUtils.isEmpty treats null and "" alike, so both
        // cases return null.
        val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
        return  if (TextUtils.isEmpty(userJson)) {
            null
        } else {
            Gson().fromJson(userJson, UserInfoModel::class.java)
        }
    }

    fun reset() {
    }

    fun getStatusCode(): Int {
        return 0
    }

    fun getUserEmail(): String {
        return getString("key_user_email")
    }

    fun getUserId(): String {
        val user = getUserInfo()
        // Gives "" when there is no stored user, no nested user or no id.
        return user?.user?.id?:""
    }

    fun getUserType(): Int {
        return getUserInfo()?.user?.type ?: 0
    }

    // expiredAt is compared against the current time in milliseconds
    fun isNotExpired(): Boolean {
        // A missing expiry becomes 0, so a user without expiredAt counts as expired.
        val expiredAt = getUserInfo()?.user?.expiredAt ?: 0L
        return expiredAt > System.currentTimeMillis()
    }

     fun isPaidUser(): Boolean {
            // Types 2 and 3 both count as paid, so a type 3 (trial) user passes too; the stored
            // user is decoded twice here.
            return getUserInfo()?.user?.type == 2 || getUserInfo()?.user?.type == 3
    }

    fun setDecryptedText(text: String)
    {
        putString("decrypted_text" , text)
    }

    fun getDecryptedText(): String {
        return getString("decrypted_text")
    }

    fun getShareText(useDefault: Boolean): String {
        val shareUrl = getSysSetting()?.shareURL
        // useDefault or a missing or empty shareURL falls back to the localized text built from the app
        // name and the templated refer URL.
        return if (!useDefault && !shareUrl.isNullOrEmpty()) {
            replaceTemplate(shareUrl)
        } else {
            // Passing "" to getReferUrl takes its template branch, so the refer path has its
            // placeholders filled.
            String.format(
                appContext.getString(R.string.share_text_per),
                appContext.getString(R.string.app_name),
                getReferUrl("")
            )
        }
    }

    fun getSupportUrl(): String {
        val sysSettingModel = getSysSetting()
        var url = sysSettingModel?.supportURL
        if (url.isNullOrEmpty()) {
            url = "https://chat.example/chat.html"
        }

        // The uid and group email are appended as they are; with no user the result ends in
        // "?uid=&email=".
        return url + "?uid=" + getUserId() + "&email=" + getGroupEmail()
    }

    //getDownloadUrl
    fun getDownloadUrl(): String {
        val sysSettingModel = getSysSetting()
        var url = sysSettingModel?.downloadURL
        if (url.isNullOrEmpty()) {
            return "https://d2.example/download/"
        }

        return "https://" + URL(url).host+"/download/"
    }

    // Without a code the refer path is filled as a template, otherwise the code is appended
    fun getReferUrl(code : String?): String {
        var referPath = getUserInfo()?.user?.refer?.referPath.orEmpty()

        return if (code.isNullOrEmpty()) replaceTemplate(referPath)  else referPath + "?code=" + code

    }

    fun getReferId(): String {
        return getUserInfo()?.user?.referId.orEmpty()
    }

    fun getLvFileUrls(lvfilepathPostfix :String): Array<String> {
        val source = getSysSetting()?.lvfilepath
        val lvfilepath = if (source.isNullOrEmpty()) "https://files-a.example/,https://files-b.example/,https://files-c.example/lv/" else source

        // Entries are split on commas without trimming, and the postfix is appended to each one.
        // For example, "a/,b/" with postfix "x" gives ["a/x", "b/x"], and a trailing comma adds an
        // entry that is just the postfix.
        val strings = lvfilepath.split(",").toTypedArray()
        var lvfilepathPostfixlist = mutableListOf<String>()
        for (s in strings) {
            s.plus(lvfilepathPostfix)?.let { lvfilepathPostfixlist.add(it) }
        }
        return lvfilepathPostfixlist.toTypedArray()
    }

    fun getGroupEmail(): String {
        val user = getUserInfo()
        return user?.user?.groupEmail.orEmpty()
    }

    fun getExpiredAt(): Long {
        val user = getUserInfo()
        return user?.user?.expiredAt ?: 0L
    }

    fun getPowUrl(): String {
        val sysSettingModel = getSysSetting()
        var url = sysSettingModel?.pow
        if (url.isNullOrEmpty()) {
            url = ""
        }
        // An empty or missing pow setting comes back as "" because replaceTemplate returns early.
        return replaceTemplate(url.orEmpty())
    }

    fun getUseLocationModel(): LocationModel? {
        var locationModel = getObject("key_use_locationmodel", LocationModel::class.java) as LocationModel?
        if (locationModel?.trial == true || isPaidUser()) {
            return locationModel
        }
        return null
    }

    fun getUseLocationStartTime(): Long {
        // Gives 0 when no start time was ever saved.
        return getStorage().getLong("key_use_location_start_time", 0)
    }

    fun getSysSetting(): SysSettingModel? {
        // Gives null when nothing or an empty string is stored under this key.
        return getObject("key_sys_setting", SysSettingModel::class.java) as SysSettingModel?
    }

    fun getSessionTokenId(): String? {
       // Gives null when there is no user or no session token.
       return getUserInfo()?.sessionToken?.id
    }

    // Type 3 is the trial membership (the type HomeFragment offers the free premium trial to).
    fun isTrial(): Boolean = getUserType() == 3

    // No setting names an about page, so the in-app about screen is used.
    fun getAboutUrl(): String = ""

    // Nothing marks a store-review build, so every tab stays.
    val isReviewMode = false

    // Coroutine and HTTP helpers that are exposed as static members of this class
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context, start, block)
    }

    @JvmStatic
    fun nextInt(random: Random, range: IntRange): Int {
        return random.nextInt(range)
    }

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
        return kotlinx.coroutines.withContext(context, block)
    }

    @JvmStatic
    fun basicCredentials(username: String, password: String): String {
        // OkHttp builds the header value "Basic " followed by the base64 of "username:password".
        return Credentials.basic(username, password)
    }

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        // Wraps the continuation with the dispatcher found in its context, or returns it as it is
        // when there is none.
        return continuation.intercepted()
    }

    @JvmStatic
    fun <A, B> pair(first: A, second: B): Pair<A, B> {
        return Pair(first, second)
    }

    @JvmStatic
    fun toDebugString(continuation: Continuation<*>): String {
        return continuation.toDebugString()
    }

    @JvmStatic
    fun <Receiver, T> createCoroutineUnintercepted(
        block: suspend Receiver.() -> T,
        receiver: Receiver,
        completion: Continuation<T>
    ): Continuation<Unit> {
        return block.createCoroutineUnintercepted(receiver, completion)
    }

    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun disposeOnCancellation(continuation: CancellableContinuation<*>, handle: DisposableHandle) {
        continuation.disposeOnCancellation(handle)
    }

    @JvmStatic
    fun classSimpleName(value: Any): String {
        return value.javaClass.simpleName
    }

    @JvmStatic
    fun hexAddress(value: Any): String {
        // The identity hash in hex, the same suffix that Object.toString prints by default.
        return Integer.toHexString(System.identityHashCode(value))
    }

    fun replaceTemplate(template: String?): String {
        // A null or empty template returns "" without reading the user from storage.
        if (template.isNullOrEmpty()) return ""
        val uid = getUserId()
        val referral = getReferId()
        val token = getSessionTokenId() ?: ""

        var result = template
            .replace("{rfid}", referral)
            .replace("{rid}", referral)
            .replace("{uid}", uid)
            .replace("{token}", token)

        return result
    }

    fun getStorage(): MMKV {
        // Every accessor in this object opens the store with this same id, so all keys share one
        // store.
        return MMKV.mmkvWithID("leap_vpn")
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return getStorage().getBoolean(key, defValue)
    }

    fun getString(key: String): String {
       // A missing key reads as "".
       return getStorage().getString(key, "") ?: ""
    }

    fun putString(key: String, value: String?) {
        getStorage().putString(key, value)
    }
    fun putStringSet(key: String, values: Set<String>?) {
        getStorage().putStringSet(key, values)
    }

    fun getObject(key: String, clazz: Class<*>): Any? {
        val json = getStorage().decodeString(key)
        if (TextUtils.isEmpty(json) || json.isNullOrEmpty()) {
            return null
        }
        // The caller casts the result to the class it passed in.
        return GsonUtil.instance.fromJson(json, clazz)
    }

    fun putObject(key: String, value: Any?) {
        // A null value is stored as "", which getObject reads back as null.
        getStorage().encode(key, value?.toJson() ?: "" )
    }

}
