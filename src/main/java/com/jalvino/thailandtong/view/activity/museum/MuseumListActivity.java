package com.jalvino.thailandtong.view.activity.museum;


import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The list of museums.
 */
public class MuseumListActivity extends BaseActivity {

}
