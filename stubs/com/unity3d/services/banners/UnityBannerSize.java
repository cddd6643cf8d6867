package com.unity3d.services.banners;

/** Plain stand-in for the Unity Ads SDK's banner size; the stand-in banner shows nothing. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
