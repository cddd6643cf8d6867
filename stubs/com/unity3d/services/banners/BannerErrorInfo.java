package com.unity3d.services.banners;

/** Plain stand-in for the Unity Ads SDK's banner error; the stand-in banner never fails. */
public class BannerErrorInfo {
    public String errorCode;
    public String errorMessage;
}
