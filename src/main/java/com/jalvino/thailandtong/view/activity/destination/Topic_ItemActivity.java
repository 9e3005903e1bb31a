/*
 * Shows a city's topics in a horizontal, endlessly wrapping carousel, with a list of recommended
 * topics below it. A logged-in user can start a topic or open their own topics from here. open
 * passes a city id, a title and an initial topic list; initView reads them, wires the clicks and
 * adapters, and initData asks ImpressionManager for the topic details. When the details arrive,
 * the full list is rotated so that the centred topic comes first. Tapping a recommended topic
 * rotates the current list the same way and rebuilds the carousel. Actions that need a login are
 * stored in the static jump_type, and onResume carries them out once the user is logged in.
 */
package com.jalvino.thailandtong.view.activity.destination;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.TopicItemActivityBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.HotTopicAdapter;
import com.jalvino.thailandtong.view.adapter.TopicItemAdapter;
import com.jalvino.thailandtong.view.fragment.destination.ListenDestinationFragment;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;
import com.jalvino.thailandtong.view.widget.customdialog.DialogSoundRecording;
import com.jalvino.thailandtong.view.widget.customdialog.DialogSoundRed;
import com.jalvino.thailandtong.view.widget.discreterecyclerview.DSVOrientation;
import com.jalvino.thailandtong.view.widget.discreterecyclerview.DiscreteRecyclerView;
import com.jalvino.thailandtong.view.widget.discreterecyclerview.InfiniteScrollAdapter;
import com.jalvino.thailandtong.view.widget.discreterecyclerview.transform.ScaleTransformer;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.utils.StringUtils;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.common.view.activity.BaseActivityEx;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Topic_ItemActivity extends BaseActivityEx<TopicItemActivityBinding> implements View.OnClickListener, DiscreteRecyclerView.OnItemChangedListener {
    /**
     * Request code passed with the storage and audio permission request.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    /**
     * Both permissions are requested together, as one array.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    private String city_id;
    private TopicItemAdapter mTopicItemAdapter;
    private HotTopicAdapter mHotTopicAdapter;
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Pending action to run after login: 0 means none, 1 opens the start-topic dialog, 2 opens the
     * user's topic list, and 3 opens the recording dialog for the adapter's temporary item. It is
     * static and public, so it is shared across instances.
     */
    public static int jump_type = 0;
    private ImpressionManager mImpressionManager;
    private List<Topic.Result.Items> topic_list;
    private String title_name;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top gets these extras through
     * onNewIntent instead of a new instance being created. The cast needs a runtime list type that
     * implements Serializable, as ArrayList does.
     */
    public static void open(Activity activity, String city_id, List<Topic.Result.Items> topic_list, String title_name) {
        Intent intent = new Intent(activity, Topic_ItemActivity.class);
        intent.putExtra("city_id", city_id);
        intent.putExtra("title_name", title_name);
        intent.putExtra("topic_list", (Serializable) topic_list);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets initView read the new extras; without it, getIntent would
        // still return the first launch intent.
        this.setIntent(intent);
        initView();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.topic_item_activity;
    }

    @Override
    protected void initView() {
        jump_type = 0;
        // Permissions are requested only when audio recording is not granted and the SDK level is
        // above LOLLIPOP.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }
        binding.tvFqht.setOnClickListener(this);
        // Viewing my topics needs a login. When the user is logged out, the login screen opens and
        // jump_type 2 makes onResume open the list afterwards.
        binding.tvWdht.setOnClickListener(v -> {
            if(openLoginActivity()){
                My_Topic_ListActivity.open(this,city_id, title_name);
            }else{
                jump_type = 2;
            }
        });
        // getExtras() must be non-null, which open ensures. The click lambdas above read city_id
        // and title_name only when clicked, after these assignments.
        title_name = this.getIntent().getExtras().getString("title_name");
        city_id = this.getIntent().getExtras().getString("city_id");
        topic_list = (List<Topic.Result.Items>) getIntent().getSerializableExtra("topic_list");
        mImpressionManager = new ImpressionManager(this);
        // This callback uses mHotTopicAdapter and mTopicItemAdapter, which are both created below,
        // before initData sends the request whose reply triggers it.
        mImpressionManager.setManagerInterfaceTop(topic -> {
            // The hot list is replaced only when recommendations came back; otherwise mhot and its
            // adapter keep their earlier contents.
            if(topic.getResult().getRecommend_topic().getResult()!=null) {
                mhot = topic.getResult().getRecommend_topic().getResult().getItems();
                mHotTopicAdapter.setTopic_list(mhot);
            }
            List<Topic.Result.Items> list = topic.getResult().getTopic_all().getResult().getItems();
            // The list is rotated so the centred topic comes first, and if nothing matches, index
            // stays 0 and the order is unchanged. Example: with [A,B,C,D] and C centred, index is
            // 2, giving [C,D,A,B].
            int index = 0;
            for(int i = 0 ; i < list.size() ; i++){
                // adapterPosition must be a valid index into topic_list, and each item's id must
                // be non-null. If ids repeat, the last match wins.
                if(list.get(i).getId().equals(topic_list.get(adapterPosition).getId())){
                    index = i;
                }
            }
            List<Topic.Result.Items>list_one = new ArrayList<>();
            for (int i = index; i < list.size(); i++) {
                list_one.add(list.get(i));

            }
            for (int i = 0; i < index; i++) {
                list_one.add(list.get(i));

            }
            // topic_list now holds the rotated order, so later hot-topic taps and adapterPosition
            // lookups index this list.
            topic_list = list_one;
            mTopicItemAdapter.setTopic_list(list_one);
        });
        mHotTopicAdapter = new HotTopicAdapter(this);
        binding.rvRmht.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvRmht.setAdapter(mHotTopicAdapter);
        initRecyclerView();
        initData();
    }

    /**
     * Runs at start-up and again on each hot-topic tap. Each run builds a fresh TopicItemAdapter
     * and wrapper, so the carousel starts again from the first item of topic_list.
     */
    private void initRecyclerView(){
        binding.ivback.setOnClickListener(this);
        binding.lltQbht.setOnClickListener(this);
        binding.rvList.setOrientation(DSVOrientation.HORIZONTAL);
        binding.rvList.setItemTransitionTimeMillis(150);
        // Moves between items take 150 ms, and items away from the centre shrink to 80% of their
        // size.
        binding.rvList.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        // The inline assignment keeps mTopicItemAdapter pointing at the inner adapter, while the
        // carousel holds the wrapping adapter that makes positions wrap around.
        infiniteAdapter = InfiniteScrollAdapter.wrap(mTopicItemAdapter = new TopicItemAdapter(this, this,title_name));
        binding.rvList.setAdapter(infiniteAdapter);
        binding.rvList.addOnItemChangedListener(this);
        mTopicItemAdapter.setTopic_list(topic_list);
        // A tapped hot topic is moved to the front of topic_list by the same rotation as the
        // detail callback, and the carousel is then rebuilt. If the topic is not in topic_list,
        // the order is left as it was.
        mHotTopicAdapter.setOnItemClickListener((view, position) -> {
            List<Topic.Result.Items>list_one = new ArrayList<>();
            int index = 0;
            for(int i = 0 ; i < topic_list.size() ; i++){
                if(topic_list.get(i).getId().equals(mhot.get(position).getId())){
                    index = i;
                }
            }
            for (int i = index; i < topic_list.size(); i++) {
                list_one.add(topic_list.get(i));

            }
            for (int i = 0; i < index; i++) {
                list_one.add(topic_list.get(i));

            }
            topic_list = list_one;
            initRecyclerView();
        });
    }

    /**
     * Index in topic_list of the centred carousel item, starting at 0.
     */
    private int adapterPosition = 0;

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // Positions in the wrapping adapter are not list indexes, so getRealPosition maps them
        // back, for example to the same item after a full lap.
        this.adapterPosition = infiniteAdapter.getRealPosition(adapterPosition);
    }

    /**
     * Holds the hot topics shown by mHotTopicAdapter. The click handler indexes it by adapter
     * position, so it has to stay in step with that adapter's list.
     */
    private List<Topic.Result.Items> mhot = new ArrayList<>();

    @Override
    protected void initData() {
        mImpressionManager.getTopic_detail(city_id);
    }

    /**
     * Returns true when logged in. Otherwise it shows a toast, opens the login screen and returns
     * false, and the caller then sets jump_type.
     */
    private boolean openLoginActivity() {
        if (!SmuserManager.isLogin()) {
            ToastUtil.showLongToast(this, StringUtils.getString(R.string.please_login_first));
            LoginActivity.open(this, LoginActivity.class);
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and "all topics" do the same thing: reopen the topic list for this city and
            // close this screen.
            case R.id.ivback:
                Topic_ListActivity.open(this,city_id, ListenDestinationFragment.topic_url,title_name);
                finish();
                break;
            case R.id.lltQbht:
                Topic_ListActivity.open(this,city_id, ListenDestinationFragment.topic_url,title_name);
                finish();
                break;
            // Starting a topic needs a login. jump_type 1 makes onResume open the dialog once the
            // user is logged in.
            case R.id.tvFqht:
                if (openLoginActivity()) {
                    DialogInitiateTopic.DShow(Topic_ItemActivity.this, mImpressionManager, city_id);
                } else {
                    jump_type = 1;
                }
                break;
        }
    }

    /**
     * Handled on the main thread, so the dialogs and the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventId()) {
            // 20001 closes the reply dialog and reloads the topics, which rotates the list again
            // around the centred topic. 20002 expects a topicReplyEventBean as its payload; any
            // other type throws ClassCastException.
            case 20001:
                DialogSoundRed.DDismiss();
                initData();
                break;
            case 20002:
                topicReplyEventBean reply = (topicReplyEventBean) messageEvent.getObject();
                DialogSoundRed.DShow(this, reply);
                break;
        }
    }



    public void onEventMainThread(AccountInfoBean accountInfoBean) {}

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // While still logged out, jump_type is kept, so the pending action waits for a later
            // resume after login.
            if (!SmuserManager.isLogin()) {
                return;
            }
            // The pending action runs once, and is then reset so the next resume does not repeat
            // it.
            if (jump_type != 0) {
                if (jump_type == 1) {
                    DialogInitiateTopic.DShow(Topic_ItemActivity.this, mImpressionManager, city_id);
                } else if (jump_type == 2) {
                    My_Topic_ListActivity.open(this, city_id, title_name);
                } else if (jump_type == 3) {
                    DialogSoundRecording.DShow(Topic_ItemActivity.this, mTopicItemAdapter.getTmpItem().getId(), mTopicItemAdapter.getTmpItem().getContent(), title_name);
                }
                jump_type = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
