package com.jalvino.thailandtong.view.fragment;

import com.jalvino.thailandtong.R;
import com.smy.basecomponet.common.view.fragment.TextTabFragment;

/**
 * The mine tab.
 */
public class MineFragment extends TextTabFragment {
    /** Whether a feedback reply or a notification is still unread. */
    public static boolean isNewFeedback, isNewMessage;

    @Override
    protected CharSequence text() {
        return getString(R.string.tab_mine);
    }
}
