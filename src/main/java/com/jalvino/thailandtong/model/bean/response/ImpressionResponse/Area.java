/*
 * Nests a destination's data at result.data, so callers read getResult().getData() and check both
 * levels for null. All fields are Strings, including city_id. Only intro has a setter, so it is
 * the one field a caller can replace, while the rest stay as received.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import java.io.Serializable;

/**
 * A destination's own block: name, intro, pictures, intro audio and video, languages.
 */
public class Area implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private Data data;

        public Data getData() {
            return data;
        }

        public static class Data implements Serializable {
            /**
             * city_id is a String here, unlike the int ids of the place beans, so a comparison
             * across beans needs a conversion.
             */
            private String city_id;
            private String name;
            private String intro;
            private String icon;
            private String pic_url;
            private String topic_url;
            /**
             * vod_url is for the video and audio_url for the audio. audio_desc and audio_time
             * belong with audio_url.
             */
            private String vod_url;
            private String audio_url;
            private String audio_desc;
            /** "mm:ss" */
            private String audio_time;
            /**
             * language and language2 are two separate fields, each with its own getter, and
             * neither falls back to the other.
             */
            private String language;
            private String language2;

            public String getCity_id() {
                return city_id;
            }

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            /**
             * Replaces the intro text in this object only.
             */
            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getIcon() {
                return icon;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getTopic_url() {
                return topic_url;
            }

            public String getVod_url() {
                return vod_url;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public String getAudio_desc() {
                return audio_desc;
            }

            public String getAudio_time() {
                return audio_time;
            }

            public String getLanguage() {
                return language;
            }

            public String getLanguage2() {
                return language2;
            }
        }
    }
}
