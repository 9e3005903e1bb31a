package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A block of a destination's answer that is a list, under result.items (or result.data).
 */
public class Block<T> implements Serializable {
    private Part<T> result;

    public Part<T> getResult() {
        return result;
    }

    public static class Part<T> implements Serializable {
        private List<T> items;
        private List<T> data;

        public List<T> getItems() {
            return items;
        }

        public List<T> getData() {
            return data;
        }
    }

    /** A place, menu entry or exhibition by name. */
    public static class Place implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
