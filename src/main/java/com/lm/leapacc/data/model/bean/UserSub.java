/*
 * Immutable record of one subscription: ids, transaction ids, product, int status and type codes,
 * three long timestamps and three boolean flags. Everything is set once in the constructor and
 * exposed only through getters. The six String fields are null-checked at construction, and with
 * no setters they stay non-null. Changing any value means building a new object.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class UserSub {
    private final String appId;
    private final long createdAt;
    private final String email;
    private final long expiredAt;
    private final String id;
    private final String originalTransactionId;
    private final String productId;
    private final boolean profileInstalled;
    private final boolean sandbox;
    private final int status;
    private final String transactionId;
    private final boolean trialPeriod;
    private final int type;
    private final long updatedAt;

    /**
     * The constructor takes fourteen positional arguments. profileInstalled and sandbox are
     * adjacent booleans, so swapping them compiles silently. The same applies to status beside the
     * transactionId String only by type, not by order. updatedAt comes last and is not checked
     * against createdAt or expiredAt.
     */
    public UserSub(String appId, long createdAt, String email, long expiredAt, String id, String originalTransactionId, String productId, boolean profileInstalled, boolean sandbox, int status, String transactionId, boolean trialPeriod, int type, long updatedAt) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(originalTransactionId, "originalTransactionId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        this.appId = appId;
        this.createdAt = createdAt;
        this.email = email;
        this.expiredAt = expiredAt;
        this.id = id;
        this.originalTransactionId = originalTransactionId;
        this.productId = productId;
        this.profileInstalled = profileInstalled;
        this.sandbox = sandbox;
        this.status = status;
        this.transactionId = transactionId;
        this.trialPeriod = trialPeriod;
        this.type = type;
        this.updatedAt = updatedAt;
    }

    public final String getAppId() {
        return this.appId;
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

    public final String getOriginalTransactionId() {
        return this.originalTransactionId;
    }

    public final String getProductId() {
        return this.productId;
    }

    /**
     * The boolean getters use the get prefix, not is, so callers must use getProfileInstalled,
     * getSandbox and getTrialPeriod.
     */
    public final boolean getProfileInstalled() {
        return this.profileInstalled;
    }

    public final boolean getSandbox() {
        return this.sandbox;
    }

    /**
     * status and type are raw int codes with no range check; this class gives them no meaning.
     */
    public final int getStatus() {
        return this.status;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final boolean getTrialPeriod() {
        return this.trialPeriod;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * updatedAt is a plain long fixed at construction. Nothing orders it against the other two
     * timestamps.
     */
    public final long getUpdatedAt() {
        return this.updatedAt;
    }
}
