/*
 * Keeps the listen screen's views in final fields, each found under the given root view in the
 * constructor: two RecyclerViews, a LinearLayout, an ImageView behind two barrage views, and
 * several TextViews. The binding must be built from a view that holds these ids, because nothing
 * is looked up again.
 */
package com.jalvino.thailandtong.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.kd.easybarrage.BarrageView;
import com.kd.easybarrage.BarrageViewNew;

/**
 * The views of listen_destination_fragment that its screen uses, found by id.
 */
public final class ListenDestinationFragmentBinding {
    public final TextView tvTtj;
    public final TextView tvGwx;
    public final LinearLayout lltListen;
    public final RecyclerView rvListen;
    public final RecyclerView rvWhjn;
    public final ImageView imgBarBg;
    /**
     * BarrageView and BarrageViewNew are separate library classes. Each id must hold the class of
     * its field, or building the binding throws ClassCastException.
     */
    public final BarrageView barrageView;
    public final BarrageViewNew barrageViewnew;
    public final TextView tvFqht;
    public final TextView tvXMore;

    public ListenDestinationFragmentBinding(View root) {
        tvTtj = root.findViewById(R.id.tv_ttj);
        tvGwx = root.findViewById(R.id.tv_gwx);
        lltListen = root.findViewById(R.id.llt_listen);
        rvListen = root.findViewById(R.id.rv_listen);
        rvWhjn = root.findViewById(R.id.rv_whjn);
        imgBarBg = root.findViewById(R.id.img_bar_bg);
        barrageView = root.findViewById(R.id.barrageView);
        barrageViewnew = root.findViewById(R.id.barrageViewnew);
        tvFqht = root.findViewById(R.id.tv_fqht);
        tvXMore = root.findViewById(R.id.tvXMore);
    }
}
