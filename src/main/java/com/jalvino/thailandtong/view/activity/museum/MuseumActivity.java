/*
 * Builds the home screen for one museum, chosen by the numeric string passed as the "id" extra. A
 * payment check runs first; its callback draws any cached response from SharedPreference, then
 * asks MuseumManager for the museum detail and the user comments. Each detail response is drawn by
 * refreshUI and cached again under the same key. Tab taps, scroll position and most buttons go
 * through one onClick switch. Actions that need a login record a jump_type, so that when a login
 * event restarts the screen, dealLoginEvent can replay them once the data is drawn.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUserAction;

import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.component.videoplayer.JZExoPlayer;
import com.jalvino.thailandtong.config.event.AIBtnClickEvent;
import com.jalvino.thailandtong.config.event.LockSpotClickEvent;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.model.bean.response.CommentResponse;
import com.jalvino.thailandtong.model.bean.response.GuiderBean;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.model.bean.response.MuseumResponse;
import com.jalvino.thailandtong.model.bean.response.NewsBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ShowBean;
import com.jalvino.thailandtong.presenter.audio.AudioPlayManager;
import com.jalvino.thailandtong.presenter.course.AppBarStateChangeListener;
import com.jalvino.thailandtong.presenter.scenic.ImagesManager;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.jalvino.thailandtong.view.activity.base.AiActivity;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.PlayNavigateActivity;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.SpotPlayActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.OwnerCommentActivity;
import com.jalvino.thailandtong.view.adapter.CommentSharePicAdapter;
import com.jalvino.thailandtong.view.adapter.CoursePriceListAdapter;
import com.jalvino.thailandtong.view.adapter.GuiderAdapter;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;
import com.jalvino.thailandtong.view.adapter.NewsGridAdapter;
import com.jalvino.thailandtong.view.adapter.ScenicGridAdapter;
import com.jalvino.thailandtong.view.adapter.ScrollAdapter2;
import com.jalvino.thailandtong.view.adapter.ScrollShowAdapter;
import com.jalvino.thailandtong.view.adapter.ShowCommentAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.jalvino.thailandtong.view.widget.customdialog.GuiderHintDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.collect.BaseListener;
import com.smy.basecomponet.collect.CollectManager;
import com.smy.basecomponet.common.base.AppUtil;
import com.smy.basecomponet.common.bean.response.MuseumBean;
import com.smy.basecomponet.common.eventbean.OrderEvent;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.data.FileUtil;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.data.XLog;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.common.view.activity.BaseActivity;
import com.smy.basecomponet.common.view.base.BaseApplication;
import com.smy.basecomponet.common.view.base.DisplayImageOption;
import com.smy.basecomponet.common.view.widget.NoScrollGridView;
import com.smy.basecomponet.common.view.widget.NoScrollListview;
import com.smy.basecomponet.download.core.Constants;
import com.smy.basecomponet.showBigPhoto.VideoBean;
import com.smy.basecomponet.umeng.BaseResponseBean;
import com.smy.basecomponet.umeng.ShareDialog;
import com.smy.basecomponet.umeng.ShareInfoAll;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;
import com.smy.fmmodule.view.activity.FmHintActivity;
import com.smy.fmmodule.view.custom.MyJzvdStd;
import com.smy.fmmodule.view.jzvd.JZDataSource;
import com.smy.fmmodule.view.jzvd.JZMediaManager;
import com.smy.fmmodule.view.jzvd.Jzvd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Describe 展馆首页Activity
 */
