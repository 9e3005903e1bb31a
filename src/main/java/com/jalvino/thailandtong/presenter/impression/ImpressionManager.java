package com.jalvino.thailandtong.presenter.impression;

import android.app.Activity;
import android.util.Base64;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.ImpressionResponse;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.utils.DialogUtil;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.umeng.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
        send(new JsonAbsRequest<Topic>(url, LiteHttpUtils.tokenParam("city_id", city_id)) {
        }, topic -> managerInterfaceTop.onSuccess(topic));
    }

    /** Starts a topic in the city; once stored, posts MessageEvent 20001 and runs done. */
    public void addTopic(String city_id, String content, Runnable done) {
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_TOPIC_ADD(), LiteHttpUtils.tokenParam("city_id", city_id, "content", content)) {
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
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_TOPIC_REPLY(), LiteHttpUtils.tokenParam("topic_id", reply.getId(),
                "duration", String.valueOf(reply.getDuration()), "voice", Base64.encodeToString(voice.toByteArray(), Base64.NO_WRAP))) {
        }, answer -> EventBus.getDefault().post(new MessageEvent(20001)));
    }

    /** Told of each page of a destination's impression with its number, from 1. */
    public interface ManagerInterface {
        void onSuccess(ImpressionResponse response, int page);
    }

    /** What a comment view offers: replying to a comment, a new comment, and a like. */
    public interface ICommentReply {
        void replyPopupWindowListener(String id, String address, String nickname);

        void originalPopupWindowListener(String comment, String id);

        void zanClickListener(String id);
    }

    private ManagerInterface managerInterface;
    private ICommentReply iCommentReply;
    private DialogUtil loadingDialog;
    private String impressionCityId;

    public void setManagerInterface(ManagerInterface managerInterface) {
        this.managerInterface = managerInterface;
    }

    public void setiCommentReply(ICommentReply iCommentReply) {
        this.iCommentReply = iCommentReply;
    }

    /**
     * Asks for the impression of targetId (the location city's when it is empty) one page after
     * another; with loadDialog the loading dialog shows until the first page is in.
     */
    public void getImpression(boolean loadDialog, String locationCityId, String targetId) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        impressionCityId = targetId;
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity, activity.getString(R.string.loading));
        }
        if (loadDialog) {
            loadingDialog.show();
        }
        getImpressionPage(locationCityId, targetId, 1);
    }

    private void getImpressionPage(String locationCityId, String targetId, int page) {
        send(new JsonAbsRequest<ImpressionResponse>(APIURL.URL_DESTINATION_IMPRESSION(), LiteHttpUtils.tokenParam("location_city_id",
                locationCityId, "city_id", targetId, "page", String.valueOf(page))) {
        }, response -> {
            managerInterface.onSuccess(response, page);
            if (page < response.getResult().getPages()) {
                getImpressionPage(locationCityId, targetId, page + 1);
            }
        }, loadingDialog::dismiss);
    }

    /** Replies to comment id, or with id "0" comments on the destination; MessageEvent 20001 follows. */
    public void replyComment(String id, String comment) {
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_DESTINATION_REPLY(),
                LiteHttpUtils.tokenParam("comment_id", id, "content", comment, "city_id", impressionCityId)) {
        }, answer -> EventBus.getDefault().post(new MessageEvent(20001)));
    }

    /** Upvotes a comment, or takes the upvote back; the list shows it already. */
    public void upvote_cnt(String id) {
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_DESTINATION_UPVOTE(), LiteHttpUtils.tokenParam("comment_id", id)) {
        }, answer -> {
        });
    }

    /** Likes a comment, or takes the like back; MessageEvent 20001 follows. */
    public void getCommentClick(String id) {
        send(new JsonAbsRequest<BaseResponseBean>(APIURL.URL_DESTINATION_LIKE(), LiteHttpUtils.tokenParam("comment_id", id)) {
        }, answer -> EventBus.getDefault().post(new MessageEvent(20001)));
    }

    private <T extends BaseResponseBean> void send(JsonAbsRequest<T> request, LiteHttpUtils.Answer<T> answer) {
        send(request, answer, () -> {
        });
    }

    /** As send, then runs after whatever the answer; an error answer shows its message. */
    private <T extends BaseResponseBean> void send(JsonAbsRequest<T> request, LiteHttpUtils.Answer<T> answer, Runnable after) {
        LiteHttpUtils.send(request, ok -> {
            after.run();
            answer.on(ok);
        }, failed -> {
            after.run();
            if (failed != null) {
                ToastUtil.showLongToast(activity, failed.getErrorMsg());
            } else {
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
    }
}
