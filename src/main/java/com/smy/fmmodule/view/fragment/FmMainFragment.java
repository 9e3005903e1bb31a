package com.smy.fmmodule.view.fragment;

import com.smy.basecomponet.R;
import com.smy.basecomponet.common.view.fragment.TextTabFragment;

/**
 * The FM module's home, shown as the discover tab.
 */
public class FmMainFragment extends TextTabFragment {

    @Override
    protected CharSequence text() {
        return getString(R.string.tab_discover);
    }
}
