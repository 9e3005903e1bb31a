package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;
import android.view.View;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.AudioBean;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.CommentResponse;
import com.jalvino.thailandtong.model.bean.response.MuseumResponse;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.data.FileUtil;
import com.smy.basecomponet.common.utils.view.ToastUtil;

import java.io.File;

/**
 * Loads a museum's home page and its comments, upvotes a comment, and points narrations at the
 * museum's downloaded package. Set the listener of each call first.
 */
public class MuseumManager {
    private final Activity activity;
    private final int id;
    private IMuseum iMuseum;
    private IComment iComment;
    private IPraise iPraise;

    public MuseumManager(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    public interface IMuseum {
        /** Gets null when the server refuses or cannot be reached. */
        void onSuccess(MuseumResponse museumResponse);
    }

    public interface IComment {
        void onSuccess(CommentResponse commentResponse);

        void onFailure();
    }

    public interface IPraise {
        void onSuccess(CommentResponse commentResponse, View commentView, boolean isPraised, int position);

        void onFailure();
    }

    public void setiMuseum(IMuseum iMuseum) {
        this.iMuseum = iMuseum;
    }

    public void setiComment(IComment iComment) {
        this.iComment = iComment;
    }

    public void setiPraise(IPraise iPraise) {
        this.iPraise = iPraise;
    }

    /** Offline nothing is asked, so the screen keeps what it shows. */
    public void getMuseumDetail(String id) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        LiteHttpUtils.send(new JsonAbsRequest<MuseumResponse>(APIURL.URL_MUSEUM_HOME(), LiteHttpUtils.tokenParam("id", id)) {
        }, iMuseum::onSuccess, answer -> iMuseum.onSuccess(null));
    }

    public void getCommentandpic(String id) {
        if (!NetUtils.isConnected()) {
            iComment.onFailure();
            return;
        }
        LiteHttpUtils.send(new JsonAbsRequest<CommentResponse>(APIURL.URL_MUSEUM_COMMENT(), LiteHttpUtils.tokenParam("id", id)) {
        }, iComment::onSuccess, answer -> iComment.onFailure());
    }

    /** isPraised true upvotes the comment, false takes the upvote back. */
    public void dopraise(String commentId, final View view, final boolean isPraised, final int position) {
        LiteHttpUtils.send(new JsonAbsRequest<CommentResponse>(APIURL.URL_COMMENT_PRAISE(),
                LiteHttpUtils.tokenParam("comment_id", commentId, "praise", isPraised ? 1 : 0)) {
        }, answer -> iPraise.onSuccess(answer, view, isPraised, position), answer -> iPraise.onFailure());
    }

    /** Each narration file of the point that the museum's package holds is played from there. */
    public void spotToLocal(BroadCastPointBean point) {
        point.setAudio_id(local(point.getAudio_id()));
        if (point.getAudios() != null) {
            for (AudioBean audio : point.getAudios()) {
                audio.setAudio_url(local(audio.getAudio_url()));
            }
        }
    }

    private String local(String url) {
        File file = new File(FileUtil.getScenicDir(id), new File(String.valueOf(url)).getName());
        return file.exists() ? file.getPath() : url;
    }
}
