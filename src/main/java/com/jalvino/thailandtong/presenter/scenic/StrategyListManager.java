/*
 * Fetches one page of tip-list entries for a city and item filter and passes the parsed response
 * to an IStrategyList callback. getStrategyList checks connectivity, builds the request, and sends
 * it asynchronously. The HTTP listener then forwards the result to that callback. setIStrategyList
 * must be called before getStrategyList, because every path through it calls iStrategyList.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ActivityListRequest;
import com.jalvino.thailandtong.model.bean.response.ActivityListResponse;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.jalvino.thailandtong.presenter.base.AcacheManager;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;

public class StrategyListManager {
    private Activity activity;

    private AcacheManager acacheManager;


    private ScenicListManager.IGetScenicListData iGetScenicListData;
    private ScenicListManager.IScenicSearchAuth iScenicSearchAuth;
    private IStrategyList iStrategyList;

    public void setIGetStrategyListData(ScenicListManager.IGetScenicListData iGetScenicListData) {
        this.iGetScenicListData = iGetScenicListData;
    }

    public StrategyListManager(Activity activity) {
        this.activity = activity;
        acacheManager = new AcacheManager(activity);
    }

    public void setIStrategyList(IStrategyList iStrategyList) {
        this.iStrategyList = iStrategyList;
    }

    /**
     * The result always arrives through iStrategyList.onSuccess. That is the parsed response on
     * success, and null when offline or when the request fails, so the receiver has to treat null
     * as "no data".
     */
    public void getStrategyList(final int countryId, final int cityId, final int itemId, String filterCondition) {
        // Page and rows are fixed, so each call asks for page 1 with up to 50 rows; entries beyond
        // the first 50 are never requested by this method.
        final int page = 1;
        final int rows = 50;

        // When offline, the toast and the null callback happen synchronously, before
        // getStrategyList returns, and no request is built.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            iStrategyList.onSuccess(null);
            return;
        }

        String url = APIURL.URL_TIP_LIST();
        ActivityListRequest activityListRequest = new ActivityListRequest(cityId, itemId, filterCondition, page, rows);
        // The empty anonymous body makes a subclass whose generic superclass names
        // ActivityListResponse, and that type argument stays visible at run time despite erasure.
        JsonAbsRequest<ActivityListResponse> request = new JsonAbsRequest<ActivityListResponse>(url, activityListRequest) {

        };
        request.setHttpListener(new HttpListener<ActivityListResponse>() {
            @Override
            public void onSuccess(ActivityListResponse activityListResponse, Response<ActivityListResponse> response) {
                super.onSuccess(activityListResponse, response);
                iStrategyList.onSuccess(activityListResponse);
            }

            // An HTTP failure hands null to iStrategyList, as the offline path does.
            @Override
            public void onFailure(HttpException error, Response<ActivityListResponse> response) {
                super.onFailure(error, response);
                iStrategyList.onSuccess(null);
            }
        });

        // executeAsync returns at once, so getStrategyList finishes before either listener method
        // runs.
        LiteHttpUtils.getInstance().executeAsync(request);
    }


    /**
     * Receives either a parsed response or null, as described in getStrategyList.
     */
    public interface IStrategyList {
        void onSuccess(ActivityListResponse activityListResponse);
    }

    public interface IGetStrategyListData {
        void onSuccess(SingleCountryBean singleCountryBean, SenicListBean senicListBean);
    }


}
