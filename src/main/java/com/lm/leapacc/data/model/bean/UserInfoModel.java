/*
 * Pairs a SessionToken with a User. Both references are mutable, unchecked and may be null, and
 * either can be replaced without touching the other.
 */
package com.lm.leapacc.data.model.bean;

public final class UserInfoModel {
    private SessionToken sessionToken;
    private User user;

    public UserInfoModel(SessionToken sessionToken, User user) {
        this.sessionToken = sessionToken;
        this.user = user;
    }

    public final SessionToken getSessionToken() {
        return this.sessionToken;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setSessionToken(SessionToken sessionToken) {
        this.sessionToken = sessionToken;
    }

    public final void setUser(User user) {
        this.user = user;
    }
}
