package com.jalvino.thailandtong.view.activity.base;


import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The AR screen that recognises exhibits; its extra "where" says how (0 AR, 4 OCR code, 5 OCR).
 */
public class AiActivity extends BaseActivity {

}
