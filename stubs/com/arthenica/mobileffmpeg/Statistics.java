package com.arthenica.mobileffmpeg;

/** Replacement for mobile-ffmpeg's Statistics: one progress report of a run. */
public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** The time ffmpeg has reached in its output, in milliseconds. */
    public int getTime() {
        return time;
    }
}
