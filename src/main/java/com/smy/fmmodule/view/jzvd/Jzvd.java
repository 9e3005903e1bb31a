package com.smy.fmmodule.view.jzvd;

import android.content.Context;

/**
 * The FM module's name for the served video player base, with its shared settings.
 */
public abstract class Jzvd extends cn.jzvd.Jzvd {
    public Jzvd(Context context) {
        super(context);
    }
}
