package com.smy.basecomponet.common.eventbean;

/**
 * Posted when an order ends; pay is true when it was paid.
 */
public class OrderEvent {
    private final boolean pay;

    public OrderEvent(boolean pay) {
        this.pay = pay;
    }

    public boolean getPay() {
        return pay;
    }
}
