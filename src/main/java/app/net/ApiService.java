package app.net;

import com.lm.leapacc.data.model.bean.AndroidSubscriptionModel;
import com.lm.leapacc.data.model.bean.GroupInfoModel;
import com.lm.leapacc.data.model.bean.PrivateKeyModel;
import com.lm.leapacc.data.model.bean.PromoCodeResultModel;
import com.lm.leapacc.data.model.bean.SingleResultModel;
import com.lm.leapacc.data.model.bean.SysSettingModel;
import com.lm.leapacc.data.model.bean.User;
import com.lm.leapacc.data.model.bean.UserDeviceModel;
import com.lm.leapacc.data.model.bean.UserInfoModel;
import com.lm.leapacc.data.model.bean.VirtualLocationListModel;

import h6.a0_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit endpoints written as suspend calls: each method takes a continuation and returns
 * Object, which is either the result or a suspension marker.
 */
public interface ApiService {
    /**
     * Paths have no leading slash, so they resolve against the base URL's path; the interceptor
     * may change the host afterward.
     */
    @POST("registerUser")
    Object registerUser(@Body a0_2 body, i5.c_2<? super UserInfoModel> continuation);

    @POST("userLogin")
    Object loginUser(@Body a0_2 body, i5.c_2<? super UserInfoModel> continuation);

    @PUT("users/{userId}")
    Object updateUser(@Path("userId") String userId, @Body a0_2 body, i5.c_2<? super User> continuation);

    @POST("group/register")
    Object registerGroup(@Body a0_2 body, i5.c_2<? super GroupInfoModel> continuation);

    @POST("group/login")
    Object loginGroup(@Body a0_2 body, i5.c_2<? super GroupInfoModel> continuation);

    @POST("group/logout")
    Object logoutGroup(i5.c_2<? super GroupInfoModel> continuation);

    @PUT("group/changePassword")
    Object changeGroupPassword(@Body a0_2 body, i5.c_2<? super GroupInfoModel> continuation);

    @PUT("group/requestPasswordReset")
    Object requestPasswordReset(@Body a0_2 body, i5.c_2<? super GroupInfoModel> continuation);

    @POST("androidSubscription")
    Object purchaseAndroidSubscription(@Body a0_2 body, i5.c_2<? super AndroidSubscriptionModel> continuation);

    /**
     * Unlike submitVoucherCode, this sends the code in the path with no body and keeps the
     * response untyped.
     */
    @PUT("vouchercode/{code}")
    Object redeemVoucherCode(@Path("code") String code, i5.c_2<Object> continuation);

    @POST("vouchercode")
    Object submitVoucherCode(@Body a0_2 body, i5.c_2<? super PromoCodeResultModel> continuation);

    @GET("devices/{userId}")
    Object getUserDevices(@Path("userId") String userId, i5.c_2<? super List<UserDeviceModel>> continuation);

    /**
     * Deletes by user id, not by device id, and expects the remaining device list back.
     */
    @DELETE("devices/{userId}")
    Object deleteUserDevices(@Path("userId") String userId, i5.c_2<? super List<UserDeviceModel>> continuation);

    @POST("support")
    Object sendSupportRequest(@Body a0_2 body, i5.c_2<? super SingleResultModel> continuation);

    @GET("cloudyparams")
    Object getCloudySettings(i5.c_2<? super SysSettingModel> continuation);

    @POST("privateKey")
    Object fetchPrivateKey(@Body a0_2 body, i5.c_2<? super PrivateKeyModel> continuation);

    @GET("vlcs")
    Object fetchVirtualLocations(i5.c_2<? super VirtualLocationListModel> continuation);
}
