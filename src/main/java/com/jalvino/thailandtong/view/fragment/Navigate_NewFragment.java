/*
 * Drives a destination home page: a collapsing header with city name, weather, intro text,
 * narration audio, video and photo count, plus four child fragments for impressions, listening,
 * seeing and exhibitions. A caller stores the requested place with setDestination_city_id, and
 * showing the fragment (onHiddenChanged with false) fills any gaps from the saved location before
 * initData asks ImpressionManager for data. The response callback hands each present section to
 * the header or to a child fragment; loadArea, through setTitle_name, copies the requested level,
 * province and city into the current fields. loadDialog and destination_city_id_old decide whether
 * the exhibition sections are pushed again. initView must run first, because it creates the
 * children and the manager that the setters and initData use.
 */
package com.jalvino.thailandtong.view.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.videoplayer.JZExoPlayer;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.config.glide.JzvdStdVolumeAfterFullscreen;
import com.jalvino.thailandtong.databinding.FragmentNavigateNewBinding;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Area;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.ImpressionResponse;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Media;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Weather;
import com.jalvino.thailandtong.presenter.course.AppBarStateChangeListener;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.presenter.scenic.ImagesManager;
import com.jalvino.thailandtong.view.activity.base.ErrorCorrectionActivity;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.fragment.destination.DestinationExhibitionFragment;
import com.jalvino.thailandtong.view.fragment.destination.ImpressionDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.ListenDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.SeeDestinationFragment;
import com.jalvino.thailandtong.view.widget.view.EditTextPopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.audioPlayer.audio.AudioPlayManager;
import com.smy.basecomponet.common.base.DateUtil;
import com.smy.basecomponet.common.config.glide.GlideWrapper;
import com.smy.basecomponet.common.eventbean.ActivityEvent;
import com.smy.basecomponet.common.eventbean.MessageEvent;
import com.smy.basecomponet.common.eventbean.ReplyEvent;
import com.smy.basecomponet.common.utils.DialogUtil;
import com.smy.basecomponet.common.utils.HtmlRegexpUtil;
import com.smy.basecomponet.common.utils.KeyBoardUtil;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.data.XLog;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.common.view.base.Displayer;
import com.smy.basecomponet.user.presenter.SmuserManager;
import com.smy.fmmodule.view.jzvd.Jzvd;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Navigate_NewFragment extends BaseFragmentEx<FragmentNavigateNewBinding> implements View.OnClickListener {

    public FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private DestinationExhibitionFragment mExhibitionFragment;
    private SeeDestinationFragment mSeeDestinationFragment;
    private ListenDestinationFragment mListenDestinationFragment;
    private ImpressionDestinationFragment mImpressionDestinationFragment;


    private ImpressionManager mImpressionManager;
    /**
     * Passed to getImpression and also gates the menu, scenic, museum and exhibition sections;
     * setDestination_city_id sets it true, and a response with pageSum 1 sets it false.
     */
    private boolean loadDialog = true;
    private String destination_city_id = "";
    /**
     * City id whose exhibition sections were last pushed; the callback compares it with
     * destination_city_id so the same city is not pushed twice.
     */
    private String destination_city_id_old = "";
    /**
     * Media and area results of the latest response; Area_Result stays null until a response
     * carries an area, and the click, audio and event handlers check or rely on it.
     */
    private Media.Result Media_Result;
    private Area.Result Area_Result;

    boolean  intro_always_show_all = false;
    /**
     * The from_ fields hold the requested place until setTitle_name copies them into level,
     * province_id and destination_city_id.
     */
    String province_id,from_province_id;
    String from_destination_city_id;
 boolean showAllInfo = false;
    private String title_name;

    //播放录音
    private String audio_url;
    //相册
    private DisplayImageOptions options;

    /**
     * Static, so every instance shares the current level; setTitle_name overwrites it with
     * from_level.
     */
    public static int level = -1;
    int  from_level = -1;

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder holder;
    //判断是否播放
    private boolean isPlaying;

    /**
     * Needs the child fragments from loadFragment, so it only works after initView. It posts a
     * TabClickEvent of type 5 carrying the same "听" title shown in tvTitle, then applies the
     * pending from_ values and passes them on to the children.
     */
    public void setTitle_name(String title_name){
        this.title_name = title_name;
         mListenDestinationFragment.setTitle_name(title_name);
        mExhibitionFragment.setCityname( title_name);
        mImpressionDestinationFragment.setCityname(title_name);
        binding.tvTitle.setText("听"+title_name);

        TabClickEvent tabClickEvent =new TabClickEvent();
        tabClickEvent.setType(5);
        tabClickEvent.setTitle_name("听"+title_name);
        EventBus.getDefault().post(tabClickEvent);
        level = from_level;
        province_id = from_province_id;
        destination_city_id = from_destination_city_id;
        mExhibitionFragment.setCityid( destination_city_id,level,province_id);
        mListenDestinationFragment.setDestination_city_id( destination_city_id,level);
        mImpressionDestinationFragment.setDestination_city_id( destination_city_id);
    }
    /**
     * A null id is ignored and leaves the previous request and loadDialog unchanged; the values
     * take effect only at the next initData or setTitle_name.
     */
    public void setDestination_city_id(String destination_city_id,  int level,String province_id){
        if (destination_city_id==null){
            return;
        }
        from_destination_city_id = destination_city_id;
        from_level = level;
        from_province_id = province_id;
        loadDialog = true;

    }

    /**
     * Registers for events, builds the header listeners, then creates the children (loadFragment)
     * before initListener, whose callback writes into those children.
     */
    @Override
    protected void initView() {

        //注册订阅者
        EventBus.getDefault().register(this);

        // Any exception from installing the ExoPlayer-based media interface is swallowed, leaving
        // the player's default interface in place.
        try {
            Jzvd.setMediaInterface(new JZExoPlayer());
        }catch (Exception e){}
        if (BaseApplication.APP_VEST==7){
            binding.ctbt.setContentScrimResource(R.color.color_709080);
        }
        //相册封面
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.mipmap.head_fail)
                .showImageForEmptyUri(R.mipmap.head_fail)
                .imageScaleType(ImageScaleType.NONE)
                .displayer(new Displayer(0))
                .build();

        binding.imgIcon.setOnClickListener(this);
        binding.tvCityName.setOnClickListener(this);
        binding.tvQh.setOnClickListener(this);
        binding.layoutAudio.setOnClickListener(this);
        binding.viewTransparent.setOnClickListener(this);
        binding.clcityname.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.introText.setOnClickListener(this);
        binding.llIntroMore.setOnClickListener(this);
        // The title shows only when the bar is fully collapsed and hides when fully expanded; in
        // between it only logs, so the title keeps its last visibility.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state==State.EXPANDED){
                    binding.tvTitle.setVisibility(View.GONE);
                }else if (state==State.COLLAPSED){
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }else {
                    XLog.e("state","MIDDLE");
                }
            }
        });

        mDialogUtil = new  DialogUtil(getActivity(),"正在提交...");
        loadFragment();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the same goOnPlayOnResume call that the audio handler makes for course free-listen
        // audio.
        JzvdStdVolumeAfterFullscreen.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Precondition: initListener has run, otherwise mImpressionManager is null. The request uses
     * the saved location city id and the requested city id.
     */
    @Override
    protected void initData() {
        mImpressionManager.getImpression(loadDialog,SharedPreference.getLocationCityId(),from_destination_city_id);
    }

    private void initListener() {
        mImpressionManager = new ImpressionManager(getActivity());
        // Runs once per response, in this order. Area comes first, so loadArea strips the intro's
        // HTML in the shared result object before the listen and impression children receive it.
        mImpressionManager.setManagerInterface((ImpressionResponse response, int pageSum) -> {
                if(response.getResult().getArea() != null){
                    loadArea(response.getResult().getArea().getResult());
                    mListenDestinationFragment.setdata_tArea(response.getResult().getArea().getResult());
                    mImpressionDestinationFragment.setArea_Result(response.getResult().getArea().getResult().getData());
                }
                if(response.getResult().getWeather() != null){
                    loadWeather(response.getResult().getWeather().getResult());
                }
                if(response.getResult().getMedia() != null){
                    Media_Result = response.getResult().getMedia().getResult();
                    mImpressionDestinationFragment.setMedia_Result(response.getResult().getMedia().getResult());
                    binding.tvPicCount.setText(response.getResult().getMedia().getResult().getData().getNum());
                }
                if(response.getResult().getCulture_package() != null){
                    mListenDestinationFragment.setdata_Culture_package(response.getResult().getCulture_package());
                }
                if(response.getResult().getTopic() != null){
                    mListenDestinationFragment.setdata_Topic(response.getResult().getTopic().getResult().getItems());
                }
                if(response.getResult().getFm() != null){
                    mListenDestinationFragment.setdata_Fm(response.getResult().getFm().getResult().getItems());
                }
                // The exhibition sections go out only when the city changed since the last push,
                // or when either id is null. For example, the ids start as "" and "", and nothing
                // is pushed until an area response sets destination_city_id to a new value.
                if(destination_city_id_old==null||destination_city_id==null||!destination_city_id_old.equals(destination_city_id)) {
                    destination_city_id_old = destination_city_id;
                    if (response.getResult().getMap() != null) {
                         mExhibitionFragment.setDestinationMap(response.getResult().getMap());
                    }
                    // loadDialog is normally true here after an area response, because loadArea
                    // calls setDestination_city_id, which sets it again.
                    if (loadDialog&&response.getResult().getNav_menu() != null) {
                        mExhibitionFragment.setdata_NavMeum(response.getResult().getNav_menu().getResult().getData());
                    }
                    if (loadDialog&&response.getResult().getScenic() != null) {
                         mExhibitionFragment.setDestinationScenic(response.getResult().getScenic());
                    }
                    if (loadDialog&&response.getResult().getMuseum() != null) {
                         mExhibitionFragment.setDestinationMuseum(response.getResult().getMuseum());
                    }
                    if (loadDialog&&response.getResult().getZhanlan_list() != null) {
                         mExhibitionFragment.setDestinationExhibition(response.getResult().getZhanlan_list());
                    }
                }
                if(response.getResult().getComment_img() != null){
                    mImpressionDestinationFragment.setImpressionDestinationImg(response.getResult().getComment_img());
                }
                if(response.getResult().getComment() != null){
                    mImpressionDestinationFragment.setImpressionDestinationComment(response.getResult().getComment());
                }
                // Cleared only after the whole response is handled, so the checks above still see
                // the value set during this response.
                if(pageSum == 1){
                    loadDialog = false;
                }
                // The reply listener is installed again on every response, replacing the one from
                // the previous response.
                mImpressionManager.setiCommentReply(new ImpressionManager.ICommentReply() {
                    @Override
                    public void replyPopupWindowListener(String id, String address, String nickname) {
                        if(!SmuserManager.isLogin()){
                            ActivityEvent onlineActivityEvent = new ActivityEvent("open","LoginActivity");
                            EventBus.getDefault().post(onlineActivityEvent);
                        }else{
                            editTextPopupWindow = new EditTextPopupWindow(
                                    getActivity(), binding.layoutMain, new EditTextPopupWindow.IListener() {
                                @Override
                                public void onClick(String comment) {
                                    // isFastClick filters repeated taps; the progress dialog shown
                                    // here is dismissed by the MessageEvent handler below.
                                    if(!ErrorCorrectionActivity.isFastClick()) {
                                        if (mImpressionManager != null) {
                                            mDialogUtil.show();
                                            // reply_comment_id is read when the user taps send, so
                                            // it holds whatever id was stored last, here the one
                                            // set just after the popup was built.
                                            mImpressionManager.replyComment(reply_comment_id, comment);
                                        }
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    // Focus moves back to the main layout first; the keyboard is
                                    // closed 100 ms later, once the popup is gone.
                                    binding.layoutMain.requestFocus();
                                    binding.layoutMain.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            KeyBoardUtil.closeKeyboardForcely(getActivity());
                                        }
                                    }, 100);
                                }
                            }, "回复" + nickname + ":");
                            reply_comment_id = id;
                            editTextPopupWindow.show();
                        }
                    }

                    @Override
                    public void originalPopupWindowListener(String comment, String id) {
                        if(!SmuserManager.isLogin()){
                            ActivityEvent onlineActivityEvent = new ActivityEvent("open","LoginActivity");
                            EventBus.getDefault().post(onlineActivityEvent);
                        }else {
                            editTextPopupWindow = new EditTextPopupWindow(
                                    getActivity(), binding.layoutMain, new EditTextPopupWindow.IListener() {
                                @Override
                                public void onClick(String comment) {
                                    if (!ErrorCorrectionActivity.isFastClick()) {
                                        if (mImpressionManager != null) {
                                            mDialogUtil.show();
                                            // The id sent here is always "0", even though
                                            // reply_comment_id is updated below.
                                            mImpressionManager.replyComment("0", comment);
                                        }
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                    binding.layoutMain.requestFocus();
                                    binding.layoutMain.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            KeyBoardUtil.closeKeyboardForcely(getActivity());
                                        }
                                    }, 100);
                                }
                            }, "回复" + comment + ":");
                            reply_comment_id = id;
                            editTextPopupWindow.show();
                        }
                    }

                    @Override
                    public void zanClickListener(String id) {
                        if (mImpressionManager!=null){
                            mImpressionManager.getCommentClick(id);
                        }
                    }
                });
        });
    }

    /**
     * Fills the header from the area result, records the narration for broadCastPointBean, and
     * ends with loadMedia, which reads the Area_Result stored here.
     */
    private void loadArea(Area.Result result) {

        // Applies the pending from_ values first, then stores the response's city id as the next
        // request while keeping the current level and province.
        setTitle_name(result.getData().getName());
        if(result.getData().getCity_id() != null){
            setDestination_city_id(result.getData().getCity_id(),level,province_id);
        }

        // Writes the stripped intro back into the result, so every later reader of this object,
        // including the children that share it, sees plain text.
        String stripHtml = HtmlRegexpUtil.filterHtml(result.getData().getIntro());
        result.getData().setIntro(stripHtml);

        broadCastPointBean = new BroadCastPointBean();
        broadCastPointBean.setAudio_id(result.getData().getAudio_url());
        broadCastPointBean.setName("简介");
        broadCastPointBean.setIntro(result.getData().getIntro());
        broadCastPointBean.setIcon_url(result.getData().getIcon());

        Area_Result = result;
        binding.tvAudioDesc.setText(result.getData().getAudio_desc());
        audio_url = result.getData().getAudio_url();
        // The audio row shows only for a non-empty URL, so a tap on it implies audio_url and
        // Area_Result are set.
        if(audio_url != null){
            if(!audio_url.equals("")){
                binding.layoutAudio.setVisibility(View.VISIBLE);
                binding.tvTime.setText(result.getData().getAudio_time());
            } else{
                binding.layoutAudio.setVisibility(View.GONE);
            }
        } else{
            binding.layoutAudio.setVisibility(View.GONE);
        }
        binding.introText.setText(result.getData().getIntro());
        binding.tvCityName.setText(result.getData().getName());
        GlideWrapper.loadImageYX(getContext(),result.getData().getIcon(),binding.imgIcon);
        GlideWrapper.loadImageGIF(getContext(),result.getData().getPic_url(),binding.ivHeaderPic2);
        // loadMedia must run after Area_Result is assigned above.
        loadMedia();
    }

    /**
     * Shows today's status and temperature with three spaces between them and "℃" after the
     * temperature.
     */
    private void loadWeather(Weather.Result result) {
        binding.tvWeather.setText(result.getData().getToday().getStatus()+"   "+ result.getData().getToday().getTemperature()+"℃");
    }

    /**
     * A non-empty vod_url plays unless it is contained in the last URL played. A non-empty
     * topic_url without a video hides the player. When both are empty, visibility is left as it
     * was.
     */
    private void loadMedia() {
        if(Area_Result.getData().getVod_url() != null && Area_Result.getData().getVod_url().length() > 0){
            // oldVod_url starts as "", and "".contains of a non-empty URL is false, so the first
            // video always plays; reloading the same city does not restart it.
            if(!oldVod_url.contains(Area_Result.getData().getVod_url()))
            {
                binding.videoplayer.setVisibility(View.VISIBLE);
                //播放视频
                setUpVideo(Area_Result.getData().getVod_url(),Area_Result.getData().getTopic_url());
            }
        } else if(Area_Result.getData().getTopic_url() != null && Area_Result.getData().getTopic_url().length() > 0){
            binding.videoplayer.setVisibility(View.GONE);
        }


    }

    /**
     * Each child is created and added to its container only once; later calls keep the existing
     * instances.
     */
    private void loadFragment() {
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // The hide runs before the adds, so children added in this transaction stay visible; on a
        // later call the existing children are hidden and none are added.
        hideFragments(transaction);
        if (mImpressionDestinationFragment == null) {
            mImpressionDestinationFragment = new ImpressionDestinationFragment();
            transaction.add(R.id.flt_impression, mImpressionDestinationFragment);
        }
        if (mListenDestinationFragment == null) {
            mListenDestinationFragment = new ListenDestinationFragment();
            transaction.add(R.id.flt_listen, mListenDestinationFragment);
        }
        if (mSeeDestinationFragment == null) {
            mSeeDestinationFragment = new SeeDestinationFragment();
            transaction.add(R.id.flt_see, mSeeDestinationFragment);
        }
        if (mExhibitionFragment == null) {
            mExhibitionFragment = new DestinationExhibitionFragment();
            transaction.add(R.id.flt_exhibiton, mExhibitionFragment);
        }
        // A failing commit is swallowed, which can leave the children created but never attached.
        try {
            transaction.commit();
        }catch(Exception e){

        }
    }
    /**
     * Null children are skipped, so this is safe to call before any child exists.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (mSeeDestinationFragment != null) {
            transaction.hide(mSeeDestinationFragment);
        }
        if (mListenDestinationFragment != null) {
            transaction.hide(mListenDestinationFragment);
        }
        if (mImpressionDestinationFragment != null) {
            transaction.hide(mImpressionDestinationFragment);
        }
        if (mExhibitionFragment != null) {
            transaction.hide(mExhibitionFragment);
        }
    }



    @Override
    public int initContentView() {
        return R.layout.fragment_navigate_new;
    }

    /**
     * Becoming visible restyles the status bar, fills in the requested place, then reloads data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .fullScreen(false)
                    .navigationBarColor(R.color.color_gray_93)
                    .init();
             // -1 means no level was requested, so the saved location level is used.
             if (from_level==-1){
                 from_level = SharedPreference.getLocationlevel();
             }
             // The saved location is used only when the province or city is missing and
             // is_destination is 1. Level 2 takes the city id, 1 the province id and 0 the country
             // id; any other level keeps the missing city id.
             if ((from_province_id==null||from_province_id.equals(""))||(from_destination_city_id==null||from_destination_city_id.equals(""))){
                 if (SharedPreference.getis_destination() == 1) {
                     from_province_id = SharedPreference.getLocationProvinceId();
                     if (from_level == 2) {
                         from_destination_city_id = SharedPreference.getLocationCityId();
                     } else if (from_level == 1) {
                         from_destination_city_id = SharedPreference.getLocationProvinceId();

                     } else if (from_level == 0) {
                         from_destination_city_id = SharedPreference.getLocationCountryId();

                     }
                 }
             }
            // Each time the fragment is shown, the data is requested again.
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.tvQh:
            case R.id.img_icon:
            case R.id.tv_city_name:
            case R.id.clcityname:
                // Posts a TabClickEvent of type 3 with the current city, title, province and
                // level.
                TabClickEvent tabClickEvent =new TabClickEvent();
                tabClickEvent.setType(3);
                tabClickEvent.setDestination_city_id(destination_city_id);
                tabClickEvent.setTitle_name(title_name);
                tabClickEvent.setProvince_id(province_id);
                tabClickEvent.setLevel(level);
                EventBus.getDefault().post(tabClickEvent);
                break;
            case R.id.ll_intro_more:
            case R.id.intro_text:
                // Toggles between the 3-line preview and the expanded text; while
                // intro_always_show_all is true, taps do nothing.
                if(!intro_always_show_all){
                    if (!showAllInfo) {
                        showAllInfo = true;
                        showAllIntro();
                    } else {
                        showAllInfo = false;
                        showLimitIntro();
                    }
                }
                break;
            case R.id.view_transparent:
                if(Media_Result == null)
                    return;
                // The city id comes from Area_Result, set only when a response had an area, and
                // else from from_destination_city_id, the place that was asked for.
                if (Media_Result.getData().getPics() != null) {
                    PictureGridActivity.open(getActivity(), ""+ (Area_Result == null ? from_destination_city_id : Area_Result.getData().getCity_id()), (Serializable) Media_Result.getData().getPics(),
                            (Serializable) Media_Result.getData().getVods(), ImagesManager.IMG_FROM_DESTINATION);
                }
                break;
            case R.id.layout_audio:
                // isPlaying mirrors the animation state: startAnimation sets it and stopAnimation
                // clears it, so the next tap does the opposite.
                if (audio_url!=null){
                    if (!isPlaying) {
                        startAnimation();
                        playAudio();
                    }else{
                        stopAnimation();
                        pauseAudio();
                    }
                }
                break;
        }
    }

    /**
     * Replaces the icon with the animation drawable before casting it, so the cast always sees an
     * AnimationDrawable.
     */
    public void startAnimation() {
        isPlaying = true;
        binding.ivAudio.setImageResource(R.drawable.audio_anim_drawable);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivAudio.getDrawable();
        animationDrawable.start();
    }

    public void stopAnimation() {
        isPlaying = false;
        Drawable drawable = binding.ivAudio.getDrawable();
        // Stops only a running AnimationDrawable, then restores the still icon whatever drawable
        // was there.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
        }
        binding.ivAudio.setImageResource(R.mipmap.audio_gif3);
        binding.ivAudio.postInvalidate();
    }


    /**
     * The EventBus 2 method name onEventMainThread puts delivery on the main thread. Any pause or
     * end resets the icon and the time label.
     */
    public void onEventMainThread(AudioEvent audioEvent){
        int eventCode = audioEvent.getCode();
        // The audio bean is read before the Area_Result check, so every event needs a non-null
        // bean.
        int audioPlayType = audioEvent.getExplainAudioBean().getType();
        if (Area_Result==null){
            return;
        }
        if(eventCode == AudioEvent.PLAY_PAUSE || eventCode == AudioEvent.PLAY_END){
            stopAnimation();
            binding.tvTime.setText(Area_Result.getData().getAudio_time());
        }
        // For course free-listen audio the label counts down: the remaining time is the total from
        // audio_time minus the service player's position. A remaining time of 0 or less leaves the
        // label unchanged.
        if(audioPlayType == AudioPlayManager.TYPE_COURSE_FREE_LISTEN){
            JzvdStdVolumeAfterFullscreen.goOnPlayOnResume();
            int pos = AudioService.getmMediaPlayer().getCurrentPosition();
            // For example, "03:25" gives 205000 ms; at position 65000 the remainder is 140000 ms,
            // which DateUtil.getHHMMSS formats.
            int rem = timetopositon(Area_Result.getData().getAudio_time()) - pos;
            if(rem > 0)
                binding.tvTime.setText(DateUtil.getHHMMSS(rem));
        } else{
            binding.tvTime.setText(Area_Result.getData().getAudio_time());
            stopAnimation();
        }
    }

    /**
     * Converts "mm:ss" to milliseconds; any string that does not split into exactly two parts,
     * such as "1:02:03", gives 0.
     */
    private int timetopositon(String pos){
        String[] position = pos.split(":");
        int x = 0;
        // Each part is parsed as an integer, so a non-numeric part throws NumberFormatException.
        if(position.length == 2)
            x = new Integer(position[0]) * 60 + new Integer(position[1]);
        return x * 1000;
    }

    /**
     * Play and stop send the same request and differ only in the action string. A null city id is
     * sent as 0, and a non-numeric one makes Integer.parseInt throw.
     */
    public void playAudio() {
        com.jalvino.thailandtong.presenter.audio.AudioPlayManager.play(getActivity(), "play", 5, 5, 5, -100, Integer.parseInt(Area_Result.getData().getCity_id()==null?"0":Area_Result.getData().getCity_id()), "", "", "", "", Area_Result.getData().getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
    }

    public void pauseAudio() {
        com.jalvino.thailandtong.presenter.audio.AudioPlayManager.play(getActivity(), "stop", 5, 5, 5, -100, Integer.parseInt(Area_Result.getData().getCity_id()==null?"0":Area_Result.getData().getCity_id()), "", "", "", "", Area_Result.getData().getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
    }

    /**
     * Last video URL handed to the player; loadMedia compares new URLs against it.
     */
    private String oldVod_url = "";
    // 装载并开始播放视频
    private void setUpVideo(String vod_url, String topic_url) {

         oldVod_url = vod_url;

        // Sets up the player in normal screen mode; startWindowTiny is called both before and
        // after the thumbnail and display settings.
        binding.videoplayer.setUp(oldVod_url,"",Jzvd.SCREEN_WINDOW_NORMAL);
        binding.videoplayer.startWindowTiny();
        Glide.with(this).load(topic_url).into(binding.videoplayer.thumbImageView);
        binding.videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        Jzvd.SAVE_PROGRESS = true;
        JzvdStdVolumeAfterFullscreen.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        binding.videoplayer.startWindowTiny();
        //自动播放
        binding.videoplayer.startVideo();
        // If the audio service is playing something with a URL, a "toggle" is sent for that bean
        // as the video starts.
        if(AudioService.mMediaPlayer != null && AudioService.mMediaPlayer.isPlaying() && AudioService.mMediaPlayer.getUrl() != null) {
            com.jalvino.thailandtong.presenter.audio.AudioPlayManager.playAudio(getActivity(),AudioService.mMediaPlayer.getExplainAudioBean(),"toggle",true);
        }
    }


    //更多简介的操作
    private void showAllIntro(){
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_up_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvCheckAll.setCompoundDrawables(null,null,drawable,null);
        showAllIntroView();
    }

    private void showAllIntroView(){
        // Expanding allows up to 100 lines and hides the white gradient; collapsing
        // (showLimitView) goes back to 3 lines with the gradient.
        binding.introText.setMaxLines(100);
        binding.viewGredientWhite.setVisibility(View.GONE);
    }

    private void showLimitIntro(){
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvCheckAll.setCompoundDrawables(null,null,drawable,null);
        showLimitView();
    }

    private void showLimitView(){
        binding.introText.setMaxLines(3);
        binding.viewGredientWhite.setVisibility(View.VISIBLE);

    }




    /**
     * Only event id 20001 is handled; every other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        switch (event.getEventId()) {
            // Event id 20001 (a reply or topic was sent) closes the sending dialog and triggers a
            // fresh data request for the pending target.
            case 20001:
                mDialogUtil.dismiss();
                initData();
                break;
            default:
                break;
        }
    }
    private BroadCastPointBean broadCastPointBean;
    /**
     * 回复评论
     */
    public void onEventMainThread(ReplyEvent replyEvent) {
        // Only reply events tagged "DestinationHome" are handled. When no user is logged in, an
        // event to open LoginActivity is posted instead of showing the popup.
        if (replyEvent.getWhere()!=null&&replyEvent.getWhere().equals("DestinationHome")){
            if (!SmuserManager.isLogin()) {
                ActivityEvent onlineActivityEvent = new ActivityEvent("open", "LoginActivity");
                EventBus.getDefault().post(onlineActivityEvent);
            }else {
                editTextPopupWindow = new EditTextPopupWindow(
                        getActivity(), binding.layoutMain, new EditTextPopupWindow.IListener() {
                    @Override
                    public void onClick(String comment) {
                        if (!ErrorCorrectionActivity.isFastClick()) {
                            if (mImpressionManager != null) {
                                mDialogUtil.show();
                                mImpressionManager.replyComment(reply_comment_id, comment);
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        binding.layoutMain.requestFocus();
                        binding.layoutMain.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                KeyBoardUtil.closeKeyboardForcely(getActivity());
                            }
                        }, 100);
                    }
                }, "回复" + replyEvent.getNickname() + ":");
                // Stored after the popup is built; the send handler reads it at tap time.
                reply_comment_id = replyEvent.getReply_comment_id();

                editTextPopupWindow.show();
            }
        }
     }

    /**
     * The popup, pending reply id and progress dialog are shared by all three reply paths, and
     * each new popup replaces the previous reference.
     */
    EditTextPopupWindow editTextPopupWindow;
    String reply_comment_id;
    DialogUtil mDialogUtil;
    /** 隐藏键盘 */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden only when the input method is active and the focused view
        // has a window token.
        if (imm.isActive() && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
