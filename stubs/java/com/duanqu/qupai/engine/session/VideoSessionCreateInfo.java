// Stand-in for the Qupai video recorder SDK (com.duanqu.qupai.engine.session): recording session options (stored only).
package com.duanqu.qupai.engine.session;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only records each option in a map under a fixed key, with the video size kept as a "WxH" string,
 * and starts no camera or recording session, unlike the SDK.
 */
public class VideoSessionCreateInfo {
    private final Map<String, Object> values;

    private VideoSessionCreateInfo(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<String, Object>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setOutputDurationLimit(float seconds) {
            return set("durationLimit", seconds);
        }

        public Builder setOutputDurationMin(float seconds) {
            return set("durationMin", seconds);
        }

        public Builder setMovieExportOptions(MovieExportOptions options) {
            return set("exportOptions", options);
        }

        public Builder setBeautySkinOn(boolean on) {
            return set("beautySkin", on);
        }

        public Builder setCameraFacing(int facing) {
            return set("cameraFacing", facing);
        }

        public Builder setVideoSize(int width, int height) {
            return set("videoSize", width + "x" + height);
        }

        public Builder setCaptureHeight(float height) {
            return set("captureHeight", height);
        }

        public Builder setBeautySkinViewOn(boolean on) {
            return set("beautySkinView", on);
        }

        public Builder setFlashLightOn(boolean on) {
            return set("flashLight", on);
        }

        public Builder setTimelineTimeIndicator(boolean on) {
            return set("timeIndicator", on);
        }

        public VideoSessionCreateInfo build() {
            return new VideoSessionCreateInfo(new LinkedHashMap<String, Object>(values));
        }
    }
}
