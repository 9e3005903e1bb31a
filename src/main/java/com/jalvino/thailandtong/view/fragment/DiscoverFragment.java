package com.jalvino.thailandtong.view.fragment;

import android.support.v4.app.Fragment;

/**
 * The discover tab's name; its page is the FM module's FmMainFragment.
 */
public class DiscoverFragment extends Fragment {
}
