/*
 * Recommend tab page whose text adds the title of the stored navigate place.
 */
package com.jalvino.thailandtong.view.fragment;

import com.jalvino.thailandtong.R;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.view.fragment.TextTabFragment;

/**
 * The recommend tab, for the stored navigate place.
 */
public class NewRecommendFragment extends TextTabFragment {

    @Override
    protected CharSequence text() {
        String place = SharedPreference.getNavigateTitle();
        // With a stored place P, the text reads the tab name, then · and then P; with no place
        // stored, it is the tab name alone.
        return getString(R.string.tab_recommend) + (place == null ? "" : " · " + place);
    }

    /**
     * Call after the stored place changes, so the text is built again.
     */
    public void refresh() {
        showText();
    }
}
