package com.jalvino.thailandtong.view.activity.user.coupon;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The user's coupons.
 */
public class CouponActivity extends BaseActivity {}
