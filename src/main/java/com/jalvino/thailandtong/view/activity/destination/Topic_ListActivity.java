/*
 * Shows a city's topic list under a collapsing header, opened through open() with a city id, a
 * header image URL and a title passed as intent extras. initView reads those extras and wires the
 * app bar so the toolbar title shows only when the bar is fully collapsed. It then registers a
 * callback on ImpressionManager that replaces topic_list and refills the adapter, builds the list,
 * and finally calls initData to request the city's topics. A MessageEvent with id 20001 triggers
 * the same request again. The start-topic button needs a logged-in user; when there is none it
 * sends the user to login and sets jump_type to 1, so the account event handler can open the
 * dialog afterwards.
 */
package com.jalvino.thailandtong.view.activity.destination;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.TopicListActivityBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.presenter.course.AppBarStateChangeListener;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;
import com.jalvino.thailandtong.view.adapter.TopicAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;
import com.smy.basecomponet.common.config.glide.GlideWrapper;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.utils.StringUtils;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.data.XLog;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.common.view.activity.BaseActivityEx;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 主题汇总
* */
public class Topic_ListActivity extends BaseActivityEx<TopicListActivityBinding> implements View.OnClickListener {
    /**
     * Read from the "city_id" extra in initView and reused for every topic request, the item
     * screen and the start-topic dialog.
     */
    private String city_id;//上个页面传过来的值
    private String topic_url;//上个页面传过来的值
    private String title_name;//上个页面传过来的值
    private ImpressionManager mImpressionManager;//业务处理类
    private TopicAdapter mTopicAdapter;//adapter
    /**
     * Replaced by each response, not appended to, so item clicks always index into the latest
     * loaded list.
     */
    private List<Topic.Result.Items> topic_list = new ArrayList<>();//返回结果的集合

    /**
     * 跳转到这个页面的方法
     *
     * @param activity 上个页面的引用
     */
    public static void open(Activity activity, String city_id, String topic_url, String title_name) {
        Intent intent = new Intent(activity, Topic_ListActivity.class);
        intent.putExtra("city_id", city_id);
        intent.putExtra("title_name", title_name);
        // The key "getTopic_url" must match the one read in initView, or the header image URL
        // arrives as null.
        intent.putExtra("getTopic_url", topic_url);
        // With SINGLE_TOP, an instance already at the top of the task is reused rather than
        // stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.topic_list_activity;
    }

    @Override
    protected void initView() {
        // The status bar becomes transparent and the layout extends under it only on Lollipop and
        // later; older devices keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//设置透明状体栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//让应用主题内容占用系统状态栏的空间
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // getExtras() is dereferenced directly, so this screen expects to be started through
        // open() or with these extras present.
        city_id = getIntent().getExtras().getString("city_id");
        topic_url = getIntent().getExtras().getString("getTopic_url");
        title_name = getIntent().getExtras().getString("title_name");
        //拖动渐变
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Both the expanded and the in-between states hide the title; it is visible only
                // while the bar is fully collapsed, where the large city name has scrolled away.
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.tvTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    XLog.e("state", "MIDDLE");
                    binding.tvTitle.setVisibility(View.GONE);
                }
            }
        });


        binding.ivExit.setOnClickListener(this);//关闭
        mImpressionManager = new ImpressionManager(Topic_ListActivity.this);//业务处理类
        // The callback touches mTopicAdapter, which is created further down, so the request that
        // triggers it is sent only at the end of initView.
        mImpressionManager.setManagerInterfaceTop(response -> {
            // The items are reached through a chain of getters with no null checks, so the
            // response must carry the whole nested structure.
            topic_list = response.getResult().getTopic_list().getResult().getItems();
            mTopicAdapter.setItems(topic_list);
            // The empty view shows while the list is empty and hides once a reload fills it.
            if (mTopicAdapter.getItemCount() == 0) {
                binding.lltNothing.setVisibility(View.VISIBLE);
            } else {
                binding.lltNothing.setVisibility(View.GONE);
            }
        });

        // The pattern prints the date and the time to the second. The stamp is taken once when the
        // view is built and is not refreshed when an event reloads the list.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        binding.tvWeather.setText("更新于：" + str);
        // With no title extra, the city name saved in SharedPreference is used for both title
        // views instead.
        if (title_name == null)
            title_name = SharedPreference.getLocationCityName();
        binding.tvTitle.setText(title_name + StringUtils.getString(R.string.str_htb));
        binding.tvCityName.setText(title_name + StringUtils.getString(R.string.str_htb));

        // Loads the header image from the URL passed in through open().
        GlideWrapper.loadImageGSMH(Topic_ListActivity.this, topic_url, binding.ivHeaderPic2);
        mTopicAdapter = new TopicAdapter(Topic_ListActivity.this);//主题adapter
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(mTopicAdapter);
        binding.tvFqht.setOnClickListener(this);//发起话题，进入dialog
        mTopicAdapter.setOnItemClickListener(new MyItemClickListener() {//RecyclerView条形点击
            @Override
            public void onItemClick(View v, int postion) {
                // The list is rotated so the tapped topic comes first and the ones before it
                // follow at the end. For example, with five topics and position 2 the order
                // becomes 2, 3, 4, 0, 1.
                List<Topic.Result.Items> data = new ArrayList<>();
                for (int i = postion; i < topic_list.size(); i++) {
                    data.add(topic_list.get(i));
                }
                for (int i = 0; i < postion; i++) {
                    data.add(topic_list.get(i));
                }
                //postion到最后那条
                Topic_ItemActivity.open(Topic_ListActivity.this, city_id, data, title_name);
            }
        });
        initData();
    }

    /**
     * Any other event id is ignored; id 20001 reloads the topics for the same city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getEventId() == 20001) {
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Only sends the request; the list is filled when ImpressionManager calls the callback set
        // in initView.
        mImpressionManager.getTopicList(city_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit:
                Topic_ListActivity.this.finish();
                break;
            case R.id.tvFqht:
                // When logged out, the user gets a toast and the login screen, and jump_type marks
                // that the dialog is still owed once login completes.
                if(!SmuserManager.isLogin()) {
                    ToastUtil.showLongToast(Topic_ListActivity.this, StringUtils.getString(R.string.please_login_first));
                    LoginActivity.open(Topic_ListActivity.this,LoginActivity.class);
                    jump_type=1;
                    return;
                } else {
                    DialogInitiateTopic.DShow(Topic_ListActivity.this, mImpressionManager, city_id);//发起议题
                }
                break;

        }
    }
    /**
     * 0 means nothing is pending; 1 means the start-topic dialog should open after login.
     */
    int jump_type=0;
    /**
     * 登陆监听
     */
    public void onEventMainThread(AccountInfoBean event) {
        try {
            if (event!=null) {
                if (jump_type==0){
                    return;
                }
                if (jump_type==1){
                    DialogInitiateTopic.DShow(Topic_ListActivity.this, mImpressionManager, city_id);//发起议题
                }
               jump_type=0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
