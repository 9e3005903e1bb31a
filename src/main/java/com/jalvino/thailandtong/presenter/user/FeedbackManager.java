package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;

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

    /** Error answers (508 no survey, 509 already answered) go to onSuccess too. */
    public void getSurvey(int type) {
        LiteHttpUtils.send(new JsonAbsRequest<SurveyResponse>(APIURL.URL_SURVEY(), LiteHttpUtils.tokenParam("type", type)) {
        }, iGetSurvey::onSuccess, answer -> {
            if (answer == null) {
                iGetSurvey.onError();
            } else {
                iGetSurvey.onSuccess(answer);
            }
        });
    }
}
