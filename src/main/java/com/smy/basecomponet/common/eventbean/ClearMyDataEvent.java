package com.smy.basecomponet.common.eventbean;

/**
 * Asks MainActivity to clear the cached data of the user, and to load it again when reloadData.
 */
public class ClearMyDataEvent {
    private final boolean reloadData;

    public ClearMyDataEvent(boolean reloadData) {
        this.reloadData = reloadData;
    }

    public boolean isReloadData() {
        return reloadData;
    }
}
