package com.unity3d.services.banners;

/** Plain stand-in for the Unity Ads SDK's banner size, in dp. */
public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
