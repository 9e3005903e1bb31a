package com.jalvino.thailandtong.view.fragment.destination;

import android.support.v4.app.Fragment;

/**
 * The destination tab's "see" block; the tab adds it and keeps it hidden.
 */
public class SeeDestinationFragment extends Fragment {
}
