/*
 * Course tab page whose only content is the text of the tab_course string.
 */
package com.jalvino.thailandtong.view.fragment;

import com.jalvino.thailandtong.R;
import com.smy.basecomponet.common.view.fragment.TextTabFragment;

/**
 * The course tab.
 */
public class CourseHomeFragment extends TextTabFragment {

    @Override
    protected CharSequence text() {
        return getString(R.string.tab_course);
    }
}
