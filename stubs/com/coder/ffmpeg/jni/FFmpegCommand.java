/*
 * Stand-in for the ffmpeg library (com.coder.ffmpeg), which is not served by any registry: instead
 * of ffmpeg built into the app, it runs the ffmpeg program of the machine (cmd[0], "ffmpeg", found
 * on the PATH) with the given arguments.
 */
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.CommonCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FFmpegCommand {

    /**
     * Runs cmd in the calling thread: onStart, then onComplete when it exits with 0, or
     * onError(exit code, its last line of output) otherwise.
     */
    public static void runCmd(String[] cmd, CommonCallBack callBack) {
        callBack.onStart();
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            String last = "";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.trim().isEmpty()) {
                        last = line;
                    }
                }
            }
            int code = process.waitFor();
            if (code == 0) {
                callBack.onComplete();
            } else {
                callBack.onError(code, last);
            }
        } catch (IOException e) {
            callBack.onError(-1, String.valueOf(e.getMessage()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callBack.onCancel();
        }
    }
}
