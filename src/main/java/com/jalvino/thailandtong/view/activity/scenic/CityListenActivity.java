package com.jalvino.thailandtong.view.activity.scenic;

import com.smy.basecomponet.common.view.activity.BaseActivity;

/**
 * The stories to listen to about the country, province or city whose id it is given.
 */
public class CityListenActivity extends BaseActivity {

}
