package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether a feedback survey of a type is open to the signed-in user.
 */
public class FeedbackManager {
    private IGetSurvey iGetSurvey;

    public FeedbackManager(Activity activity) {
    }

    public interface IGetSurvey {
        void onSuccess(SurveyResponse surveyResponse);

        void onError();
    }

    public void setiGetSurvey(IGetSurvey iGetSurvey) {
        this.iGetSurvey = iGetSurvey;
    }

    public void getSurvey(int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", EncryptionManager.getAccessToken());
        param.put("type", type);
        LiteHttpUtils.getInstance().executeAsync(new JsonAbsRequest<SurveyResponse>(APIURL.URL_SURVEY(), param) {
        }.setHttpListener(new HttpListener<SurveyResponse>() {
            @Override
            public void onSuccess(SurveyResponse data, Response<SurveyResponse> response) {
                iGetSurvey.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<SurveyResponse> response) {
                iGetSurvey.onError();
            }
        }));
    }
}
