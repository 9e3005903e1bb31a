package com.smy.fmmodule.view.activity;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The one-time hint shown over a screen; its extra "from" says which (10 museum home, 11 home).
 */
public class FmHintActivity extends BaseActivity {

}
