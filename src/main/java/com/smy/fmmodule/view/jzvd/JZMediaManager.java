/*
 * Adds nothing to cn.jzvd's JZMediaManager; it only gives it an FM-module name.
 */
package com.smy.fmmodule.view.jzvd;

public class JZMediaManager extends cn.jzvd.JZMediaManager {
}
