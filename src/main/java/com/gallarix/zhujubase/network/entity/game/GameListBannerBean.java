/*
 * Holds a banner's image URL and its jump URL as two strings, each with a plain getter and setter.
 */
package com.gallarix.zhujubase.network.entity.game;

public class GameListBannerBean {
    private String bannerImgUrl;
    /**
     * Stored exactly as set; this class does not interpret or check it.
     */
    private String bannerJumpUrl;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getBannerJumpUrl() {
        return bannerJumpUrl;
    }

    public void setBannerJumpUrl(String bannerJumpUrl) {
        this.bannerJumpUrl = bannerJumpUrl;
    }
}
