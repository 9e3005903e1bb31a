/*
 * Requests the red packet campaign with the user's token and passes the parsed answer to the
 * listener set through setRedPacketInterface.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

/**
 * Loads the red packet campaign that the floating share button offers.
 */
public class RedPacketManager {
    private RedPacketInterface redPacketInterface;

    /**
     * The activity argument is not kept.
     */
    public RedPacketManager(Activity activity) {
    }

    public interface RedPacketInterface {
        void onGetSuccess(RedPacketBean redpacketBean);
    }

    public void setRedPacketInterface(RedPacketInterface redPacketInterface) {
        this.redPacketInterface = redPacketInterface;
    }

    public void getRedPacket() {
        LiteHttpUtils.send(new JsonAbsRequest<RedPacketBean>(APIURL.URL_RED_PACKET(), LiteHttpUtils.tokenParam()) {
        }, answer -> {
            // With no listener set the answer is dropped, and failures are ignored entirely, so a
            // caller sees nothing unless it registers before the reply arrives.
            if (redPacketInterface != null) {
                redPacketInterface.onGetSuccess(answer);
            }
        }, answer -> {
        });
    }
}
