/*
 * Holds one snapshot of string-valued settings, passed in through a single seventeen-argument
 * constructor and read back through getters. Eleven of the values are null-checked at
 * construction. websitePath, pow, purchasePath, adBannerURL, adTargetURL and lvfilepath are stored
 * as given and may be null. Only lvfilepath, supportURL, payType, downloadURL and pow can be
 * replaced afterwards; the other twelve are final, so changing them means building a new instance.
 * Every value, prices and flags included, stays a String and is never parsed here.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class SysSettingModel {
    private final String adBannerURL;
    private final String adTargetURL;
    private final String freePremiumTrial;
    private final String monthlytrial_price;
    private final String muxSize;
    private final String showEPM;
    private String lvfilepath;
    private final String rdc;
    private final String shareURL;
    private String supportURL;
    private String payType;
    private String downloadURL;
    private final String useWithLimit;
    private final String websitePath;
    private String pow;
    private final String purchasePath;
    private final String yearlytrial_price;

    /**
     * Parameter order differs from field declaration order, so positional callers must follow this
     * list: supportURL is fourth and lvfilepath fifth, for example. A null in any checked argument
     * throws before any field is assigned, so no partly filled instance is produced.
     */
    public SysSettingModel(String freePremiumTrial, String muxSize, String shareURL, String supportURL, String lvfilepath, String downloadURL, String rdc, String useWithLimit, String showEPM, String payType, String websitePath, String pow, String purchasePath, String adBannerURL, String adTargetURL, String monthlytrial_price, String yearlytrial_price) {
        Intrinsics.checkNotNullParameter(freePremiumTrial, "freePremiumTrial");
        Intrinsics.checkNotNullParameter(muxSize, "muxSize");
        Intrinsics.checkNotNullParameter(shareURL, "shareURL");
        Intrinsics.checkNotNullParameter(supportURL, "supportURL");
        Intrinsics.checkNotNullParameter(downloadURL, "downloadURL");
        Intrinsics.checkNotNullParameter(rdc, "rdc");
        Intrinsics.checkNotNullParameter(useWithLimit, "useWithLimit");
        Intrinsics.checkNotNullParameter(showEPM, "showEPM");
        Intrinsics.checkNotNullParameter(payType, "payType");
        Intrinsics.checkNotNullParameter(monthlytrial_price, "monthlytrial_price");
        Intrinsics.checkNotNullParameter(yearlytrial_price, "yearlytrial_price");
        this.freePremiumTrial = freePremiumTrial;
        this.muxSize = muxSize;
        this.shareURL = shareURL;
        this.supportURL = supportURL;
        this.lvfilepath = lvfilepath;
        this.downloadURL = downloadURL;
        this.rdc = rdc;
        this.useWithLimit = useWithLimit;
        this.showEPM = showEPM;
        this.payType = payType;
        this.websitePath = websitePath;
        this.pow = pow;
        this.purchasePath = purchasePath;
        this.adBannerURL = adBannerURL;
        this.adTargetURL = adTargetURL;
        this.monthlytrial_price = monthlytrial_price;
        this.yearlytrial_price = yearlytrial_price;
    }

    public final String getAdBannerURL() {
        return this.adBannerURL;
    }

    public final String getAdTargetURL() {
        return this.adTargetURL;
    }

    public final String getDownloadURL() {
        return this.downloadURL;
    }

    public final String getFreePremiumTrial() {
        return this.freePremiumTrial;
    }

    public final String getLvfilepath() {
        return this.lvfilepath;
    }

    public final String getMonthlytrial_price() {
        return this.monthlytrial_price;
    }

    public final String getMuxSize() {
        return this.muxSize;
    }

    public final String getPayType() {
        return this.payType;
    }

    public final String getPow() {
        return this.pow;
    }

    public final String getPurchasePath() {
        return this.purchasePath;
    }

    public final String getRdc() {
        return this.rdc;
    }

    public final String getShareURL() {
        return this.shareURL;
    }

    public final String getShowEPM() {
        return this.showEPM;
    }

    public final String getSupportURL() {
        return this.supportURL;
    }

    public final String getUseWithLimit() {
        return this.useWithLimit;
    }

    public final String getWebsitePath() {
        return this.websitePath;
    }

    public final String getYearlytrial_price() {
        return this.yearlytrial_price;
    }

    /**
     * The setter repeats the constructor's null check, so downloadURL stays non-null for the
     * object's life. A failure names the parameter "<set-?>" rather than downloadURL.
     */
    public final void setDownloadURL(String downloadURL) {
        Intrinsics.checkNotNullParameter(downloadURL, "<set-?>");
        this.downloadURL = downloadURL;
    }

    /**
     * The setter accepts null, like the constructor, so readers of getLvfilepath must handle a
     * null path.
     */
    public final void setLvfilepath(String lvfilepath) {
        this.lvfilepath = lvfilepath;
    }

    /**
     * The setter rejects null, so payType keeps the non-null guarantee it had at construction.
     */
    public final void setPayType(String payType) {
        Intrinsics.checkNotNullParameter(payType, "<set-?>");
        this.payType = payType;
    }

    /**
     * The setter accepts null, like the constructor, so getPow may return null at any time.
     */
    public final void setPow(String pow) {
        this.pow = pow;
    }

    /**
     * The setter rejects null, keeping supportURL non-null after construction as well.
     */
    public final void setSupportURL(String supportURL) {
        Intrinsics.checkNotNullParameter(supportURL, "<set-?>");
        this.supportURL = supportURL;
    }
}
