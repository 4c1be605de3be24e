/*
 * Holds one mutable account record: identifiers, email, product, int status and type codes,
 * creation and expiry times as longs, locale details and an optional Refer. appId, email, id,
 * productId and groupEmail are null-checked both in the constructor and in their setters, so they
 * stay non-null. referId, username, osVersion, timeZone, countryCode and refer may be null.
 * UserInfoModel pairs this object with a SessionToken.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    private String appId;
    private String countryCode;
    /**
     * createdAt and expiredAt are plain longs with no unit conversion here. Nothing keeps
     * expiredAt at or after createdAt.
     */
    private long createdAt;
    private String email;
    private long expiredAt;
    private String groupEmail;
    private String id;
    private String osVersion;
    private String productId;
    private Refer refer;
    private String referId;
    private int status;
    private String timeZone;
    private int type;
    private String username;

    /**
     * Arguments follow this order, not field order. status and type are adjacent ints, so swapping
     * them compiles without complaint and silently stores each in the other's field. A null in any
     * of the five checked arguments throws before anything is assigned.
     */
    public User(String appId, String referId, long createdAt, String email, long expiredAt, String id, String productId, int status, int type, String username, String osVersion, String timeZone, String countryCode, String groupEmail, Refer refer) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(groupEmail, "groupEmail");
        this.appId = appId;
        this.referId = referId;
        this.createdAt = createdAt;
        this.email = email;
        this.expiredAt = expiredAt;
        this.id = id;
        this.productId = productId;
        this.status = status;
        this.type = type;
        this.username = username;
        this.osVersion = osVersion;
        this.timeZone = timeZone;
        this.countryCode = countryCode;
        this.groupEmail = groupEmail;
        this.refer = refer;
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

    public final String getGroupEmail() {
        return this.groupEmail;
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

    public final Refer getRefer() {
        return this.refer;
    }

    public final String getReferId() {
        return this.referId;
    }

    public final int getStatus() {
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

    /**
     * Null is rejected with a failure naming "<set-?>", keeping appId non-null after construction.
     */
    public final void setAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, "<set-?>");
        this.appId = appId;
    }

    /**
     * The setter has no null check, matching the constructor, so countryCode may become null.
     */
    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The setter rejects null, so email keeps its non-null guarantee.
     */
    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    /**
     * The setter rejects null, so groupEmail keeps its non-null guarantee.
     */
    public final void setGroupEmail(String groupEmail) {
        Intrinsics.checkNotNullParameter(groupEmail, "<set-?>");
        this.groupEmail = groupEmail;
    }

    /**
     * The setter rejects null, so id keeps its non-null guarantee.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setProductId(String productId) {
        Intrinsics.checkNotNullParameter(productId, "<set-?>");
        this.productId = productId;
    }

    /**
     * The setter accepts null, so getRefer callers must handle a missing Refer.
     */
    public final void setRefer(Refer refer) {
        this.refer = refer;
    }

    public final void setReferId(String referId) {
        this.referId = referId;
    }

    /**
     * No range check applies, so any int, including zero or negative values, is stored as is.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
