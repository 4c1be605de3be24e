/*
 * Retrofit interface: each suspend function makes one HTTP request against the base URL given when
 * the service is created. The caller builds the RequestBody. The answer is converted to the
 * declared model type by the converter on the Retrofit builder. A non-2xx status is thrown as
 * HttpException, which ExceptionHandle turns into an AppException whose errCode is that status.
 * Callers run these through requestNoCheck, so a failure arrives as an AppException rather than a
 * crash.
 */
package app.net

import com.lm.leapacc.data.model.bean.AndroidSubscriptionModel
import com.lm.leapacc.data.model.bean.GroupInfoModel
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.lm.leapacc.data.model.bean.PromoCodeResultModel
import com.lm.leapacc.data.model.bean.SingleResultModel
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.bean.UserDeviceModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.data.model.bean.VirtualLocationListModel

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints written as suspend calls.
 */
interface ApiService {
    @POST("registerUser")
    suspend fun registerUser(@Body body: RequestBody): UserInfoModel

    @POST("userLogin")
    suspend fun loginUser(@Body body: RequestBody): UserInfoModel

    /**
     * Retrofit fills {userId} from the argument and URL-encodes it, so userId "42" requests
     * users/42.
     */
    @PUT("users/{userId}")
    suspend fun updateUser(@Path("userId") userId: String, @Body body: RequestBody): User

    @POST("group/register")
    suspend fun registerGroup(@Body body: RequestBody): GroupInfoModel

    @POST("group/login")
    suspend fun loginGroup(@Body body: RequestBody): GroupInfoModel

    /**
     * Declares no body parameter, so the POST carries no content of its own.
     */
    @POST("group/logout")
    suspend fun logoutGroup(): GroupInfoModel

    @PUT("group/changePassword")
    suspend fun changeGroupPassword(@Body body: RequestBody): SingleResultModel

    @PUT("group/requestPasswordReset")
    suspend fun requestPasswordReset(@Body body: RequestBody): GroupInfoModel

    @POST("androidSubscription")
    suspend fun purchaseAndroidSubscription(@Body body: RequestBody): AndroidSubscriptionModel

    /**
     * The code travels in the path, unlike submitVoucherCode, which sends a body. The answer is
     * typed Any.
     */
    @PUT("vouchercode/{code}")
    suspend fun redeemVoucherCode(@Path("code") code: String): Any

    @POST("vouchercode")
    suspend fun submitVoucherCode(@Body body: RequestBody): PromoCodeResultModel

    @GET("devices/{userId}")
    suspend fun getUserDevices(@Path("userId") userId: String): List<UserDeviceModel>

    /**
     * Same path as getUserDevices; only the HTTP method differs.
     */
    @DELETE("devices/{userId}")
    suspend fun deleteUserDevices(@Path("userId") userId: String): List<UserDeviceModel>

    @POST("support")
    suspend fun sendSupportRequest(@Body body: RequestBody): SingleResultModel

    @GET("cloudyparams")
    suspend fun getCloudySettings(): SysSettingModel

    @POST("privateKey")
    suspend fun fetchPrivateKey(@Body body: RequestBody): PrivateKeyModel

    @GET("vlcs")
    suspend fun fetchVirtualLocations(): VirtualLocationListModel
}
