package com.arthenica.mobileffmpeg;

/** Replacement for mobile-ffmpeg's StatisticsCallback: told each progress report of a run. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