public class MuseumActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same object as this, kept so the anonymous listeners below can pass the screen as a
     * Context or an Activity.
     */
    private Activity activity;
    private LinearLayout hot_show_more, news_more;//热门展览 更多  博文 更多
    LinearLayout hot_comment;
    private NestedScrollView play_scrollview;
    private RecyclerView rv_precious, rv_hot_show;//珍宝.热门展览
    RecyclerView rv_comment, rv_comment_pic;
    RelativeLayout rl_header;
    MuseumManager manager;
    /**
     * Museum id as a string. It must parse with Integer.parseInt, because the manager, the
     * local-file check, audio playback, navigation and collect requests all parse it. It stays
     * empty until onCreate reads the intent extra.
     */
    String id = "";
    /**
     * Replaced by refreshPreciousUI. SpaceItemDecoration2 reads this field, not the list it was
     * built with, to decide which card is last.
     */
    List precious_list = new ArrayList();
    /**
     * Replaced by refreshHotShowUI. SpaceItemDecoration reads this field to find the last show
     * card, so the trailing gap follows whatever list was stored most recently.
     */
    List hot_show_list = new ArrayList();
    ScrollAdapter2 scrollAdapter2;//展馆精品导览
    ShareInfoAll shareInfoAll;//分享bean
    ShowCommentAdapter showCommentAdapter;//评论
    private DisplayImageOptions options;
    /**
     * Flipped by taps on the intro text or its more button. Those taps are ignored once
     * intro_always_show_all is set.
     */
    boolean showAllInfo = false;//是否显示全部简介
    private ImageView backIv;
    AppBarLayout appBarLayout;
    private LinearLayout ll_intro_more;
    private ImageView iv_header_pic2;
    private TextView intro_text;
    ImageView iv_vr;
    ImageView iv_share;
    private TextView tv_title_cn, tv_short_intro, tv_ondit, tv_pic_count, tv_title;
    TextView tvDianping;
    private NoScrollGridView gv_news;//展馆博文
    NoScrollGridView gv_museums;//附近展馆
    private CollectManager collectManager;
    LinearLayout ll_menu;
    private FrameLayout layout_intro;
    /**
     * Set when the museum has no shows, news or treasures. The intro then stays expanded and its
     * toggle is hidden.
     */
    boolean intro_always_show_all = false;//简介是否总是全部展示
    LinearLayout ll_share_photo, ll_sharemypic;
    MyDataManager myDataManager;
    PayManager payManager;//付款管理类
    /**
     * Becomes true at the first detail refresh that has videos. Later refreshes from the cache,
     * the network or onResume leave the running player alone instead of calling setUp again.
     */
    boolean alreadySetVideo = false;//视频是否播放了

    ImageView iv_fav;//收藏按钮
    TextView tv_check_all;//查看全部
    /**
     * Seeded from has_fav on each detail refresh, and flipped locally by collect() before the
     * server has answered.
     */
    private boolean isCollected = false;
    /**
     * Sent unchanged with both the add-collect and cancel-collect requests.
     */
    private int collectType = 14;
    GuiderAdapter guiderAdapter;
    NoScrollListview lv_guider, lv_course;
    ScrollShowAdapter scrollShowAdapter;
    /**
     * The full guide list. The adapter may hold only its first max_show_result_item entries until
     * the check-all tap swaps in this list.
     */
    List<GuiderBean> guider_beans = new ArrayList<>();//导览列表
    /**
     * Guide rows shown before the check-all link. For example, with 7 guides, rows 0 to 4 appear
     * and the link is visible; with 5 or fewer, all rows appear and the link is hidden.
     */
    int max_show_result_item = 5;//最大一项展示数量
    /**
     * Intro audio point taken from the detail bean. The audio row, playAudio and the AudioEvent
     * handler all depend on it, and the audio click does nothing while it is null.
     */
    BroadCastPointBean broadCastPointBean;
    ImageView iv_audio, iv_voice_float;//语音按钮 悬浮语音按钮
    TextView tv_time;
    ImageView img_jjrw, iv_ar_float;
    TextView tv_jjrw;
    LinearLayout layout_audio, layout_voice, ll_guide;
    LinearLayout layout_guide, layout_hot_show, layout_news;
    LinearLayout layout_course;
    LinearLayout layout_precious, layout_nearby_museum;//珍宝布局  附近展馆位于
    LinearLayout layout_guider, layout_guider_recruit;
    LinearLayout layout_comment, ll_none;
    LinearLayout tab_layout_intro, tab_layout_guide, tab_layout_bao, tab_layout_show, tab_layout_news, tab_layout_course, tab_layout_comment;//导览tab  珍宝tab
    TextView tv_tab_intro, tv_tab_guide, tv_tab_bao, tv_tab_show, tv_tab_news, tv_tab_course, tv_tab_comment;//简介tab  导览tab  珍宝tab
    View underline_intro, underline_guide, underline_bao, underline_show, underline_news, underline_course, underline_comment;//简介下线  导览下线  珍宝下线
    LinearLayout layout_ar;//ar布局
    TextView tv_guider_title;//导览title
    CommentImgsBean commentImgsBean;//评论照片
    CommentListBean commentListBean;//评论列表
    List<CommentListBean.Result.ItemsBean> commentlist;//评论列表

    /**
     * Read from the intent. The pay dialog's activate click also sets it, and a login restart
     * writes it back into the intent so the next instance can open the activation dialog for the
     * same id.
     */
    int scenic_id_activate = 0;
    /**
     * Written only by taps made while logged out. The AccountInfoBean handler is its only reader.
     */
    int jump_type = 0;//0是默认值,1是收藏,2是点赞+评论,3是点评,10是激活

    /**
     * The jump_type carried into this instance by the restarting intent. dealLoginEvent acts on it
     * once and then resets it to 0, so the repeated refreshUI calls from cached data and onResume
     * do not repeat the action.
     */
    int jump_type_transfer = 0;

    /**
     * Set on each detail refresh. A value of 1 makes the voice buttons open the recruit page or
     * show a toast, and makes showFloatButton hide the floating buttons.
     */
    int is_simple_scenic;//是否简版展馆，1为简版展馆，功能要少

    /**
     * Order matters here. The content view must be set before initView looks up views, the manager
     * callbacks must be in place before loadData starts requests, and the id extra must be numeric
     * or parseInt throws while the screen is being created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // On Lollipop and later, the layout extends under the status and navigation bars and the
        // status bar is made transparent, so the header image or video runs to the top edge of the
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnFail(R.mipmap.square_loading_failed)
                .build();
        setContentView(R.layout.activity_museum);
        id = getIntent().getStringExtra("id");
        jump_type_transfer = getIntent().getIntExtra("jump_type", 0);
        scenic_id_activate = getIntent().getIntExtra("scenic_id_activate", 0);
        // Must match the key that saveData builds, because loadLocalData reads from this field.
        // Both keys are the id followed by "_museumHome".
        key = id + "_museumHome";
        manager = new MuseumManager(MuseumActivity.this, Integer.parseInt(id));
        // A non-null detail response is drawn first and then cached. A failed save is swallowed,
        // so the screen still shows the fresh data. The first-use hint is checked after every
        // successful response, but it opens only once.
        manager.setiMuseum(new MuseumManager.IMuseum() {
            @Override
            public void onSuccess(MuseumResponse museumResponse) {
                if (museumResponse != null) {
                    refreshUI(museumResponse);
                    try {
                        saveData(museumResponse);

                    } catch (Exception e) {
                    }
                    initMuseumHint();
                }
            }
        });

        // Releases any playing video and installs the ExoPlayer-backed media interface before
        // setUpVideo can call setUp on the player. Failures here are ignored and the screen
        // continues.
        try {
            Jzvd.releaseAllVideos();
            Jzvd.setMediaInterface(new JZExoPlayer());
        } catch (Exception e) {
        }


        // A null response and a failure end the same way: the empty placeholder shows and the
        // comment list is hidden.
        manager.setiComment(new MuseumManager.IComment() {
            @Override
            public void onSuccess(CommentResponse commentResponse) {
                if (commentResponse != null) {
                    refreshCommentUI(commentResponse);
                } else {
                    ll_none.setVisibility(View.VISIBLE);
                    rv_comment.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure() {
                ll_none.setVisibility(View.VISIBLE);
                rv_comment.setVisibility(View.GONE);
            }
        });

        // Runs before loadData, so every view and payManager exist before cached data can reach
        // refreshUI.
        initView();
        // Only errors get feedback here. collect() has already switched the icon and isCollected,
        // and neither listener changes them back on failure.
        collectManager = new CollectManager(activity);
        collectManager.setAddListener(new BaseListener<BaseResponseBean, String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCancel(String cancel) {
            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongToast(activity, R.string.collect_failed);
            }

            @Override
            public void onSuccess(BaseResponseBean response) {
            }
        });

        collectManager.setCancelListener(new BaseListener<BaseResponseBean, String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCancel(String cancel) {
            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongToast(activity, R.string.cancel_collect_failed);
            }

            @Override
            public void onSuccess(BaseResponseBean response) {
            }
        });
        manager.setiPraise(new MuseumManager.IPraise() {
            @Override
            public void onSuccess(CommentResponse commentResponse, View commentView, boolean isPraised, int commentId) {
                ImageView iv = commentView.findViewById(R.id.iv_dianzan);
            }

            @Override
            public void onFailure() {

            }
        });
        loadData();
    }


    /**
     * Creates MyDataManager and starts the payment check. Only its callback starts loading, so the
     * cache read and both network requests begin after the check answers, whatever Boolean it
     * delivers.
     */
    private void loadData() {
        myDataManager = new MyDataManager(activity);
        myDataManager.setHasPayListener(new MyDataManager.HasPayListener() {
            @Override
            public void onSuccess(Boolean hasPay) {
                loadLocalData();
                getMuseumDetail();
                getMuseumCommentList();
            }
        });
        //先查询有没有付款，再来下一步操作
        myDataManager.checkHasPayScenic(id + "");
    }

    String key = "";

    /**
     * Redraws the screen from the response that saveData cached. A missing entry, or any failure
     * while reading or drawing, leaves the screen as it was. onResume also calls this, so coming
     * back to the screen redraws it from the cache.
     */
    private void loadLocalData() {
        try {
            MuseumResponse object = (MuseumResponse) SharedPreference.getObject(activity, key);
            if (object != null) {
                refreshUI(object);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Exceptions from the save propagate to the caller, which ignores them.
     */
    private void saveData(MuseumResponse museumResponse) {
        String museumkey = id + "_museumHome";
        SharedPreference.saveObject(activity, museumResponse, museumkey);
    }

    /**
     * Detail bean of the current museum, replaced on each refresh. Click handlers test it for null
     * because taps can arrive before any data has loaded.
     */
    ScenicDetailBean scenicBean;//展馆详情bean

    /**
     * The detail bean is read first because recordHistory and most of the section methods below
     * read the scenicBean field. Each section method catches its own failures, so one broken
     * section does not stop the next. This runs for the cache, for every detail response and on
     * every resume.
     */
    private void refreshUI(MuseumResponse museumResponse) {
        //1.展馆的简介信息
        scenicBean = museumResponse.getResult().getMuseum_detail().getResult();

        if (scenicBean != null) {
            shareInfoAll = scenicBean.getShare_info();
            is_simple_scenic = scenicBean.getIs_simple_scenic();

        }
        //记录历史浏览
        this.recordHistory();
        refreshDetailUI(museumResponse);
        refreshIntroUI(museumResponse);
        //2.珍宝导览
        refreshPreciousUI(museumResponse);
        //3.展馆展览
        refreshHotShowUI(museumResponse);
        //4.展馆博文
        refreshNewsUI(museumResponse);
        //5.附近展馆
        refreshNearbyMuseumUI(museumResponse);
        //6.导览
        refreshGuiderUI(museumResponse);
        //7.课程
        refreshCourse(museumResponse);
        //登录后回调过来，根据flag值，调用对应的方法，这里放到了最后面，这样后面的数据才取得到
        dealLoginEvent();
    }

    /*************************************一.记录历史浏览************************************/
    /**
     * 记录历史浏览（取事件bean，存到本地）
     */
    public void recordHistory() {
        // Keeps a most-recent-first list of at most 20 entries under "recent_click_scenic"; a
        // response without a museum detail records nothing.
        if (scenicBean == null) {
            return;
        }
        // Copies only the fields that the recent-visits list keeps into a new ActivateScenicBean.
        ActivateScenicBean activateScenicBean = new ActivateScenicBean();
        activateScenicBean.setCity_id(scenicBean.getCity_id());
        activateScenicBean.setAddress(scenicBean.getAddress());
        activateScenicBean.setAreas(scenicBean.getAreas());
        activateScenicBean.setAudios(scenicBean.getAudios());
        activateScenicBean.setCate(scenicBean.getCate());
        activateScenicBean.setCountryId(scenicBean.getCountry_id());
        activateScenicBean.setIs_museum_online(scenicBean.getIs_museum_online());
        activateScenicBean.setName(scenicBean.getName());
        activateScenicBean.setEn_name(scenicBean.getEn_name());
        activateScenicBean.setPrice(scenicBean.getPrice());
        activateScenicBean.setIs_museum(scenicBean.getIs_museum());
        activateScenicBean.setMap_type(scenicBean.getMap_type());
        activateScenicBean.setIs_ai_available(scenicBean.getIs_ai_available());
        activateScenicBean.setSpots_count(scenicBean.getSpots_count());
        activateScenicBean.setIs_auto_nav(scenicBean.getIs_auto_nav());
        activateScenicBean.setId(scenicBean.getId());
        activateScenicBean.setIntro_pic_id(scenicBean.getIntro_pic_id());
        // On first use nothing is stored yet, and the null result becomes an empty list.
        List<ActivateScenicBean> temp = (List<ActivateScenicBean>) SharedPreference.getObject(activity, "recent_click_scenic");
        if (temp == null) {
            temp = new ArrayList<>();
        }
        // Removes an earlier entry for the same id, so a revisit moves the museum to the front
        // instead of listing it twice.
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getId() == activateScenicBean.getId()) {
                temp.remove(i);
                break;
            }
        }
        // The oldest entry is dropped only at exactly 20. For example, 20 stored entries with no
        // match become 19, and then 20 again after the insert. With a match, the removal above has
        // already brought the list to 19.
        if (temp.size() == 20) {
            temp.remove(temp.get(temp.size() - 1));
        }
        temp.add(0, activateScenicBean);
        try {
            SharedPreference.saveObject(activity, temp, "recent_click_scenic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************二.刷新用户评论区域************************************/
    private void refreshCommentUI(CommentResponse commentResponse) {

        // The photo strip is shown only when the server sent at least one image.
        if (commentResponse != null) {
            commentImgsBean = commentResponse.getResult().getComment_imgs();
            commentListBean = commentResponse.getResult().getComment_list();
            if (commentImgsBean.getResult().getItems().size() > 0) {
                rv_comment_pic.setVisibility(View.VISIBLE);
            } else {
                rv_comment_pic.setVisibility(View.GONE);
            }
            //1.用户上传图片
            refreshCommentImgs(commentImgsBean);
            //2.用户评论
            refreshCommentList(commentListBean);
        }
    }

    /**
     * - 我来分享图片
     *
     * @param commentImgBean
     */
    public void refreshCommentImgs(CommentImgsBean commentImgBean) {
        // The server's last image is replaced by a sentinel item whose img_url is "1". The click
        // handler treats it as the add-photo cell. For example, 5 images become 4 images plus the
        // sentinel, which fills one row of the 5-column grid. An empty list makes the removal
        // throw, and the catch leaves the strip unchanged.
        try {
            List<CommentImgsBean.Result.ItemsBean> imgList = commentImgBean.getResult().getItems();
            //删除原先的最后一项，加入我来拍照 特殊一项
            imgList.remove(imgList.size() - 1);
            CommentImgsBean.Result.ItemsBean itemsBean = new CommentImgsBean.Result.ItemsBean();
            itemsBean.setImg_url("1");//添加额外的一个特殊项
            imgList.add(imgList.size(), itemsBean);
            //增删结束
            if (imgList.size() > 0) {
                ll_share_photo.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
                CommentSharePicAdapter sharePicAdapter = new CommentSharePicAdapter(activity, layoutManager, imgList);
                rv_comment_pic.setLayoutManager(layoutManager);
                // Adds 1dp of horizontal spacing on each side of every photo cell.
                rv_comment_pic.addItemDecoration(new SpaceItemDecoration3(DisplayUtil.dip2px(activity, 1)));
                rv_comment_pic.setAdapter(sharePicAdapter);
                // The sentinel cell sends logged-out users to login and everyone else to the
                // comment composer for this museum. Any other cell opens the museum's own picture
                // grid, with its pics and vods, rather than the tapped photo.
                sharePicAdapter.setOnItemClick(new CommentSharePicAdapter.OnItemClick() {
                    @Override
                    public void goWhere(int position) {
                        if (imgList.get(position).getImg_url().equals("1")) {
                            if (!SmuserManager.isLogin()) {
                                ToastUtil.showLongToast(activity, R.string.please_login_first);
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                            } else {
                                if (scenicBean != null) {
                                    OwnerCommentActivity.open(activity, scenicBean.getId() + "", scenicBean.getName(), scenicBean.getIntro_pic_id(), "", "");
                                }
                            }
                        } else {
                            PictureGridActivity.open(activity, scenicBean.getId() + "", (Serializable) scenicBean.getPics(), (Serializable) scenicBean.getVods(), ImagesManager.IMG_FROM_SCENIC);
                        }
                    }
                });


            } else {
                ll_share_photo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 用户评论
     *
     * @param commentListBean
     */
    public void refreshCommentList(CommentListBean commentListBean) {
        // The comments tab is shown whether or not there are comments. An empty list shows the
        // placeholder in place of the list.
        tab_layout_comment.setVisibility(View.VISIBLE);
        try {
            commentlist = commentListBean.getResult().getItems();
            if (commentlist.size() == 0) {
                ll_none.setVisibility(View.VISIBLE);
                rv_comment.setVisibility(View.GONE);
            } else {
                ll_none.setVisibility(View.GONE);
                // Vertical scrolling is turned off so the list lays out at full height and the
                // outer NestedScrollView handles all scrolling.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rv_comment.setLayoutManager(layoutManager);
                rv_comment.setVisibility(View.VISIBLE);
                // A new adapter is created on every refresh and receives the whole comment list.
                showCommentAdapter = new ShowCommentAdapter(activity, "museum");
                rv_comment.setAdapter(showCommentAdapter);
                showCommentAdapter.setData(commentlist);
                showCommentAdapter.notifyDataSetChanged();
                // Logged-out taps open login without recording a jump_type. Logged-in taps send
                // the praise through MuseumManager together with the row view and position, which
                // come back in the IPraise callback.
                showCommentAdapter.setOnItemClick(new ShowCommentAdapter.OnItemClick() {
                    @Override
                    public void praise(int position, String rateid, View view, boolean isPraised) {
                        if (!SmuserManager.isLogin()) {
                            ToastUtil.showLongToast(activity, R.string.please_login_first);
                            Intent intent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intent);
                        } else {
                            //点击点赞申请数据
                            manager.dopraise(rateid, view, isPraised, position);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    /********************************* 三.刷新展馆导览***************************************/

    //设置导览列表
    private void refreshGuiderUI(MuseumResponse museumResponse) {

        // A list with more than max_show_result_item guides is cut to its first entries and the
        // check-all link is shown. For example, 7 guides show 5 rows, and tapping
        // tv_check_all_guide later shows all 7 from guider_beans.
        try {
            List<GuiderBean> list = museumResponse.getResult().getGuider_list().getResult();
            if (list != null && list.size() > 0) {
                guider_beans = list;
                tab_layout_guide.setVisibility(View.VISIBLE);
                layout_guider.setVisibility(View.VISIBLE);
                if (list.size() > max_show_result_item) {//数量过多，只显示前几项
                    //更新数据
                    guiderAdapter.setBeans(list.subList(0, max_show_result_item));
                    tv_check_all_guide.setVisibility(View.VISIBLE);
                } else {
                    guiderAdapter.setBeans(list);
                    tv_check_all_guide.setVisibility(View.GONE);
                }
                guiderAdapter.notifyDataSetChanged();
                // Only for two or more guides. For 3 guides, s is "多风格讲解(共3个)", which has 10
                // characters. "解" sits at index 4, so the span covers indexes 5 to 10, the
                // bracketed count, and draws it in 12sp grey text centred on the line.
                if (guider_beans.size() > 1) {
                    String s = "多风格讲解(共" + this.guider_beans.size() + "个)";
                    SpannableString spannableString = new SpannableString(s);
                    int guide_txt_size = DisplayUtil.sp2px(this, 12);
                    int after_position = s.indexOf("解") + 1;
                    VerticalCenterSpan verticalCenterSpan = new VerticalCenterSpan(guide_txt_size);
                    spannableString.setSpan(verticalCenterSpan, after_position, s.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_guider_title.setText(spannableString);
                }

            } else {
                //展示 为空
                tab_layout_guide.setVisibility(View.GONE);
                // With no guides, the guide tab and the recruit icon are hidden and the recruit
                // text is replaced. layout_guider keeps whatever visibility it already had.
                img_jjrw.setVisibility(View.GONE);
                tv_jjrw.setText("本馆尚无开通导览讲解，您是否有兴趣帮三毛完成这个任务？");
            }
        } catch (Exception e) {
        }


    }

    /********************************* 讲解简介展馆***************************************/
    private void refreshIntroUI(MuseumResponse museumResponse) {
        // Decides whether the intro should always be fully expanded, based on how many shows, news
        // posts and treasures the response holds.
        try {
            //展览
            List<ShowBean> hot_show_list = museumResponse.getResult().getZhanlan().getResult().getItems();
            //博文
            List<NewsBean> news_list = museumResponse.getResult().getBowen().getResult().getItems();
            //珍宝
            List<BroadCastPointBean> precious_list = new ArrayList<>();
            // A missing treasure section counts as an empty list here. A missing show or news
            // section instead jumps to the outer catch and leaves the intro collapsible.
            try {
                precious_list = museumResponse.getResult().getBao().getResult().getItems();
            } catch (Exception e) {

            }
            // The intro expands for good only when all three lists are empty, for example sizes 0
            // + 0 + 0. Any single item keeps the toggle.
            if ((hot_show_list.size() + precious_list.size() + news_list.size()) == 0) {
                intro_always_show_all = true;
                ll_intro_more.setVisibility(View.GONE);
                showAllIntro();
            }
        } catch (Exception e) {

        }

    }


    /**
     * 展馆的简介信息
     *
     * @param museumResponse
     */
    private void refreshDetailUI(MuseumResponse museumResponse) {
        // Relies on the scenicBean field set by refreshUI. A null bean throws at the first
        // setText, and the catch skips the rest of this section.
        try {
            tv_title_cn.setText(scenicBean.getName());
            tv_short_intro.setText(scenicBean.getShort_intro());
            tv_ondit.setText("TA们眼中的" + scenicBean.getName());
            ImageLoader.getInstance().displayImage(scenicBean.getIntro_pic_id(), iv_header_pic2, DisplayImageOption.getSquareImageOptions());
            intro_text.setText(scenicBean.getIntro());
            tv_title.setText(scenicBean.getName());
            tvDianping.setText("点评" + scenicBean.getName());
            // 展馆的语音信息
            broadCastPointBean = scenicBean.getIntro_broadcast_point();
            if (broadCastPointBean != null) {
                broadCastPointBean.setIs_museum_online("1");
            }
            //语音
            String audio_url = "";
            try {
                audio_url = broadCastPointBean.getAudios().get(0).getAudio_url();
            } catch (Exception e) {
            }
            if (audio_url == null || audio_url.equals("")) {
                layout_audio.setVisibility(View.GONE);
            } else {
                layout_audio.setVisibility(View.VISIBLE);
                tv_time.setText(broadCastPointBean.getAudio_time());
            }
            tv_pic_count.setText(scenicBean.getPics_count() + "张");
            //若有视频，播放视频
            if (scenicBean.getVods() != null && scenicBean.getVods().size() > 0) {
                if (!alreadySetVideo) {
                    jzvdStd.setVisibility(View.VISIBLE);
                    iv_header_pic2.setVisibility(View.GONE);
                    VideoBean videoBean = scenicBean.getVods().get(0);
                    setUpVideo(videoBean.getVod_url(), videoBean.getPic_url());
                }
                alreadySetVideo = true;
            } else {
                jzvdStd.setVisibility(View.GONE);
                iv_header_pic2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(scenicBean.getIntro_pic_id(), iv_header_pic2, DisplayImageOption.getSquareImageOptions());
            }

            // Only a has_fav value of exactly 1 counts as collected. The icon is refreshed at once
            // from that value.
            if (scenicBean.getHas_fav() == 1) {
                isCollected = true;
            } else {
                isCollected = false;
            }
            setCollectView();

            // The VR button appears only when qj_url is non-empty. Tapping it opens that URL in
            // WebActivity.
            if (scenicBean.getQj_url() != null && !scenicBean.getQj_url().equals("")) {
                iv_vr.setVisibility(View.VISIBLE);
            } else {
                iv_vr.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***************************** 二.刷新珍宝导览***************************************/
    private void refreshPreciousUI(MuseumResponse museumResponse) {


        // Fills the horizontal treasure list. The section and its tab are shown only when the list
        // has items.
        try {
            List<BroadCastPointBean> list = museumResponse.getResult().getBao().getResult().getItems();
            //数据处理结束
            if (list != null && list.size() > 0) {
                layout_precious.setVisibility(View.VISIBLE);
                tab_layout_bao.setVisibility(View.VISIBLE);
            } else {
                layout_precious.setVisibility(View.GONE);
                tab_layout_bao.setVisibility(View.GONE);
            }
            // Stored before the scenicBean reads below, so SpaceItemDecoration2 and the catch
            // branch both see the new list even if a later step throws.
            precious_list = list;

            // Starts from has_pay and becomes 1 when FileUtil.checkFile reports true for this
            // museum id. The adapter receives this value.
            int museumHasPay = scenicBean.getHas_pay();
            if (FileUtil.checkFile(Integer.parseInt(id))) {
                museumHasPay = 1;
            }


            scrollAdapter2 = new ScrollAdapter2(this, list, museumHasPay);


            /**************************设置展馆点击珍宝导览，跳转到对应的语音界面 **********************/
            scrollAdapter2.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapped items are also marked online "1". When FileUtil.checkFile holds for
                    // this museum, manager.spotToLocal is given the item first; a failure there is
                    // ignored.
                    BroadCastPointBean broadCastPointBean = list.get(position);
                    broadCastPointBean.setIs_museum_online("1");
                    try {

                        if (FileUtil.checkFile(Integer.parseInt(id))) {
                            manager.spotToLocal(broadCastPointBean);
                        }
                    } catch (Exception e) {
                    }
                    // Recomputed at tap time, because has_pay or the local-file check may have
                    // changed since the adapter was built.
                    int museumHasPay = scenicBean.getHas_pay();
                    if (FileUtil.checkFile(Integer.parseInt(id))) {
                        museumHasPay = 1;
                    }

                    // A paid museum, or a single item with can_listen 1, starts playback through
                    // AudioPlayManager and opens SpotPlayActivity. Any other item opens the pay
                    // dialog with the museum's goods.
                    if (museumHasPay == 1) {
                        AudioPlayManager.play(activity, "play", 0, Integer.parseInt(id), 0, scenicBean.getName(), broadCastPointBean);
                        SpotPlayActivity.open(activity, SpotPlayActivity.OPENTYPE_FROM_MUSEUM_DETAIL, Integer.parseInt(id), 0);
                    } else {
                        if (broadCastPointBean.getCan_listen() == 1) {
                            AudioPlayManager.play(activity, "play", 0, Integer.parseInt(id), 0, scenicBean.getName(), broadCastPointBean);
                            SpotPlayActivity.open(activity, SpotPlayActivity.OPENTYPE_FROM_MUSEUM_DETAIL, Integer.parseInt(id), 0);
                        } else {
                            payManager.setGoods(scenicBean.getGoods());
                            payManager.showPayDialog(scenicBean);
                        }
                    }

                }
            });

            rv_precious.setAdapter(scrollAdapter2);


        } catch (Exception e) {
            // After a failure, the section's visibility falls back to the precious_list field.
            // That field holds the new list if it was assigned before the failure, or the previous
            // one otherwise.
            e.printStackTrace();
            if (precious_list != null && precious_list.size() > 0) {
                layout_precious.setVisibility(View.VISIBLE);

            } else {
                layout_precious.setVisibility(View.GONE);

            }
        }

    }

    /*************************热门展览******************************/
    private void refreshHotShowUI(MuseumResponse museumResponse) {


        // The list is stored in hot_show_list before the adapter is built, so SpaceItemDecoration
        // sizes its trailing gap from this response.
        try {
            List<ShowBean> list = museumResponse.getResult().getZhanlan().getResult().getItems();
            hot_show_list = list;
            scrollShowAdapter = new ScrollShowAdapter(this, list);
            scrollShowAdapter.setOnItemClickListener(new MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    try {
                        // Opens the show by its id. Any failure is ignored and the tap does
                        // nothing.
                        ShowActivity.open(activity, list.get(position).getId());
                    } catch (Exception e) {

                    }
                }
            });

            rv_hot_show.setAdapter(scrollShowAdapter);


            // An empty list hides only the tab. layout_hot_show keeps whatever visibility it had
            // before.
            if (list != null && list.size() > 0) {
                layout_hot_show.setVisibility(View.VISIBLE);
                tab_layout_show.setVisibility(View.VISIBLE);
            } else {
                tab_layout_show.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*****************************三.展馆博文 **********************************************/
    private void refreshNewsUI(MuseumResponse museumResponse) {
        // Like the show section: the grid always receives the adapter, but an empty list hides
        // only the tab, not layout_news.
        try {

            List<NewsBean> list = museumResponse.getResult().getBowen().getResult().getItems();
            NewsGridAdapter newsAdapter = new NewsGridAdapter(this, list);
            gv_news.setAdapter(newsAdapter);
            if (list != null && list.size() > 0) {
                layout_news.setVisibility(View.VISIBLE);
                tab_layout_news.setVisibility(View.VISIBLE);
            } else {
                tab_layout_news.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***************************** 四.展馆附近展馆**********************************/
    private void refreshNearbyMuseumUI(MuseumResponse museumResponse) {
        // Converts the nearby ScenicBean list with TransformScenicbean before handing it to the
        // grid. The section is hidden when the converted list is null or empty.
        try {
            List<ScenicBean> list = museumResponse.getResult().getScenic_nearby().getResult().getItems();
            try {
                TransformScenicbean transformScenicbean = new TransformScenicbean();
                List<ActivateScenicBean> resultScenicList = transformScenicbean.ScenicToActivateList(list);
                ScenicGridAdapter scenicAdapter = new ScenicGridAdapter(activity, resultScenicList);
                gv_museums.setAdapter(scenicAdapter);
                if (resultScenicList != null && resultScenicList.size() > 0) {
                    layout_nearby_museum.setVisibility(View.VISIBLE);
                } else {
                    layout_nearby_museum.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***************************** 五.刷新课程**********************************/
    private void refreshCourse(MuseumResponse museumResponse) {
        // The course section and its tab are shown only for a non-empty list. A failure while
        // reading the response leaves both at their previous visibility.
        try {
            List<HotCourseBean> list = museumResponse.getResult().getHot_course().getResult().getItems();
            try {

                if (list != null && list.size() > 0) {
                    tab_layout_course.setVisibility(View.VISIBLE);
                    layout_course.setVisibility(View.VISIBLE);
                    CoursePriceListAdapter adapter = new CoursePriceListAdapter(activity, list, 2);
                    lv_course.setAdapter(adapter);

                } else {
                    layout_course.setVisibility(View.GONE);
                    tab_layout_course.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //b 获取展馆详情
    private void getMuseumDetail() {
        // The result arrives through the IMuseum callback set in onCreate, not as a return value.
        manager.getMuseumDetail(id);
    }

    //获取用户-我来评论
    private void getMuseumCommentList() {
        // The result arrives through the IComment callback set in onCreate.
        manager.getCommentandpic(id);
    }

    /**
     * Looks up every view, attaches click handlers and sets up the player, adapters and scroll
     * listeners. It reads no data, so it is safe to run before anything has loaded.
     */
    private void initView() {
        payManager = new PayManager(activity);
        // An activate tap is recorded as jump_type 10 together with its id, so that after a login
        // restart dealLoginEvent opens the activation-code dialog for that id.
        payManager.setClickListner(new PayManager.ClickListener() {
            @Override
            public void onActivateClick(int id_activate) {
                //记录下来，登录成功后重新打开页面时继续激活
                jump_type = 10;
                scenic_id_activate = id_activate;
            }
        });
        iv_vr = findViewById(R.id.iv_vr);
        iv_vr.setOnClickListener(this);
        img_jjrw = findViewById(R.id.img_jjrw);
        tv_jjrw = findViewById(R.id.tv_jjrw);
        layout_guider_recruit = findViewById(R.id.layout_guider_recruit);
        layout_guider_recruit.setOnClickListener(this);


        tv_guider_title = findViewById(R.id.tv_guider_title);
        tv_guider_title.setOnClickListener(this);
        ll_guide = findViewById(R.id.ll_guide);
        ll_guide.setOnClickListener(this);

        //简介
        tv_title_cn = findViewById(R.id.tv_title_cn);//中文名
        tv_short_intro = findViewById(R.id.tv_short_intro);
        tv_ondit = findViewById(R.id.tv_ondit);

        tab_layout_intro = findViewById(R.id.tab_layout_intro);
        tab_layout_guide = findViewById(R.id.tab_layout_guide);
        tab_layout_bao = findViewById(R.id.tab_layout_bao);
        tab_layout_course = findViewById(R.id.tab_layout_course);
        tab_layout_show = findViewById(R.id.tab_layout_show);
        tab_layout_news = findViewById(R.id.tab_layout_news);
        tab_layout_comment = findViewById(R.id.tab_layout_comment);


        underline_intro = findViewById(R.id.underline_intro);
        underline_guide = findViewById(R.id.underline_guide);
        underline_bao = findViewById(R.id.underline_bao);
        underline_show = findViewById(R.id.underline_show);
        underline_news = findViewById(R.id.underline_news);
        underline_course = findViewById(R.id.underline_course);
        underline_comment = findViewById(R.id.underline_comment);

        tv_tab_intro = findViewById(R.id.tv_tab_intro);
        tv_tab_guide = findViewById(R.id.tv_tab_guide);
        tv_tab_bao = findViewById(R.id.tv_tab_bao);
        tv_tab_show = findViewById(R.id.tv_tab_show);
        tv_tab_news = findViewById(R.id.tv_tab_news);
        tv_tab_course = findViewById(R.id.tv_tab_course);
        tv_tab_comment = findViewById(R.id.tv_tab_comment);

        tab_layout_intro.setOnClickListener(this);
        tab_layout_guide.setOnClickListener(this);
        tab_layout_bao.setOnClickListener(this);
        tab_layout_show.setOnClickListener(this);
        tab_layout_news.setOnClickListener(this);
        tab_layout_course.setOnClickListener(this);
        tab_layout_comment.setOnClickListener(this);


        tv_check_all_guide = findViewById(R.id.tv_check_all_guide);
        tv_check_all_guide.setOnClickListener(this);
        layout_guider = findViewById(R.id.layout_guider);
        lv_guider = findViewById(R.id.lv_guider);
        lv_course = findViewById(R.id.lv_course);

        ll_menu = findViewById(R.id.ll_menu);
        view_gredient_white = findViewById(R.id.view_gredient_white);//渐变
        layout_nearby_museum = findViewById(R.id.layout_nearby_museum);//附近展馆
        layout_course = findViewById(R.id.layout_course);//课程
        gv_museums = findViewById(R.id.gv_museums);//展馆gv
        layout_precious = findViewById(R.id.layout_precious);

        tv_pic_count = findViewById(R.id.tv_pic_count);
        view_transparent = findViewById(R.id.view_transparent);
        view_transparent.setOnClickListener(this);

        layout_intro = findViewById(R.id.layout_intro);

        layout_ar = findViewById(R.id.layout_ar);
        layout_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onARBtnClick();
            }
        });
        iv_share = findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);

        layout_guide = findViewById(R.id.layout_guide);
        layout_guide.setOnClickListener(this);
        tv_check_all = findViewById(R.id.tv_check_all);

        layout_hot_show = findViewById(R.id.layout_hot_show);
        layout_news = findViewById(R.id.layout_news);
        layout_voice = findViewById(R.id.layout_voice);
        layout_comment = findViewById(R.id.layout_comment);
        layout_voice.setOnClickListener(this);

        iv_audio = findViewById(R.id.iv_audio);//音频按钮背景
        tv_time = findViewById(R.id.tv_time);//音频时长
        layout_audio = findViewById(R.id.layout_audio);//音频布局
        layout_audio.setOnClickListener(this);
        iv_voice_float = findViewById(R.id.iv_voice_float);//浮动的声音按钮
        iv_voice_float.setOnClickListener(this);
        iv_ar_float = findViewById(R.id.iv_ar_float);//浮动的AR按钮
        iv_ar_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onARBtnClick();
            }
        });
        iv_header_pic2 = findViewById(R.id.iv_header_pic2);
        intro_text = findViewById(R.id.intro_text);
        ll_intro_more = findViewById(R.id.ll_intro_more);
        backIv = findViewById(R.id.iv_exit);
        tv_title = findViewById(R.id.tv_title);

        rv_precious = findViewById(R.id.rv_precious);
        rv_precious.setFocusable(false);
        rv_precious.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Gives each treasure card a 12dp left and bottom gap, plus a right gap on the last card,
        // so the row ends with the same margin it starts with.
        SpaceItemDecoration2 decoration = new SpaceItemDecoration2(DisplayUtil.dip2px(activity, 12), precious_list);
        rv_precious.addItemDecoration(decoration);
        rv_precious.setSelected(true);


        rv_hot_show = findViewById(R.id.rv_hot_show);
        rv_hot_show.setFocusable(false);
        rv_hot_show.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        SpaceItemDecoration decoration2 = new SpaceItemDecoration(DisplayUtil.dip2px(activity, 12), hot_show_list);
        rv_hot_show.addItemDecoration(decoration2);
        rv_hot_show.setSelected(true);
        gv_news = findViewById(R.id.gv_news);

        hot_show_more = findViewById(R.id.hot_show_more);
        news_more = findViewById(R.id.news_more);

        ll_none = findViewById(R.id.ll_none);//暂无评论
        rv_comment = findViewById(R.id.rv_comment);//评论列表
        hot_comment = findViewById(R.id.hot_comment);//查看更多评论
        ll_sharemypic = findViewById(R.id.ll_sharemypic);//分享照片文字，同时也是点击进入分享照片页面


        rv_comment_pic = findViewById(R.id.rv_comment_pic);//图片列表
        ll_share_photo = findViewById(R.id.ll_share_photo);//分享照片

        hot_comment.setOnClickListener(this);
        intro_text.setOnClickListener(this);
        ll_intro_more.setOnClickListener(this);
        // For the two APP_VEST values checked here, the exit icon shows only when activity_status
        // is "1". For any other value, its layout default stands.
        if (BaseApplication.APP_VEST == 10 || BaseApplication.APP_VEST == 11) {
            if (MyApplication.activity_status.equals("1")) {
                backIv.setVisibility(View.VISIBLE);
            } else {
                backIv.setVisibility(View.GONE);
            }
        }
        backIv.setOnClickListener(this);
        //热门展览更多
        hot_show_more.setOnClickListener(this);
        news_more.setOnClickListener(this);
        rl_header = findViewById(R.id.rl_header);
        play_scrollview = findViewById(R.id.play_scrollview);
        tvDianping = findViewById(R.id.tv_dianping);
        tvDianping.setOnClickListener(this);



        // The tab highlight follows the scroll position. Section tops are compared in order:
        // guider, course, precious, comment, hot show, news. A hidden section shifts the index
        // that is used. For example, with courses gone, a scrollY between the guider top and the
        // precious top highlights tab 1. A position past the news top leaves the highlight
        // unchanged.
        play_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {//1.第一个
                    setUnderLineVisible(0);
                } else if (scrollY < layout_guider.getTop()) {
                    setUnderLineVisible(0);

                } else if (scrollY < layout_course.getTop() && layout_course.getVisibility() == View.VISIBLE) {
                    setUnderLineVisible(1);

                } else if (scrollY < layout_precious.getTop()) {

                    if (layout_course.getVisibility() == View.VISIBLE) {
                        setUnderLineVisible(2);
                    } else {
                        setUnderLineVisible(1);
                    }


                } else if (scrollY < layout_comment.getTop()) {

                     if(layout_precious.getVisibility() == View.VISIBLE){
                        setUnderLineVisible(3);
                    }else if(layout_course.getVisibility() == View.VISIBLE){
                        setUnderLineVisible(2);
                     }else{
                         setUnderLineVisible(1);

                     }
                } else if (scrollY < layout_hot_show.getTop() && layout_hot_show.getVisibility() == View.VISIBLE) {
                    setUnderLineVisible(4);

                } else if (scrollY < layout_news.getTop()) {
                    if(layout_hot_show.getVisibility() == View.VISIBLE){
                        setUnderLineVisible(5);
                    }else{
                        setUnderLineVisible(4);
                    }
                }

            }
        });

        jzvdStd = findViewById(R.id.videoplayer);
        // This is a static flag on the player class, so it affects every MyJzvdStd in the app, not
        // just this one.
        MyJzvdStd.SAVE_PROGRESS = false;
        jzvdStd.setFromScenicInfo(true);
        // When the video ends, the first video is set up again, so it plays in a loop. Any
        // failure, such as a missing bean, is ignored.
        jzvdStd.setListener(new MyJzvdStd.Listener() {
            @Override
            public void onAutoCompletion() {
                try {
                    VideoBean videoBean = scenicBean.getVods().get(0);
                    setUpVideo(videoBean.getVod_url(), videoBean.getPic_url());
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(int pos, int time) {

            }
        });


        iv_fav = findViewById(R.id.iv_fav);
        iv_fav.setOnClickListener(this);

        // Created empty here. refreshGuiderUI fills it once a response arrives.
        guiderAdapter = new GuiderAdapter(this);
        lv_guider.setAdapter(guiderAdapter);

        appBarLayout = findViewById(R.id.appBarLayout);
        // The toolbar title is visible only while the app bar is fully collapsed. It is hidden
        // both when the bar is expanded and in between.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    XLog.e("state","MIDDLE");
                    tv_title.setVisibility(View.GONE);

                }
            }
        });

    }

    //b 设置视频
    private void setUpVideo(String videoPath, String videoFirstImagePath) {
        Log.e("setupvideo", "setUpVideo");
        // A null player makes the whole method a no-op.
        if (jzvdStd != null) {
            // A single-entry source map: the one video URL under one label, with looping turned
            // on.
            LinkedHashMap map = new LinkedHashMap();
            map.put("默认", videoPath);
            JZDataSource jzDataSource = new JZDataSource(map, "标题");
            jzDataSource.looping = true;
            jzvdStd.setUp(jzDataSource, Jzvd.SCREEN_WINDOW_NORMAL);
            ImageLoader.getInstance().displayImage(videoFirstImagePath, jzvdStd.thumbImageView, DisplayImageOption.getRectangleImageOptions());

            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Playback starts muted, and only when a network is connected. The simulated
            // start-icon click puts the player into its playing UI. Offline, the player shows only
            // the thumbnail.
            if (NetUtils.isConnected()) {
                jzvdStd.startVideoNoSound();
                jzvdStd.onEvent(JZUserAction.ON_CLICK_START_ICON);

            }

            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        }
    }

    TextView tv_check_all_guide;

    MyJzvdStd jzvdStd;
    View view_transparent;

    private void onARBtnClick() {
        // Taps before data has loaded do nothing. The branches below choose the "where" value sent
        // to AiActivity from the kudan_info flags.
        if (scenicBean != null) {
            MuseumBean museumBean = scenicBean.getKudan_info();

            // When is_kudan_available is "0", the OCR code flag wins over the plain OCR flag,
            // giving "where" 4 or 5. With neither flag set, a toast says the museum has no AR.
            if (museumBean.getIs_kudan_available().equals("0")) {
                if (museumBean.getIs_ocr_code_available().equals("1")) {
                    // When Constants.isInAIActiivty is set, this screen finishes instead of
                    // starting another AiActivity.
                    if (Constants.isInAIActiivty == false) {
                        Intent intent = new Intent(activity, AiActivity.class);
                        intent.putExtra("scenic_id", "0");
                        intent.putExtra("scenic_name", "");
                        intent.putExtra("where", 4);
                        intent.putExtra("bean", scenicBean.getKudan_info());
                        activity.startActivity(intent);
                    } else {
                        finish();
                    }
                } else if (museumBean.getIs_ocr_available().equals("1")) {
                    if (Constants.isInAIActiivty == false) {
                        Intent intent = new Intent(activity, AiActivity.class);
                        intent.putExtra("scenic_id", "0");
                        intent.putExtra("scenic_name", "");
                        intent.putExtra("where", 5);
                        intent.putExtra("bean", scenicBean.getKudan_info());
                        activity.startActivity(intent);
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(activity, R.string.txt_museum_no_ar, Toast.LENGTH_SHORT).show();

                }
            } else {
                // When is_kudan_available is anything other than "0", "where" 0 is used, but only
                // if kudan_info is present.
                if (scenicBean.getKudan_info() != null) {
                    if (Constants.isInAIActiivty == false) {
                        Intent intent = new Intent(activity, AiActivity.class);
                        intent.putExtra("scenic_id", "0");
                        intent.putExtra("scenic_name", "");
                        intent.putExtra("where", 0);
                        intent.putExtra("bean", scenicBean.getKudan_info());
                        activity.startActivity(intent);
                    } else {
                        finish();
                    }

                }

            }
        }
    }


    /**
     * Horizontal spacing for the show row: a left and bottom gap on every card, and a right gap
     * only on the last card.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        List list;
        private int space;

        public SpaceItemDecoration(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.bottom = space;
            // Compares against the activity's hot_show_list field rather than the list it stored.
            // For example, with 4 shows, only the card at position 3 gets a right gap.
            if (parent.getChildPosition(view) == hot_show_list.size() - 1)
                outRect.right = space;

        }
    }

    /**
     * Draws part of a text in a smaller, grey font and centres it vertically on the line, instead
     * of leaving it on the baseline. The guide title uses it.
     */
    public class VerticalCenterSpan extends ReplacementSpan {

        private float fontSizePx;

        public VerticalCenterSpan(float fontSizePx) {
            this.fontSizePx = fontSizePx;
        }

        /**
         * The width is measured with the smaller font, so the line leaves room for the narrower
         * text.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
            //避免修改原始paint的属性，这里新建一个
            text = text.subSequence(start, end);
            TextPaint textPaint = getCustomTextPaint(paint);
            float width = textPaint.measureText(text.toString());
            return (int) width;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            text = text.subSequence(start, end);
            //避免修改原始paint的属性，这里新建一个
            TextPaint textPaint = getCustomTextPaint(paint);
            Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
            // Moves the baseline so the text's centre meets the centre of the line. For example,
            // with top 0, bottom 40, y 30, ascent -14 and descent 4, the text centre is
            // (4+30+30-14)/2 = 25 and the line centre is 20. The baseline moves from 30 to 25,
            // which puts the text centre at 25-5 = 20. The division is integer division.
            canvas.drawText(text.toString(), x, y - ((metrics.descent + y + y + metrics.ascent) / 2 - (bottom + top) / 2), textPaint);

        }

        @NonNull
        private TextPaint getCustomTextPaint(Paint srcPaint) {
            // Works on a copy, so the TextView's own paint keeps its size and colour.
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(fontSizePx);
            paint.setColor(Color.parseColor("#999999"));
            return paint;
        }
    }


    /**
     * Same spacing rule as SpaceItemDecoration, applied to the treasure row. The last card is
     * found from the activity's precious_list field.
     */
    public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
        List list;
        private int space;

        public SpaceItemDecoration2(int space, List list) {
            this.space = space;
            this.list = list;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.bottom = space;
            if (parent.getChildPosition(view) == precious_list.size() - 1)
                outRect.right = space;

        }
    }


    /**
     * Adds only a left and right gap to each cell. The photo grid uses it with 1dp.
     */
    public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration3(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space;
            outRect.right = space;


        }
    }

    private void showFloatButton() {
        // Simple museums never show the floating voice and AR buttons. For any other museum, both
        // are shown together.
        if (is_simple_scenic == 1) {

            iv_voice_float.setVisibility(View.GONE);
            iv_ar_float.setVisibility(View.GONE);
        } else {

            iv_voice_float.setVisibility(View.VISIBLE);
            iv_ar_float.setVisibility(View.VISIBLE);
        }

    }

    private void hideFloatButton() {
        iv_voice_float.setVisibility(View.GONE);
        iv_ar_float.setVisibility(View.GONE);
    }

    View view_gredient_white;

    @Override
    public void onClick(View view) {
        // All click handlers that initView registered with this activity land here, and so do the
        // callOnClick calls made by dealLoginEvent.
        switch (view.getId()) {
            case R.id.layout_guider_recruit:
                if (scenicBean != null) {
                    // Opens the recruit URL only when it is non-empty. Otherwise the tap does
                    // nothing.
                    if (scenicBean.getRecruit_actor() != null && !scenicBean.getRecruit_actor().equals("")) {

                        WebActivity.open(activity, "", scenicBean.getRecruit_actor(), 0);

                    }
                }
                break;
            case R.id.ll_guide:
                PlayNavigateActivity.open(activity, Integer.parseInt(id), 0, true);
                break;
            case R.id.tv_guider_title:
                if (scenicBean != null) {
                    if (scenicBean.getRecruit_actor() != null && !scenicBean.getRecruit_actor().equals("")) {
                        GuiderHintDialog dialog = new GuiderHintDialog(activity, scenicBean.getRecruit_actor());
                        // The dialog is shown only while the activity is not finishing.
                        if ( !dialog.isShowing()&&!activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.hot_comment:
                // Logged out: login opens and jump_type 2 is recorded, so the restarted screen
                // opens the full comment list. Logged in: the list opens with the museum's pics
                // and vods.
                if(!SmuserManager.isLogin()){
                    ToastUtil.showLongToast(activity,R.string.please_login_first);
                    Intent intent=new Intent(activity,LoginActivity.class);
                    activity.startActivity(intent);
                    jump_type=2;
                }else {
                    if (scenicBean != null)
                        MoreCommentActivity.open(activity, scenicBean.getId() + "", scenicBean.getName(), scenicBean.getIntro_pic_id(), "museum", (Serializable) scenicBean.getPics(), (Serializable) scenicBean.getVods());
                }

                break;
            case R.id.view_transparent:
                if (scenicBean != null && scenicBean.getPics() != null) {

                    PictureGridActivity.open(activity, scenicBean.getId() + "", (Serializable) scenicBean.getPics(), (Serializable) scenicBean.getVods(), ImagesManager.IMG_FROM_SCENIC);
                }
                break;
            case R.id.tv_dianping:
                // Same login replay as the comment list, but with jump_type 3, which leads to the
                // comment composer.
                if(!SmuserManager.isLogin()){
                    ToastUtil.showLongToast(activity,R.string.please_login_first);
                    Intent intent=new Intent(activity,LoginActivity.class);
                    activity.startActivity(intent);
                    jump_type=3;
                }else{
                    if (scenicBean != null) {
                        OwnerCommentActivity.open(activity, scenicBean.getId() + "", scenicBean.getName(), scenicBean.getIntro_pic_id(), "museum", "");
                    }

                }


                break;
            case R.id.tab_layout_intro:
                //简介
                int to_top = 0;
                play_scrollview.scrollTo(0, to_top);
                setUnderLineVisible(0);
                break;
            case R.id.tab_layout_guide:
                //导览
                int guide_top = layout_guider.getTop();
                play_scrollview.scrollTo(0, guide_top);
                setUnderLineVisible(1);
                break;
            case R.id.tab_layout_bao:
                int bao_top = layout_precious.getTop();
                play_scrollview.scrollTo(0, bao_top);
                setUnderLineVisible(3);
                break;
            case R.id.tab_layout_course:
                int course_top = layout_course.getTop();
                play_scrollview.scrollTo(0, course_top);
                setUnderLineVisible(2);
                break;
            case R.id.tab_layout_show:

                int show_top = layout_hot_show.getTop();
                play_scrollview.scrollTo(0, show_top);
                setUnderLineVisible(5);
                break;
            case R.id.tab_layout_news:

                int news_top = layout_news.getTop();
                play_scrollview.scrollTo(0, news_top);
                setUnderLineVisible(6);
                break;
            case R.id.tab_layout_comment:

                int comment_top = layout_comment.getTop();
                play_scrollview.scrollTo(0, comment_top);
                setUnderLineVisible(4);
                break;
            case R.id.tv_check_all_guide:
                //全部查看
                if (guider_beans != null) {
                    //更新数据
                    guiderAdapter.setBeans(guider_beans);
                    tv_check_all_guide.setVisibility(View.GONE);
                    guiderAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.iv_vr:
                if (scenicBean != null) {
                    WebActivity.open(activity, scenicBean.getName() + getResources().getString(R.string.str_yrall_all), scenicBean.getQj_url(), 0);
                }
                break;
            case R.id.layout_audio:
                // Toggles between playing and stopped based on isPlaying. The animation is changed
                // before the audio command is sent.
                if (broadCastPointBean != null) {
                    if (!isPlaying) {//未播放
                        startAnimation();
                        playAudio();
                    } else {
                        stopAnimation();
                        pauseAudio();
                    }
                }
                break;
            case R.id.layout_guide:
                PlayNavigateActivity.open(activity, Integer.parseInt(id), 0, true);
                break;
            case R.id.layout_voice:

                // For simple museums, the recruit page opens when its URL is set, and otherwise a
                // toast explains that narration is in production. Other museums open
                // MuseumDetailActivity.
                if (is_simple_scenic == 1) {

                    if (scenicBean != null && scenicBean.getRecruit_guider() != null && !scenicBean.getRecruit_guider().equals("")) {
                        WebActivity.open(activity, "", scenicBean.getRecruit_guider(), 0);
                    } else {
                        ToastUtil.showLongToast(activity, "语音讲解制作中");
                    }

                } else {
                    MuseumDetailActivity.open(activity, id, false);
                }

                break;
            case R.id.news_more:
                //更多博文
                BowenActivity.open(MuseumActivity.this, id, 0);
                break;

            case R.id.hot_show_more:
                //展览更多
                NewsActivity.open(MuseumActivity.this, id,1);
                break;
            case R.id.iv_voice_float:

                if (is_simple_scenic == 1) {
                    if (scenicBean != null && scenicBean.getRecruit_guider() != null && !scenicBean.getRecruit_guider().equals("")) {
                        WebActivity.open(activity, "", scenicBean.getRecruit_guider(), 0);
                    } else {
                        ToastUtil.showLongToast(activity, "语音讲解制作中");
                    }

                } else {
                    MuseumDetailActivity.open(activity, id, false);
                }


                break;

            case R.id.ll_intro_more:
            case R.id.intro_text:
                // Once intro_always_show_all is set, taps change nothing. Otherwise each tap
                // switches between the full intro and the 125dp preview.
                if (!intro_always_show_all) {
                    if (!showAllInfo) {
                        showAllInfo = true;
                        showAllIntro();
                    } else {
                        showAllInfo = false;
                        showLimitIntro();
                    }
                }

                break;
            case R.id.iv_exit:
                this.finish();
                break;

            case R.id.iv_fav:
                onFavBtnClick();
                break;
            case R.id.iv_share:
                // Nothing happens until a detail response has supplied the share info.
                if(shareInfoAll!=null){
                    ShareDialog dialog = new ShareDialog(activity, 301, "", "",
                            "", "");
                    dialog.setShareInfoAll(shareInfoAll);
                    dialog.show();
                }
                break;

            default:
                break;
        }
    }

    //0表示简介  1表示导览 2表示课程 3表示珍宝 4表示评论  5表示展览  6表示博文
    private void setUnderLineVisible(int i) {
        // Exactly one underline is set VISIBLE and the others INVISIBLE, so the tabs keep their
        // size. The matching label gets the primary colour. Values outside 0 to 6 change nothing.
        if (i == 0) {

            underline_intro.setVisibility(View.VISIBLE);
            underline_guide.setVisibility(View.INVISIBLE);
            underline_bao.setVisibility(View.INVISIBLE);
            underline_comment.setVisibility(View.INVISIBLE);
            underline_show.setVisibility(View.INVISIBLE);
            underline_news.setVisibility(View.INVISIBLE);
            underline_course.setVisibility(View.INVISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_show.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_news.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_course.setTextColor(getResources().getColor(R.color.text_color_95));

        } else if (i == 1) {

            underline_intro.setVisibility(View.INVISIBLE);
            underline_guide.setVisibility(View.VISIBLE);
            underline_bao.setVisibility(View.INVISIBLE);
            underline_comment.setVisibility(View.INVISIBLE);
            underline_show.setVisibility(View.INVISIBLE);
            underline_news.setVisibility(View.INVISIBLE);
            underline_course.setVisibility(View.INVISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_show.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_news.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_course.setTextColor(getResources().getColor(R.color.text_color_95));

        } else if (i == 2) {

            underline_intro.setVisibility(View.INVISIBLE);
            underline_guide.setVisibility(View.INVISIBLE);
            underline_bao.setVisibility(View.INVISIBLE);
            underline_comment.setVisibility(View.INVISIBLE);
            underline_show.setVisibility(View.INVISIBLE);
            underline_news.setVisibility(View.INVISIBLE);
            underline_course.setVisibility(View.VISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_show.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_news.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_course.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else if (i == 3) {


            underline_intro.setVisibility(View.INVISIBLE);
            underline_guide.setVisibility(View.INVISIBLE);
            underline_bao.setVisibility(View.VISIBLE);
            underline_comment.setVisibility(View.INVISIBLE);
            underline_show.setVisibility(View.INVISIBLE);
            underline_news.setVisibility(View.INVISIBLE);
            underline_course.setVisibility(View.INVISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_show.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_news.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_course.setTextColor(getResources().getColor(R.color.text_color_95));
        } else if (i == 4) {
            underline_intro.setVisibility(View.INVISIBLE);
            underline_guide.setVisibility(View.INVISIBLE);
            underline_bao.setVisibility(View.INVISIBLE);
            underline_comment.setVisibility(View.VISIBLE);
            underline_show.setVisibility(View.INVISIBLE);
            underline_news.setVisibility(View.INVISIBLE);
            underline_course.setVisibility(View.INVISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab_show.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_news.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_course.setTextColor(getResources().getColor(R.color.text_color_95));
        } else if (i == 5) {


            underline_intro.setVisibility(View.INVISIBLE);
            underline_guide.setVisibility(View.INVISIBLE);
            underline_bao.setVisibility(View.INVISIBLE);
            underline_comment.setVisibility(View.INVISIBLE);
            underline_show.setVisibility(View.VISIBLE);
            underline_news.setVisibility(View.INVISIBLE);
            underline_course.setVisibility(View.INVISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_show.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab_news.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_course.setTextColor(getResources().getColor(R.color.text_color_95));
        } else if (i == 6) {

            underline_intro.setVisibility(View.INVISIBLE);
            underline_guide.setVisibility(View.INVISIBLE);
            underline_bao.setVisibility(View.INVISIBLE);
            underline_comment.setVisibility(View.INVISIBLE);
            underline_show.setVisibility(View.INVISIBLE);
            underline_news.setVisibility(View.VISIBLE);
            underline_course.setVisibility(View.INVISIBLE);
            tv_tab_intro.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_guide.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_bao.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_comment.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_show.setTextColor(getResources().getColor(R.color.text_color_95));
            tv_tab_news.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_tab_course.setTextColor(getResources().getColor(R.color.text_color_95));
        }

    }

    private void onFavBtnClick() {
        // Logged out: checkLogin opens login and jump_type 1 is recorded, so the restarted screen
        // retries the favourite. Logged in, the toggle also needs loaded detail.
        if (!checkLogin()) {
            jump_type=1;
            return;
        }
        if (scenicBean != null) {
            collect();
        }
    }

    private boolean checkLogin() {
        // Opens login as a side effect when the user is not logged in. The caller only records the
        // jump type.
        boolean isLogin = SmuserManager.isLogin();
        if (!isLogin) {
            ToastUtil.showLongToast(activity, R.string.please_login_first);
            startActivity(new Intent(activity, LoginActivity.class));
        }
        return isLogin;
    }


    private void showAllIntro() {
        // Switches the toggle label and arrow to the collapse state, then removes the height
        // limit.
        tv_check_all.setText("收起");
        Drawable drawable4 = this.getResources().getDrawable(R.mipmap.icon_up_arrow);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tv_check_all.setCompoundDrawables(null, null, drawable4, null);
        showAllIntroView();
    }

    private void showAllIntroView() {
        // Uses the full display width and hides the white gradient, which only covers the cut-off
        // edge of the preview.
        Display dm = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = dm.getWidth();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, com.smy.basecomponet.common.utils.view
                .DisplayUtil.dip2px(activity, -2));
        layout_intro.setLayoutParams(p);
        view_gredient_white.setVisibility(View.GONE);
    }

    private void showLimitIntro() {
        tv_check_all.setText("查看全部");
        Drawable drawable4 = this.getResources().getDrawable(R.mipmap.icon_down_arrow);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tv_check_all.setCompoundDrawables(null, null, drawable4, null);
        showLimitView();
    }

    private void showLimitView() {
        // Limits the intro to 125dp at full display width and shows the gradient over the cut-off
        // text.
        Display dm = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = dm.getWidth();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, com.smy.basecomponet.common.utils.view
                .DisplayUtil.dip2px(activity, 125f));
        layout_intro.setLayoutParams(p);
        view_gredient_white.setVisibility(View.VISIBLE);

    }


    /**
     * Tracks the intro audio animation. onClick reads it to decide between play and stop, and the
     * AudioEvent handler reads it to stop the animation when other audio starts.
     */
    private boolean isPlaying = false;

    //开始
    public void startAnimation() {
        // Swaps in the animated drawable before starting it, because the resting image cannot be
        // cast to AnimationDrawable.
        isPlaying = true;
        iv_audio.setImageResource(R.drawable.audio_anim_drawable);
        AnimationDrawable background = (AnimationDrawable) iv_audio.getDrawable();
        background.start();
    }

    public void stopAnimation() {
        isPlaying = false;
        // Stops the animation only if the current drawable really is one, then restores the
        // resting image.
        Drawable drawable = iv_audio.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.stop();
        }
        iv_audio.setImageResource(R.mipmap.audio_gif3);
        iv_audio.postInvalidate();
    }

    public void playAudio() {
        // Sends "play" with the intro point and its scenic id. It needs a loaded scenicBean, and
        // it is reached only when broadCastPointBean is non-null.
        if (scenicBean != null) {
            AudioPlayManager.play(activity, "play", 0, broadCastPointBean.getScenic_id(),
                    0, scenicBean.getName(), broadCastPointBean);
        }
    }

    public void pauseAudio() {
        // Same call as playAudio, but with the "stop" command.
        if (scenicBean != null) {
            AudioPlayManager.play(activity, "stop", 0, broadCastPointBean.getScenic_id(),
                    0, scenicBean.getName(), broadCastPointBean);
        }
    }

    /**
     * Launches the screen with the museum id. The id must be a numeric string, because onCreate
     * parses it.
     */
    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, MuseumActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    //初始化展馆首页提示
    private void initMuseumHint() {
        //只在没显示过的情况下显示提示
        if (SharedPreference.isMuseumHomeHintShowed(activity) == false) {
            // The flag is saved right after the hint starts, so later detail responses, including
            // those after a restart, skip it.
            Intent intent = new Intent(activity, FmHintActivity.class);
            intent.putExtra("from", 10);
            startActivity(intent);
            SharedPreference.saveMuseumHomeHint(activity, true);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Lets the player pause or keep playing according to its own rules while the screen is
        // hidden.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        try {

            if (JZMediaManager.instance().jzMediaInterface != null) {
                // Resumed playback is muted again, matching the muted start in setUpVideo.
                JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);  //返回时继续静音播放
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Redraws from the cache on every resume. alreadySetVideo keeps the player from being set
        // up again.
        loadLocalData();
    }

    @Override
    public void onBackPressed() {

        // The player gets the first chance at back presses. When it handles one, for example by
        // leaving fullscreen, the screen stays open.
        if (backpress()) {
            return;
        }
        super.onBackPressed();
    }

    /** True when the player took the back press, by leaving fullscreen. */
    private boolean backpress() {
        return Jzvd.backPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the screen is destroyed, so no video keeps playing
        // afterwards.
        Jzvd.releaseAllVideos();
    }


    private void setCollectView() {
        // Only reflects the isCollected field. It sends no requests.
        if (isCollected) {
            iv_fav.setImageResource(R.mipmap.icon_fav_yellow);
        } else {
            iv_fav.setImageResource(R.mipmap.icon_fav_white);
        }
    }

    //b 收藏 or取消收藏
    public void collect() {
        XLog.i("gaowl0", "Gwoxlxlxs==" + isCollected);
        // Updates the toast, the icon and isCollected before the request is sent, so the screen
        // changes at once. The listeners in onCreate only report failures.
        if (isCollected) {//是已经收藏  去取消收藏
            ToastUtil.showLongToast(activity, R.string.cancel_collect_success);
            iv_fav.setImageResource(R.mipmap.icon_fav_white);
            isCollected = false;
            collectManager.cancelCollect(Integer.parseInt(id), collectType);
        } else {//没在收藏  去收藏
            ToastUtil.showLongToast(activity, R.string.collect_success);
            iv_fav.setImageResource(R.mipmap.icon_fav_yellow);
            isCollected = true;
            collectManager.addCollect(Integer.parseInt(id), collectType);
        }


    }


    //以下部分是事件回调
    public void onEventMainThread(AIBtnClickEvent event) {

        // An AI button event from elsewhere leads into the same AR choice as the on-screen
        // buttons.
        onARBtnClick();

    }


    /**
     * 锁定景点事件
     *
     * @param event
     */
    public void onEventMainThread(LockSpotClickEvent event) {
        // Uses the bean that came with the event, not this screen's scenicBean, to build the pay
        // dialog.
        ScenicDetailBean scenicBean = event.getScenicDetailBean();
        if (scenicBean != null) {
            payManager.setGoods(scenicBean.getGoods());
            payManager.showPayDialog(scenicBean);
        }
    }

    /**
     * 支付完成后回调事件
     *
     * @param event
     */
    public void onEventMainThread(OrderEvent event) {
        // After a successful payment the screen closes. Any paid state is picked up the next time
        // it opens.
        if (event.getPay()) {
            this.finish();
        }
    }


    /**
     * 登录成功后回调事件
     * 登录成功后，根据用户之前操作如点评、收藏类型，进行用户体验优化
     */
    public void onEventMainThread(AccountInfoBean accountInfoBean) {
        // On login, the same intent is reused with the pending jump_type and activation id added.
        // The activity then finishes and starts again, so the new instance loads with the
        // logged-in user and replays the action.
        if (accountInfoBean != null) {
            Intent intent = getIntent();
            intent.putExtra("jump_type", jump_type);
            intent.putExtra("scenic_id_activate", scenic_id_activate);
            finish();
            startActivity(intent);
        }
    }


    public void onEventMainThread(AudioEvent audioEvent) {
        audioEvent.getExplainAudioBean().getParentId();
        audioEvent.getExplainAudioBean().getBuildingId();
        ExplainAudioBean explainAudioBean = audioEvent.getExplainAudioBean();
        if (broadCastPointBean != null && explainAudioBean != null) {
            // The intro animation stops when the playing audio is different from the intro point's
            // audio_id and the animation is running.
            if (!broadCastPointBean.getAudio_id().equals(explainAudioBean.getAudioUrl())) {
                if (isPlaying) {
                    stopAnimation();
                }
            }
        }
    }


    public void exit() {
        // Finishes every activity in BaseApplication.activityList and then ends the process.
        for (Activity activity : BaseApplication.activityList) {
            activity.finish();
        }
        System.exit(0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Because of operator precedence, back behaves normally when APP_VEST is not 7, 10 or
            // 11, or when activity_status is "1". Otherwise AppUtil.canExit decides whether back
            // behaves normally or the whole app exits.
            if (BaseApplication.APP_VEST != 7&&BaseApplication.APP_VEST!=10&&BaseApplication.APP_VEST!=11||MyApplication.activity_status.equals("1")) {
                return super.dispatchKeyEvent(event);
            }
            if (AppUtil.canExit(this)) {
                return super.dispatchKeyEvent(event);
            }
            exit();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }





    /**
     * Runs at the end of refreshUI, so the replayed actions find scenicBean and the views already
     * filled. Values 1, 2 and 3 repeat the favourite, comment-list and composer taps. Value 10
     * opens the activation dialog for scenic_id_activate.
     */
    private void dealLoginEvent() {


        try {
            if(jump_type_transfer!=0){
                if(jump_type_transfer==1){
                    onFavBtnClick();
                }else if(jump_type_transfer==2){
                    // Goes through onClick again, so the login check runs once more before the
                    // screen opens.
                    hot_comment.callOnClick();
                }else if(jump_type_transfer==3){
                    tvDianping.callOnClick();
                }else if(jump_type_transfer==10){
                    DialogInputActivecode dialogInputActivecode=new DialogInputActivecode(activity);
                    dialogInputActivecode.setScenicId(scenic_id_activate);
                    dialogInputActivecode.show();
                }
                // Resetting it here means the cached draw, the network draw and each resume replay
                // the action at most once.
                jump_type_transfer=0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
