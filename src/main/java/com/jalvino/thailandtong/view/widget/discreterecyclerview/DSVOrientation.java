package com.jalvino.thailandtong.view.widget.discreterecyclerview;

/**
 * The direction a DiscreteRecyclerView scrolls in.
 */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
