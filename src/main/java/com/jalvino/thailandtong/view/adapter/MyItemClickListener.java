/*
 * Callback for adapters that report which row was tapped.
 */
package com.jalvino.thailandtong.view.adapter;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
