package com.unity3d.ads;

/** Plain stand-in for the Unity Ads SDK's listener of an ad's loading (see UnityAds). */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
