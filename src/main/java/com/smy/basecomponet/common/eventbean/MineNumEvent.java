package com.smy.basecomponet.common.eventbean;

/**
 * Asks MainActivity to count the cart again when isUpdate.
 */
public class MineNumEvent {
    private final boolean isUpdate;

    public MineNumEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }
}
