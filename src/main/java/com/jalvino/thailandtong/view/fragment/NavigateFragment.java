package com.jalvino.thailandtong.view.fragment;

import com.jalvino.thailandtong.R;
import com.smy.basecomponet.common.view.fragment.TextTabFragment;

/**
 * The navigate tab, for a city that has no destination tab of its own.
 */
public class NavigateFragment extends TextTabFragment {
    private String title;

    @Override
    protected CharSequence text() {
        return title == null ? getString(R.string.tab_navigate) : title;
    }

    public void setoldmdd(String city_id, String title, String province_id, int level) {
        this.title = title;
        showText();
    }
}
