package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for mobile-ffmpeg's FFmpeg: runs Debian's ffmpeg on the command, split on spaces,
 * off the UI thread. Each progress report that ffmpeg prints (time=HH:MM:SS.xx) reaches Config's
 * statistics callback, and ffmpeg's return code reaches the ExecuteCallback on the main thread.
 */
public class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong();
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static long executeAsync(final String command, final ExecuteCallback executeCallback) {
        final long executionId = executionIds.incrementAndGet();
        new Thread(() -> {
            int returnCode;
            try {
                List<String> arguments = new ArrayList<>(Arrays.asList(command.split(" ")));
                arguments.add(0, "ffmpeg");
                // No input: ffmpeg would otherwise wait on a question such as overwriting a file.
                Process process = new ProcessBuilder(arguments).redirectInput(new File("/dev/null"))
                        .redirectErrorStream(true).start();
                // Progress lines end in \r, the others in \n.
                Scanner output = new Scanner(process.getInputStream()).useDelimiter("[\r\n]+");
                while (output.hasNext()) {
                    Matcher time = TIME.matcher(output.next());
                    StatisticsCallback statisticsCallback = Config.statisticsCallback;
                    if (time.find() && statisticsCallback != null) {
                        double seconds = Integer.parseInt(time.group(1)) * 3600
                                + Integer.parseInt(time.group(2)) * 60 + Double.parseDouble(time.group(3));
                        statisticsCallback.apply(new Statistics((int) Math.round(seconds * 1000)));
                    }
                }
                returnCode = process.waitFor();
            } catch (IOException | InterruptedException e) {
                returnCode = 1;
            }
            final int code = returnCode;
            new Handler(Looper.getMainLooper()).post(() -> executeCallback.apply(executionId, code));
        }).start();
        return executionId;
    }
}
