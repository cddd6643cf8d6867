package com.arthenica.mobileffmpeg;

/**
 * Replacement for mobile-ffmpeg's Config (Android native FFmpeg, which no registry serves for a
 * JVM): the return codes, and the statistics callback that FFmpeg here reports progress to.
 */
public class Config {
    public static final String TAG = "mobile-ffmpeg";
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        Config.statisticsCallback = statisticsCallback;
    }
}
