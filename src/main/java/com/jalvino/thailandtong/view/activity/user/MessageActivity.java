package com.jalvino.thailandtong.view.activity.user;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The user's notifications.
 */
public class MessageActivity extends BaseActivity {}
