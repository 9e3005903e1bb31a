/*
 * Holds today's status and temperature three levels down: getResult().getData().getToday(). Unlike
 * its sibling answers, no level implements Serializable, so these objects cannot go into an Intent
 * extra as they are.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

/**
 * Today's weather at a destination.
 */
public class Weather {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        private Today today;

        public Today getToday() {
            return today;
        }
    }

    public static class Today {
        private String status;
        /**
         * Temperature stays a String as sent, units and all, with no parsing.
         */
        private String temperature;

        public String getStatus() {
            return status;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
