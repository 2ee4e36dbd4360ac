// Stand-in for the Qupai video recorder SDK (com.duanqu.qupai.engine.session): encoder options (stored only; no recorder is rebuilt).
package com.duanqu.qupai.engine.session;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only stores each setting in a map under a fixed key, and no encoder is ever configured from it,
 * unlike the SDK, whose options drive the export.
 */
public class MovieExportOptions {
    private final Map<String, Object> values;

    private MovieExportOptions(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<String, Object>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setVideoProfile(String profile) {
            return set("profile", profile);
        }

        public Builder setVideoBitrate(int bitrate) {
            return set("bitrate", bitrate);
        }

        public Builder setVideoPreset(String preset) {
            return set("preset", preset);
        }

        public Builder setVideoRateCRF(int crf) {
            return set("crf", crf);
        }

        public Builder setOutputVideoLevel(int level) {
            return set("level", level);
        }

        public Builder setOutputVideoTune(String tune) {
            return set("tune", tune);
        }

        public Builder configureMuxer(String key, String value) {
            return set("muxer." + key, value);
        }

        public MovieExportOptions build() {
            return new MovieExportOptions(new LinkedHashMap<String, Object>(values));
        }
    }
}
