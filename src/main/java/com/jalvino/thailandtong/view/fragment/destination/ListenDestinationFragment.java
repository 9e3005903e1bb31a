/*
 * Builds a destination's listening section from three parts: a horizontal list of culture items, a
 * three-row horizontal audio grid with snapping, and a topic barrage. The host fills them through
 * setters, which it calls after initView has created the adapters. Two item decorations read the
 * fragment's hot_list and new_course_list to give the last item a trailing margin, so the setters
 * keep those fields pointing at the latest data. Clicks open the city listen list, the topic list
 * or the start-topic dialog; a logged-out topic request is remembered in jump_type and acted on
 * when an account event arrives. Pause, resume and destroy are forwarded to the barrage views.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.databinding.ListenDestinationFragmentBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Area;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Culture_package;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.view.activity.destination.Topic_ListActivity;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.jalvino.thailandtong.view.adapter.ListenScrollAdapter;
import com.jalvino.thailandtong.view.adapter.WhjnScrollAdapter;
import com.jalvino.thailandtong.view.fragment.BaseFragmentEx;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;
import com.kd.easybarrage.Barrage_Lu;
import com.smy.basecomponet.audioPlayer.FmAudioItemBean;
import com.smy.basecomponet.common.config.glide.GlideWrapper;
import com.smy.basecomponet.common.eventbean.ActivityEvent;
import com.smy.basecomponet.common.utils.StringUtils;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ListenDestinationFragment extends BaseFragmentEx<ListenDestinationFragmentBinding> implements View.OnClickListener {

    /**
     * Starts as an empty package so it is not null before setdata_Culture_package runs.
     */
    private Culture_package mCulture_package = new Culture_package();

    private ListenScrollAdapter mListenScrollAdapter;
    private WhjnScrollAdapter mWhjnScrollAdapter;

    private List<FmAudioItemBean> items = new ArrayList<>();

    /**
     * hot_list and new_course_list are raw lists read by the two decorations to find the last
     * position; the setters reassign them to the incoming data rather than copying into them.
     */
    private List hot_list = new ArrayList();

    private List new_course_list = new ArrayList();

    /**
     * Static, so the topic url and language2 last set by any instance are shared by all;
     * setdata_tArea overwrites both.
     */
    public static String topic_url;

    public static String language2 = "...";

    private List<FmAudioItemBean> Fm_items = new ArrayList<>();

    private String title_name;

    public void setTitle_name(String title_name) {
        // Writes to the binding, so it needs the view bound; the label is a fixed prefix followed
        // by the name.
        this.title_name = title_name;
        binding.tvTtj.setText("听Ta讲"+title_name);
    }

    int level;
    private String destination_city_id;

    public void setDestination_city_id(String destination_city_id, int level) {
        // level chooses the id key sent by the listen click: 0 country, 1 province, anything else
        // city.
        this.level = level;
        this.destination_city_id = destination_city_id;
    }

    @Override
    public int initContentView() {
        return R.layout.listen_destination_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Nested scrolling and focus are turned off so this horizontal list does not take part in
        // the parent's scroll or take focus.
        binding.rvWhjn.setNestedScrollingEnabled(false);
        // Replaces any title set earlier with the saved location city name.
        title_name = SharedPreference.getLocationCityName();
        binding.lltListen.setOnClickListener(this);
        binding.tvFqht.setOnClickListener(this);
        binding.tvXMore.setOnClickListener(this);
        binding.rvWhjn.setFocusable(false);
        binding.rvWhjn.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));//控制RecyclerView的排列方向
        binding.rvWhjn.addItemDecoration((new SpaceItemDecoration2(DisplayUtil.dip2px(getActivity(), 12), hot_list)));
        binding.rvWhjn.setSelected(true);
        // The adapter starts with the empty items list, and setdata_Culture_package later swaps in
        // the package items; its item click does nothing.
        mWhjnScrollAdapter = new WhjnScrollAdapter(mActivity, items);
        mWhjnScrollAdapter.setOnItemClickListener((view, pos) -> {
        });
        binding.rvWhjn.setAdapter(mWhjnScrollAdapter);


        // The snap helper settles the sideways scroll on an item; the grid lays items out in three
        // rows that scroll horizontally.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.rvListen);
        binding.rvListen.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.HORIZONTAL, false));//控制RecyclerView的排列方向
        binding.rvListen.addItemDecoration((new SpaceItemDecoration3(DisplayUtil.dip2px(getActivity(), 12), new_course_list)));
        binding.rvListen.setSelected(true);
        mListenScrollAdapter = new ListenScrollAdapter(getActivity());
        binding.rvListen.setAdapter(mListenScrollAdapter);

        EventBus.getDefault().register(this);
    }


    public void setdata_Culture_package(Culture_package culture_package) {
        this.mCulture_package = culture_package;
        // hot_list and the adapter change only when the package has a result; otherwise the
        // previous items stay, while mCulture_package still takes the new object.
        if (culture_package.getResult() != null) {
            hot_list = culture_package.getResult().getItems();
        }
        if (mCulture_package.getResult() != null) {
            mWhjnScrollAdapter.setItems(culture_package.getResult().getItems());
        }
    }


    public void setdata_tArea(Area.Result result) {
        // Stores the topic url for the topic-list clicks and loads it as the header background;
        // title_name falls back to the location city name only if it is still null.
        topic_url = result.getData().getTopic_url();
        GlideWrapper.loadImageGSMH(mActivity, topic_url, binding.imgBarBg);
        language2 = result.getData().getLanguage2();
        binding.tvGwx.setText("" + result.getData().getLanguage());

        if(title_name == null){
            title_name = SharedPreference.getLocationCityName();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both null and empty titles fall back here, whereas setdata_tArea checks only for null.
        if (title_name == null || title_name.length() == 0) {
            title_name = SharedPreference.getLocationCityName();
        }
        binding.barrageViewnew.onResume();
    }

    public void setdata_Fm(List<FmAudioItemBean> items) {
        this.Fm_items = items;
        binding.lltListen.setVisibility(View.VISIBLE);
        // Pointing new_course_list at the same list lets SpaceItemDecoration3 find the final audio
        // item.
        new_course_list = items;
        mListenScrollAdapter.setData(items);
    }

    List<Barrage_Lu> Barragelist;

    /**
     * Maps each topic to a barrage entry with a style code sta. Zero replies give 4; otherwise
     * position decides: the first two topics give 1, the third to tenth give 2, and later ones
     * give 3. The counter i counts every topic, so a zero-reply topic still uses up its position;
     * replies 0, 5, 2 give 4, 1, 2.
     */
    public void setdata_Topic(List<Topic.Result.Items> items) {
        Barragelist = new ArrayList<>();
        int i = 0;
        for (Topic.Result.Items itemsdata : items) {
            i++;
            int sta = 1;
            if (itemsdata.getReply_num() == 0) {
                sta = 4;
            } else {
                if (i <= 2) {
                    sta = 1;
                } else if (i >= 3 && i <= 10) {
                    sta = 2;
                } else {
                    sta = 3;
                }
            }
            Barrage_Lu items_barr = new Barrage_Lu();
            items_barr.setContent(itemsdata.getContent());
            items_barr.setReply_num(itemsdata.getReply_num());
            items_barr.setId(itemsdata.getId());
            items_barr.setSta(sta);
            Barragelist.add(items_barr);
        }
        // The old barrageView is destroyed on every call; barrageViewnew is configured and started
        // only for a non-empty list, with the city id falling back to the saved location city.
        binding.barrageView.destroy();
        if (items.size() != 0) {
            if(destination_city_id == null){
                destination_city_id = SharedPreference.getLocationCityId();
            }
            binding.barrageViewnew.setTitle_name(title_name);
            binding.barrageViewnew.setCity_id(destination_city_id);
            binding.barrageViewnew.setActivity(getActivity());
            binding.barrageViewnew.setTopic_list(items);
            binding.barrageViewnew.setData(Barragelist);
            binding.barrageViewnew.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.barrageViewnew.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.barrageView.destroy();
        binding.barrageViewnew.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Each click first resolves a missing city id from the saved location.
        if(destination_city_id == null){
            destination_city_id = SharedPreference.getLocationCityId();
        }
        switch (v.getId()) {
            case R.id.barrageView:
                Topic_ListActivity.open(getActivity(), destination_city_id, topic_url, title_name);
                break;
            case R.id.llt_listen:
                Intent llt_listen = new Intent(getActivity(), CityListenActivity.class);
                // Only one id key is sent, chosen by level, and the title extra is always an empty
                // string.
                if (level == 0) {
                    llt_listen.putExtra("country_id", "" + destination_city_id);
                } else if (level == 1) {
                    llt_listen.putExtra("province_id", "" + destination_city_id);
                } else {
                    llt_listen.putExtra("city_id", "" + destination_city_id);
                }
                llt_listen.putExtra("title", "");
                getActivity().startActivity(llt_listen);
                break;
            case R.id.tv_fqht:
                // A logged-out tap shows a toast, posts an ActivityEvent asking for the login
                // screen, and sets jump_type so the dialog opens once an account event arrives.
                if(!SmuserManager.isLogin()){
                    ToastUtil.showLongToast(getActivity(), StringUtils.getString(R.string.please_login_first));
                    ActivityEvent activityEvent = new ActivityEvent("open","LoginActivity");
                    EventBus.getDefault().post(activityEvent);
                    jump_type = 1;
                    return;
                }
                DialogInitiateTopic.DShow(mActivity, destination_city_id);
                break;
            case R.id.tvXMore:
                Topic_ListActivity.open(getActivity(), destination_city_id,topic_url ,title_name);
                break;
            default:
                break;
        }
    }


    /**
     * 0 means nothing pending; 1 means show the start-topic dialog after the next account event.
     */
    int jump_type = 0;
    public void onEventMainThread(AccountInfoBean accountInfoBean){
        try {
            // Null beans are ignored; a pending jump is used once and reset to 0.
            if (accountInfoBean != null && jump_type != 0){
                if(jump_type == 1){
                    DialogInitiateTopic.DShow(mActivity, destination_city_id);
                }
                jump_type = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }





    /**
     * Every cell gets left and bottom space, and only the position equal to new_course_list.size()
     * - 1 also gets right space. It reads the fragment's field rather than its own list, so a list
     * replaced by setdata_Fm is seen. With 12dp spacing and 7 audio items, only position 6 gets
     * the right margin, not the whole last column.
     */
    public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {
        private int space;
        List list;

        public SpaceItemDecoration3(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (new_course_list != null) {
                if (parent.getChildPosition(view) == new_course_list.size() - 1) {
                    outRect.right = space;
                }
            }
        }
    }

    /**
     * Same rule as SpaceItemDecoration3 but checked against hot_list, so the last culture item
     * gets a trailing right margin in the single horizontal row.
     */
    public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
        private int space;
        List list;

        public SpaceItemDecoration2(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            if (hot_list != null) {
                if (parent.getChildPosition(view) == hot_list.size() - 1) {
                    outRect.right = space;
                }
            }
        }
    }

}
