package com.jalvino.thailandtong.model.bean.eventbean;

/**
 * The new number of items in the cart; empty hides the mine tab's badge.
 */
public class CartUpdateEvent {
    private final String num;

    public CartUpdateEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
