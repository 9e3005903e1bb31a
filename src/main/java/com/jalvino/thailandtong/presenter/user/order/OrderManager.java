/*
 * Loads a user's order list and per-order city data over HTTP, and routes an order to the screen
 * that matches its type. getOrder reports through Listener and getOrderCity through
 * OrderCityListener, and both must be set before the matching call. Both report null when no data
 * could be had. getOrderCity stores each successful response in AcacheManager, keyed by its four
 * arguments, and reads that cache when the device is offline. openByOrderType is static and needs
 * no instance.
 */
package com.jalvino.thailandtong.presenter.user.order;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.request.MyOrderRequest;
import com.jalvino.thailandtong.model.bean.request.OrderCityRequest;
import com.jalvino.thailandtong.model.bean.response.OrderCityBean;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.jalvino.thailandtong.presenter.base.AcacheManager;
import com.jalvino.thailandtong.view.activity.base.SpotDetailActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumDetailActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderCityActivity;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.presenter.EncryptionManager;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.data.XLog;

public class OrderManager {


    private Activity activity;
    private AcacheManager acacheManager;
    private Listener listener;
    private OrderCityListener orderCityListener;
    /**
     * One request object is kept across getOrderCity calls.
     */
    private OrderCityRequest orderCityRequest;

    public OrderManager(Activity activity) {
        this.activity = activity;
        acacheManager = new AcacheManager(activity);
        // Created here so getOrderCity can always fill it in without a null check.
        orderCityRequest = new OrderCityRequest();

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOrderCityListener(OrderCityListener orderCityListener) {
        this.orderCityListener = orderCityListener;
    }

    public interface Listener {
        void onSuccess(OrderListBean orderList);
    }

    public interface OrderCityListener {
        void onSuccess(OrderCityBean orderCityBean);
    }


    /**
     * Routing example: type "3" or "package" opens OrderCityActivity with orderId and city_title,
     * and "2" or "country" opens ScenicStategyActiviy with id. Any other type opens a detail
     * screen chosen from isScenic, isCity and level. type must be non-null, since equals is called
     * on it.
     */
    public static void openByOrderType(Activity activity, String type,String orderId,int id, int item_id, String isCity, String isScenic,int level,String city_title) {
       if (type.equals("3")||type.equals("package")){
           OrderCityActivity.open(activity,orderId,city_title);
       }else if (type.equals("2")||type.equals("country")){
           ScenicStategyActiviy.open(activity,id,0,"","");
       }

        else {
           // If the caller is already one of the three detail screens, it is finished so the new
           // detail screen replaces it. finish() does not stop this method, so the open call below
           // still runs with that activity as its context.
           if (activity instanceof ScenicDetailActivity) {
               activity.finish();
           }
           if (activity instanceof SpotDetailActivity) {
               activity.finish();
           }
           if (activity instanceof MuseumDetailActivity) {
               activity.finish();
           }
           // Example: isScenic "1" with level 1 or 2 opens ScenicDetailActivity by numeric id, and
           // level 3 opens SpotDetailActivity with the id as a string. isCity "1" opens
           // MuseumDetailActivity, and with neither flag set, ScenicDetailActivity opens. isScenic
           // is tested first, so it wins when both flags are "1". Null flags are allowed.
           if (isScenic != null && isScenic.equals("1")) {
               if (level == 1 || level == 2) {
                   ScenicDetailActivity.open(activity, item_id, 0,false);
               } else {
                   SpotDetailActivity.open(activity, item_id + "",false);
               }
           } else if (isCity != null && isCity.equals("1")) {
               MuseumDetailActivity.open(activity, item_id + "",false);
           } else {
               ScenicDetailActivity.open(activity, item_id, 0,false);
           }
       }
    }

    /**
     * Asks for page 1 with up to 300 orders of the given type, authenticated by the stored access
     * token. Success hands the bean straight to listener, and failure hands null, so listener must
     * be set first.
     */
    public void getOrder(String type) {
        XLog.i("ycc","Gajowoglaladddddd");
        String url = APIURL.URL_MYORDER();
        MyOrderRequest orderRequest =
                new MyOrderRequest(EncryptionManager.getAccessToken(), type, 1, 300);
        JsonAbsRequest<OrderListBean> request = new JsonAbsRequest<OrderListBean>(url, orderRequest) {
        };
        request.setHttpListener(new HttpListener<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean orderList, Response<OrderListBean> response) {
                listener.onSuccess(orderList);
            }

            @Override
            public void onFailure(HttpException error, Response<OrderListBean> response) {
                super.onFailure(error, response);
                listener.onSuccess(null);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);

    }


    /**
     * 获取订单城市
     *
     * @param page     页码
     * @param order_id 订单id
     * @param type     行程类型
     * @param city_id  行程id
     */
    public void getOrderCity(final int page, final String order_id, final String type, final String city_id) {

        // When offline, the cache is read with the same four values that the online path uses as
        // its key. Its result, possibly null, goes to orderCityListener synchronously, before this
        // method returns.
        if (!NetUtils.isConnected()) {
            OrderCityBean orderCityBean = acacheManager.getOrderCity(page, order_id, type,city_id);
            orderCityListener.onSuccess(orderCityBean);
            return;
        }

        String url = APIURL.URL_ORDER_CITY();
        // All four fields are overwritten on each call, so the shared request object carries only
        // this call's order, type, city and page.
        orderCityRequest.setOrder_id(order_id);
        orderCityRequest.setType(type);
        orderCityRequest.setCity_id(city_id);
        orderCityRequest.setPage(page);


        JsonAbsRequest<OrderCityBean> request = new JsonAbsRequest<OrderCityBean>(url, orderCityRequest) {
        };
        request.setHttpListener(new HttpListener<OrderCityBean>() {
            @Override
            public void onSuccess(OrderCityBean orderCityBean, Response<OrderCityBean> response) {
                // The response is cached before the listener is told, under the same four values,
                // so an offline call with identical arguments can later replay this exact page.
                acacheManager.setOrderCity(page, order_id, type, city_id, orderCityBean);
                orderCityListener.onSuccess(orderCityBean);
            }

            // A failure hands null, as an offline call with nothing cached does.
            @Override
            public void onFailure(HttpException error, Response<OrderCityBean> response) {
                super.onFailure(error, response);
                orderCityListener.onSuccess(null);
            }
        });

        LiteHttpUtils.getInstance().executeAsync(request);


    }


}
