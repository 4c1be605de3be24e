/*
 * Holds one mutable device-level account record: ids, email, username, a profile-installed marker,
 * OS version, time zone, country, status, type, product, and creation and expiry times. Unlike
 * User, status and profileInstalled are Strings. All ten String fields are null-checked both in
 * the constructor and in their setters, so every String getter returns non-null. The two long
 * timestamps and the int type are primitives and accept any value, zero and negatives included.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UserDeviceModel {
    private String appId;
    private String countryCode;
    private long createdAt;
    private String email;
    private long expiredAt;
    private String id;
    private String osVersion;
    private String productId;
    /**
     * This field is a String here, whereas UserSub keeps profileInstalled as a boolean. Copying
     * between the two needs an explicit conversion.
     */
    private String profileInstalled;
    /**
     * status is a String here but an int in User. Moving a value between the models needs a
     * conversion that this class does not perform.
     */
    private String status;
    private String timeZone;
    private int type;
    private String username;

    /**
     * id comes first, and createdAt and expiredAt are the last two arguments. Both are longs, so
     * passing them swapped compiles and stores an expiry earlier than the creation time without
     * any error.
     */
    public UserDeviceModel(String id, String appId, String email, String username, String profileInstalled, String osVersion, String timeZone, String countryCode, String status, int type, String productId, long createdAt, long expiredAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(profileInstalled, "profileInstalled");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.id = id;
        this.appId = appId;
        this.email = email;
        this.username = username;
        this.profileInstalled = profileInstalled;
        this.osVersion = osVersion;
        this.timeZone = timeZone;
        this.countryCode = countryCode;
        this.status = status;
        this.type = type;
        this.productId = productId;
        this.createdAt = createdAt;
        this.expiredAt = expiredAt;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getExpiredAt() {
        return this.expiredAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProfileInstalled() {
        return this.profileInstalled;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, "<set-?>");
        this.appId = appId;
    }

    /**
     * This class checks countryCode for null, unlike User, so a null country from a User cannot be
     * copied in directly.
     */
    public final void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    /**
     * Timestamps are primitives, so no null check is needed and no range or ordering rule is
     * enforced.
     */
    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    /**
     * The setter rejects null with a failure naming "<set-?>", as do all other String setters in
     * this class.
     */
    public final void setOsVersion(String osVersion) {
        Intrinsics.checkNotNullParameter(osVersion, "<set-?>");
        this.osVersion = osVersion;
    }

    public final void setProductId(String productId) {
        Intrinsics.checkNotNullParameter(productId, "<set-?>");
        this.productId = productId;
    }

    public final void setProfileInstalled(String profileInstalled) {
        Intrinsics.checkNotNullParameter(profileInstalled, "<set-?>");
        this.profileInstalled = profileInstalled;
    }

    /**
     * status accepts any non-null String. Nothing here limits it to a set of known values.
     */
    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setTimeZone(String timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "<set-?>");
        this.timeZone = timeZone;
    }

    /**
     * type is a primitive int stored without validation.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final void setUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        this.username = username;
    }
}
