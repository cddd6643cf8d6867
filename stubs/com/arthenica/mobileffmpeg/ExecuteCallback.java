package com.arthenica.mobileffmpeg;

/** Replacement for mobile-ffmpeg's ExecuteCallback: told ffmpeg's return code when a run ends. */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
