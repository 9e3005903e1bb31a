package com.jalvino.thailandtong.presenter.impression;

import android.app.Activity;
import android.util.Base64;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.umeng.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A destination's impressions and topics from the server; an error answer shows its message.
 */
public class ImpressionManager {
    private final Activity activity;
    private ManagerInterfaceTop managerInterfaceTop;

    public ImpressionManager(Activity activity) {
        this.activity = activity;
    }

    public interface ManagerInterfaceTop {
        void onSuccess(Topic topic);
    }

    public void setManagerInterfaceTop(ManagerInterfaceTop managerInterfaceTop) {
        this.managerInterfaceTop = managerInterfaceTop;
    }

    public void getTopicList(String city_id) {
        topics(APIURL.URL_TOPIC_LIST(), city_id);
    }

    public void getTopic_detail(String city_id) {
        topics(APIURL.URL_TOPIC_DETAIL(), city_id);
    }

    private void topics(String url, String city_id) {
        send(new JsonAbsRequest<Topic>(url, param("city_id", city_id)) {
        }, topic -> managerInterfaceTop.onSuccess(topic));
    }

    /** Starts a topic in the city; once stored, posts MessageEvent 20001 and runs done. */
    public void addTopic(String city_id, String content, Runnable done) {
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_TOPIC_ADD(), param("city_id", city_id, "content", content)) {
        }, answer -> {
            EventBus.getDefault().post(new MessageEvent(20001));
            done.run();
        });
    }

    /** Sends a recorded voice reply; once stored, posts MessageEvent 20001. */
    public void replyTopic(topicReplyEventBean reply) {
        ByteArrayOutputStream voice = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(reply.getFile())) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                voice.write(b, 0, n);
            }
        } catch (IOException noFile) {
            // the reply goes with its length only
        }
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_TOPIC_REPLY(), param("topic_id", reply.getId(),
                "duration", String.valueOf(reply.getDuration()), "voice", Base64.encodeToString(voice.toByteArray(), Base64.NO_WRAP))) {
        }, answer -> EventBus.getDefault().post(new MessageEvent(20001)));
    }

    /** The request's fields as name/value pairs, with the signed-in user's access token. */
    private static Map<String, String> param(String... namesAndValues) {
        Map<String, String> param = new HashMap<>();
        param.put("access_token", EncryptionManager.getAccessToken());
        for (int i = 0; i < namesAndValues.length; i += 2) {
            param.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return param;
    }

    private interface Answer<T> {
        void on(T answer);
    }

    private <T extends BaseResponseBean> void send(JsonAbsRequest<T> request, Answer<T> answer) {
        request.setHttpListener(new HttpListener<T>() {
            @Override
            public void onSuccess(T data, Response<T> response) {
                if (data != null && "1".equals(data.getErrorCode())) {
                    answer.on(data);
                } else if (data != null) {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<T> response) {
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
