package com.jalvino.thailandtong.view.activity.user;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The replies to the user's feedback.
 */
public class FeedbackReplyActivity extends BaseActivity {}
