package com.jalvino.thailandtong.view.activity.user;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The user's wallet.
 */
public class MineWalletActivity extends BaseActivity {}
