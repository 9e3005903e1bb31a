package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

import java.util.Collections;

/**
 * Loads the red packet campaign that the floating share button offers.
 */
public class RedPacketManager {
    private RedPacketInterface redPacketInterface;

    public RedPacketManager(Activity activity) {
    }

    public interface RedPacketInterface {
        void onGetSuccess(RedPacketBean redpacketBean);
    }

    public void setRedPacketInterface(RedPacketInterface redPacketInterface) {
        this.redPacketInterface = redPacketInterface;
    }

    public void getRedPacket() {
        LiteHttpUtils.getInstance().executeAsync(new JsonAbsRequest<RedPacketBean>(APIURL.URL_RED_PACKET(),
                Collections.singletonMap("access_token", EncryptionManager.getAccessToken())) {
        }.setHttpListener(new HttpListener<RedPacketBean>() {
            @Override
            public void onSuccess(RedPacketBean data, Response<RedPacketBean> response) {
                if (data != null && redPacketInterface != null) {
                    redPacketInterface.onGetSuccess(data);
                }
            }
        }));
    }
}
