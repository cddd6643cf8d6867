package com.unity3d.ads;

/** Plain stand-in for the Unity Ads SDK's listener of its start (see UnityAds). */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
