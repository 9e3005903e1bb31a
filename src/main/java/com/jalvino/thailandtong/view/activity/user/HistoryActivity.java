package com.jalvino.thailandtong.view.activity.user;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * What the user listened to; extra "from".
 */
public class HistoryActivity extends BaseActivity {}
