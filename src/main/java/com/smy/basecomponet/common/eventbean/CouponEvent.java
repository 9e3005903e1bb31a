package com.smy.basecomponet.common.eventbean;

/**
 * Asks MainActivity to add the offered coupon to the user's account.
 */
public class CouponEvent {
}
