package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.litesuits.http.request.JsonAbsRequest;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.eventbean.OrderEvent;
import com.smy.basecomponet.common.utils.LiteHttpUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.umeng.BaseResponseBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * The pay dialog of a place: a tap on one of its goods asks the billing server to pay for it (a
 * paid answer posts a paid OrderEvent), and "activation code" unlocks the place with a code.
 * Both need a signed-in user; without one, login opens.
 */
public class PayManager {
    private final Activity activity;
    private List<ScenicDetailBean.Goods> goods;
    private ClickListener clickListener;

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    public interface ClickListener {
        /** The activation tap, told before login may be needed. */
        void onActivateClick(int id_activate);
    }

    public void setClickListner(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setGoods(List<ScenicDetailBean.Goods> goods) {
        this.goods = goods;
    }

    public void showPayDialog(final ScenicDetailBean scenic) {
        String[] names = new String[goods == null ? 0 : goods.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = goods.get(i).getTitle() + "  ¥" + goods.get(i).getPrice();
        }
        new AlertDialog.Builder(activity).setTitle(scenic.getName())
                .setItems(names, (dialog, which) -> pay(scenic.getId(), goods.get(which).getId()))
                .setNeutralButton(R.string.activate_code, (dialog, which) -> activate(scenic.getId()))
                .show();
    }

    private void activate(int scenicId) {
        if (clickListener != null) {
            clickListener.onActivateClick(scenicId);
        }
        if (checkLogin()) {
            DialogInputActivecode dialog = new DialogInputActivecode(activity);
            dialog.setScenicId(scenicId);
            dialog.show();
        }
    }

    private void pay(int scenicId, int goodsId) {
        if (checkLogin()) {
            unlock(activity, APIURL.URL_PAY(), LiteHttpUtils.tokenParam("scenic_id", scenicId, "goods_id", goodsId), null);
        }
    }

    /**
     * Asks the server to unlock a place by payment or code. When it does, a paid OrderEvent is
     * posted and then onDone runs; otherwise its message is shown.
     */
    public static void unlock(final Activity activity, String url, Map<String, Object> param, final Runnable onDone) {
        LiteHttpUtils.send(new JsonAbsRequest<BaseResponseBean>(url, param) {
        }, answer -> {
            EventBus.getDefault().post(new OrderEvent(true));
            if (onDone != null) {
                onDone.run();
            }
        }, answer -> ToastUtil.showLongToast(activity, answer == null ? activity.getString(R.string.network_unusable) : answer.getErrorMsg()));
    }

    private boolean checkLogin() {
        if (!SmuserManager.isLogin()) {
            ToastUtil.showLongToast(activity, R.string.please_login_first);
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return SmuserManager.isLogin();
    }
}
