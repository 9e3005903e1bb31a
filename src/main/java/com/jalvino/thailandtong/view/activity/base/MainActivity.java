/*
 * Runs the app's main screen: six bottom tabs switch among six fragments kept in one container by
 * show and hide, with a first-launch guide pager, a floating share button and a floating audio
 * button on top. onCreate builds the views, finds or creates the fragments under class-name tags
 * and adds them in one transaction. It then uses the stored start count either to show the guide
 * or to run the permission, update and promotion checks at once. Navigation requests from deep
 * links, login replays and other screens arrive as EventBus ActivityEvents handled on the main
 * thread, and URIs are dispatched by host and first path segment in jumpSmy. A Handler runs
 * delayed steps by message code, a clipboard check in onResume looks for share and activation
 * codes, and two phone listeners pause and resume the shared AudioService player around calls.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.ClipboardUtil;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.config.event.CheckScoreDialogEvent;
import com.jalvino.thailandtong.config.event.ExitEvent;
import com.jalvino.thailandtong.config.event.ScrollEvent;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.eventbean.CartUpdateEvent;
import com.jalvino.thailandtong.model.bean.eventbean.UserEvent;
import com.jalvino.thailandtong.model.bean.response.CartCountResponse;
import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.jalvino.thailandtong.model.bean.response.Reverse_GeoResponse;
import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.jalvino.thailandtong.presenter.audio.AudioPlayManager;
import com.jalvino.thailandtong.presenter.audio.FloatingShareButton;
import com.jalvino.thailandtong.presenter.device.VersionManager;
import com.jalvino.thailandtong.presenter.user.CartManager;
import com.jalvino.thailandtong.presenter.user.CouponManager;
import com.jalvino.thailandtong.presenter.user.FeedbackManager;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.presenter.user.RedPacketManager;
import com.jalvino.thailandtong.presenter.user.SMYActivityManager;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.jalvino.thailandtong.view.activity.helper.Jumpmanagement;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumDetailActivity;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.jalvino.thailandtong.view.activity.scenic.SearchCountryActivity;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.SpotPlayActivity;
import com.jalvino.thailandtong.view.activity.user.CommentActivity;
import com.jalvino.thailandtong.view.activity.user.DiggActivity;
import com.jalvino.thailandtong.view.activity.user.DownloadActivity;
import com.jalvino.thailandtong.view.activity.user.FeedbackActivity;
import com.jalvino.thailandtong.view.activity.user.FeedbackReplyActivity;
import com.jalvino.thailandtong.view.activity.user.HistoryActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MessageActivity;
import com.jalvino.thailandtong.view.activity.user.MineWalletActivity;
import com.jalvino.thailandtong.view.activity.user.coupon.CouponActivity;
import com.jalvino.thailandtong.view.fragment.CourseHomeFragment;
import com.jalvino.thailandtong.view.fragment.DiscoverFragment;
import com.jalvino.thailandtong.view.fragment.MineFragment;
import com.jalvino.thailandtong.view.fragment.NavigateFragment;
import com.jalvino.thailandtong.view.fragment.Navigate_NewFragment;
import com.jalvino.thailandtong.view.fragment.NewRecommendFragment;
import com.jalvino.thailandtong.view.widget.customdialog.DialogActiveTips;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;
import com.jalvino.thailandtong.view.widget.layout.CircleIndicatorViewPager;
import com.jalvino.thailandtong.view.widget.layout.ClickableLinearLayout;
import com.jalvino.thailandtong.view.widget.layout.ClickableLinearLayoutGroup;
import com.smy.basecomponet.audioPlayer.AudioPlayButton;
import com.smy.basecomponet.audioPlayer.AudioService;
import com.smy.basecomponet.audioPlayer.ExplainAudioBean;
import com.smy.basecomponet.audioPlayer.FmCommentItemBean;
import com.smy.basecomponet.audioPlayer.GifView;
import com.smy.basecomponet.audioPlayer.audio.AudioEvent;
import com.smy.basecomponet.common.base.AppUtil;
import com.smy.basecomponet.common.config.APIURL;
import com.smy.basecomponet.common.eventbean.ActivityEvent;
import com.smy.basecomponet.common.eventbean.ClearMyDataEvent;
import com.smy.basecomponet.common.eventbean.CouponEvent;
import com.smy.basecomponet.common.eventbean.FMPlayClickEvent;
import com.smy.basecomponet.common.eventbean.MineNumEvent;
import com.smy.basecomponet.common.eventbean.OrderEvent;
import com.smy.basecomponet.common.utils.NetUtils;
import com.smy.basecomponet.common.utils.PermissionUtil;
import com.smy.basecomponet.common.utils.StringUtils;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.data.XLog;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.common.view.activity.BaseActivity;
import com.smy.basecomponet.download.DownloadService;
import com.smy.basecomponet.download.core.Constants;
import com.smy.basecomponet.umeng.ShareUtil;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;
import com.smy.fmmodule.model.TagEvent;
import com.smy.fmmodule.model.VideoEvent;
import com.smy.fmmodule.view.activity.AlbumDetailActivity;
import com.smy.fmmodule.view.activity.AudioDetailActivity;
import com.smy.fmmodule.view.activity.FmHintActivity;
import com.smy.fmmodule.view.activity.VideoDetailActivity;
import com.smy.fmmodule.view.fragment.FmMainFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the checked-change listener for all six bottom tabs and as the click listener for the
 * floating audio button. Fragments are switched with show and hide on one container rather than
 * replaced, so each stays attached while hidden.
 */
public class MainActivity extends BaseActivity implements ClickableLinearLayout.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Static tab request read once by initShowFragment during onCreate and then reset to -1.
     * Values 1 to 5 select recommend, navigate, new navigate, discover and mine. Any other value
     * above -1, including 0, falls to the default case and selects mine.
     */
    public static int checkIndex = -1;
    /**
     * These values are compared with the "type" query parameter of a scenic map deep link in
     * jumpSmy. They choose between the scenic map, museum detail, spot list, scenic intro and
     * museum home screens.
     */
    public static String DEEP_LINK_TYPE_SCENIC_MAP = "map_guide";
    public static String DEEP_LINK_TYPE_SCENIC_MUSEUM_DETAIL = "museum_guide";
    public static String DEEP_LINK_TYPE_SCENIC_SPOT_DETAIL = "list_guide";
    public static String DEEP_LINK_TYPE_SCENIC_HOME = "home";
    public static String DEEP_LINK_TYPE_SCENIC_MUSEUM_HOME = "museum_home";
    /**
     * Fragment tags are class names, so after the activity is recreated initFragment can find the
     * fragments the FragmentManager restored instead of adding second copies. Note that
     * FmMainFragment is stored under DISCOVER_FRAG_TAG.
     */
    public static final String RECOMMEND_FRAG_TAG = NewRecommendFragment.class.getName();
    public static final String DISCOVER_FRAG_TAG = DiscoverFragment.class.getName();
    public static final String NAVIGATE_FRAG_TAG = NavigateFragment.class.getName();
    public static final String NAVIGATE_NEW_FRAG_TAG = Navigate_NewFragment.class.getName();
    public static final String MINE_FRAG_TAG = MineFragment.class.getName();
    public static final String COURSE_FRAG_TAG = CourseHomeFragment.class.getName();
    /**
     * Set to this in onCreate and used as the Context in anonymous callbacks and in static helpers
     * that need an Activity.
     */
    public Activity activity;

    /**
     * Created in onCreate right after the red packet request is issued, and hidden until a branch
     * decides to show it. onChecked and showHalf_FB check it for null before use.
     */
    private FloatingShareButton floatShareButton = null;
    CouponManager couponManager;
    /**
     * Layout that hosts the floating share button; FloatingShareButton receives it in onCreate.
     */
    private RelativeLayout share_btn;
    private RelativeLayout root_view;
    /**
     * Launch image that the handler's default branch hides while showing root_view. ExitEvent also
     * uses it as the view on which the delayed exit is posted.
     */
    private ImageView bg_launcher;

    private LayoutInflater inflater;
    /**
     * Guide page views, filled only on first launch (start count 0). GuidePageAdapter reads its
     * pages from this list by position.
     */
    private ArrayList<View> pageViews;
    /**
     * Guide pager. It is removed from the root layout and set to null when the guide's enter
     * button is pressed, so later code cannot assume it still exists.
     */
    private CircleIndicatorViewPager viewPager;

    private ClickableLinearLayoutGroup group;
    private ClickableLinearLayout recommendCL, navigateCL, navigateNewCL, discoverCL, mineCL, courseCL;

    private NewRecommendFragment recommendFragment;
    private NavigateFragment navigateFragment;

    private Navigate_NewFragment navigate_newFragment;
    private MineFragment mineFragment;
    private FmMainFragment fmMainFragment;
    private CourseHomeFragment courseFragment;
    /**
     * Transaction created by addFragment. onDestroy queues removals on it and then clears the
     * field.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private TextView tv_isdebug;
    private GifView mGifView;
    private AudioPlayButton audioPlayButton;
    private SMYActivityManager smyActivityManager;
    /**
     * Both listeners are kept in fields so onDestroy can pass the same objects back with
     * LISTEN_NONE to stop their call-state updates.
     */
    private PhoneStateListener phoneStateListener, phoneListener;

    /**
     * Request codes used when LoginActivity is started for a result. onActivityResult matches them
     * to replay the vote, comment or coupon action once login returns RESULT_LOGIN.
     */
    int LOGIN_REQUEST_DIGG = 111;
    int LOGIN_REQUEST_COMMENT = 112;
    int LOGIN_REQUEST_COUPON = 113;
    /**
     * Comment type from the last comment deep link, kept so the comment screen can be reopened
     * with the same type after login. A link without a type parameter stores null here, which
     * onActivityResult then sends as the string "null".
     */
    String commentType = "1";
    String oldString = null;

    /**
     * Destination chosen by the last TabClickEvent of type 4, stored alongside the call to
     * navigate_newFragment.
     */
    public String destination_city_id;
    public String title_name;

    /**
     * Handles two request codes. For 27, each denied permission gets its own long toast naming it,
     * so two denials show two toasts. For 222, an empty result or a first entry that is not
     * granted opens the system screen for allowing installs from unknown sources, started for
     * result with code 333. Any other code is only passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 27: {
                // An interrupted permission request returns empty arrays, in which case nothing is
                // shown.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            String permission = permissions[i];
                            ToastUtil.showLongToast(activity, permission+"权限被拒绝，请在设置中打开权限，以免影响正常使用。");
                        }
                    }
                }
                return;
            }
            case 222:
                if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                    // This action string opens the system settings screen for allowing installs
                    // from unknown sources.
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    startActivityForResult(intent, 333);
                }
        }
    }

    /**
     * Builds the screen in a fixed order. Views come first, because initFragment, the guide pager
     * and the tab listeners use them. Next come the fragment manager, the fragment lookup and a
     * single add transaction, then the first-launch branch and the initial show/hide transaction.
     * The start count read at the top decides whether the guide pages or the usual startup checks
     * run, and the red packet callback captures it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.activity = this;

        // 0 means the guide has not been finished. The guide's enter button saves 1, and later
        // launches then take the else branch below.
        final int count = SPUtil.getUserInformationStartCount(this);

        Jumpmanagement.Jump(activity);

        couponManager = new CouponManager(activity);

        new ClipboardUtil();
        smyActivityManager = new SMYActivityManager(activity);
        smyActivityManager.single_Activity();
        ImmersionBar.with(this).keyboardEnable(true).init();
        initView();

        // Must be assigned before initFragment and addFragment, which both query it.
        fragmentManager = getSupportFragmentManager();
        initFragment();
        addFragment();
        // Checks the recommend tab so the tab bar starts on it.
        recommendCL.setChecked();

        RedPacketManager redPacketManager = new RedPacketManager(this);
        // Acts only when the response has a result with a picture URL. Each non-null field is
        // copied into static fields of RedPacketDialog, so the dialog opened later reads them
        // without a reference to this response. The result object itself is stored only when a
        // share menu is present, and the share icon only when the error code is "1".
        redPacketManager.setRedPacketInterface(new RedPacketManager.RedPacketInterface() {
            @Override
            public void onGetSuccess(RedPacketBean redpacketBean) {
                if (redpacketBean.getResult() != null && redpacketBean.getResult().getPic_url() != null) {
                    if (redpacketBean.getResult().getPic_url() != null) {
                        RedPacketDialog.imgUrl = redpacketBean.getResult().getPic_url();
                    }

                    if (redpacketBean.getResult().getShare_url() != null) {
                        RedPacketDialog.share_url = redpacketBean.getResult().getShare_url();
                    }

                    if (redpacketBean.getResult().getOpen_url() != null) {
                        RedPacketDialog.open_url = redpacketBean.getResult().getOpen_url();
                    }

                    if (redpacketBean.getResult().getShare_menu() != null) {
                        RedPacketDialog.share_menu = redpacketBean.getResult().getShare_menu();
                    }

                    if (redpacketBean.getResult().getShare_menu() != null) {
                        RedPacketDialog.bean = redpacketBean.getResult();
                    }

                    if (redpacketBean.getErrorCode().equals("1")) {
                        FloatingShareButton.FloatShareIcon = redpacketBean.getResult().getIcon();
                    }

                    // Runs whenever the outer check passed, even when the app id is null.
                    ShareUtil.userName = redpacketBean.getResult().getApp_id();

                    // On first launch (count 0) the button stays hidden while the guide pages are
                    // up; the guide's enter button shows it later.
                    if (count != 0) {
                        floatShareButton.show();
                    }
                }

            }
        });
        redPacketManager.getRedPacket();

        // The button is built only after the request is sent, and it stays hidden until this
        // method or a later callback shows it.
        floatShareButton = new FloatingShareButton(activity, share_btn);
        floatShareButton.hide();

        // First launch: four guide pages are inflated in the order page3, page2, page1, page4.
        // Pager position 3 therefore holds viewpager_page4, the page on which GuidePageAdapter
        // wires the enter button.
        if (count == 0) {
            pageViews = new ArrayList<View>();
            pageViews.add(inflater.inflate(R.layout.viewpager_page3, null));
            pageViews.add(inflater.inflate(R.layout.viewpager_page2, null));
            pageViews.add(inflater.inflate(R.layout.viewpager_page1, null));
            pageViews.add(inflater.inflate(R.layout.viewpager_page4, null));
            final GuidePageAdapter vpa = new GuidePageAdapter();
            viewPager.setAdapter(vpa);
            floatShareButton.hide();
        } else {
            floatShareButton.show();
            PermissionUtil.getPermission(activity);
            viewPager.setVisibility(View.GONE);
            VersionManager versionmanager = new VersionManager(activity);
            versionmanager.checkUpdateFirst();
            smyActivityManager.checkRedPacket();
            smyActivityManager.checkActivity();
            smyActivityManager.checkLoginActivity();
            initRecomHint();
        }

        // All six fragments were added to the same container, so without this transaction they
        // would be drawn over one another. Only recommend is left visible.
        fragmentManager.beginTransaction()
                .show(recommendFragment)
                .hide(navigateFragment)
                .hide(navigate_newFragment)
                .hide(fmMainFragment)
                .hide(mineFragment)
                .hide(courseFragment)
                .commit();

        // A missing stored title becomes an empty string, and a title without "听" gets it as a
        // prefix. So an empty title becomes "听" alone, while a title already containing the
        // character anywhere is kept as is. The stored destination flag then decides which
        // navigate tab is visible.
        String navigateTitle = SharedPreference.getNavigateTitle() == null ? "" : SharedPreference.getNavigateTitle();

        if (!(navigateTitle.contains("听"))) {
            navigateTitle = "听" + navigateTitle;
        }
        shownavigateNewCL(SharedPreference.getis_destination(), navigateTitle);


        //获取系统电话服务
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //监听电话状态改变,MyPhoneStateListener是自己定义的类，在下面
        manager.listen(phoneStateListener = new MyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);

        // Runs after the fragments and tabs exist, because it selects a tab by performing a click
        // on it.
        initShowFragment();

        // Second call-state listener. This one pauses and resumes AudioService playback, while the
        // first one only logs.
        TelephonyManager tm2 = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        tm2.listen(phoneListener = new MyPhoneListener(), PhoneStateListener.LISTEN_CALL_STATE);
        XLog.e("oncreate0000", "oncreate");
        // Handles any URI the launching intent carries; onNewIntent repeats this for later
        // intents.
        processData();

        initJPushAlias();

        // 15秒后 收起App推广的悬浮小球
        handler.sendEmptyMessageDelayed(200, 15000);
        // Copies the last saved audio string from the "userPreference" file into
        // SharedPreference.audioData_saved; saveLastPlayAudio writes it back in onDestroy.
        setLastPlayAudio();
    }

    /**
     * Dispatches delayed work by message code: 200 collapses the floating button to half, 300
     * posts a TagEvent of type 1, and 400 posts a VideoEvent. Every other code schedules a 9060
     * message 1500 ms later, and a 9060 message then runs System.gc and returns. Once this branch
     * is entered it repeats every 1500 ms until onDestroy clears the queue. Codes other than 200,
     * 300, 400 and 9060 also swap the launch image for the root view and, when online, start
     * DownloadService with action "9".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200){ //收起App推广的悬浮小球
                showHalf_FB();
            } else if (msg.what == 300){
                TagEvent event = new TagEvent();
                event.setType(1);
                EventBus.getDefault().post(event);
            } else if (msg.what == 400){
                VideoEvent event = new VideoEvent();
                EventBus.getDefault().post(event);
            } else {
                // Scheduled before the 9060 test, so a 9060 message reschedules itself.
                Message message = Message.obtain();
                message.what = 9060;
                handler.sendMessageDelayed(message, 1500);
                if (msg.what == 9060) {
                    System.gc();
                    return;
                }
                XLog.i("ycc", "gaowlllls==222");
                bg_launcher.setVisibility(View.GONE);
                root_view.setVisibility(View.VISIBLE);

                if (NetUtils.isConnected()) {
                    Intent intent = new Intent(activity, DownloadService.class);
                    intent.setAction("9");
                    startService(intent);
                }
            }
        }
    };

    /**
     * Turns the intent's data URI into an "open WebActivity" ActivityEvent, so deep links take the
     * same EventBus route as in-app navigation and end in jumpSmy. When the intent has no data,
     * url_outside is null and toString throws; the catch prints the stack trace and nothing is
     * posted. Example: a URI with host fm, path /album and query id=12 is posted as param2, and
     * jumpSmy opens AlbumDetailActivity for album 12.
     */
    private void processData() {
        try {
            Intent intent = getIntent();
            Uri url_outside = intent.getData();

            XLog.e("url_outside", url_outside.toString());

            ActivityEvent activityEvent = new ActivityEvent("open", "WebActivity");
            activityEvent.setParam1(""); // title
            activityEvent.setParam2(url_outside.toString()); // url
            EventBus.getDefault().post(activityEvent); //统一用eventbus处理跳转
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens FmHintActivity with from=11 once; the saved flag keeps it from opening on later
     * launches.
     */
    private void initRecomHint(){
        if (!SharedPreference.isHomeHintShowed(activity)){
            Intent intent = new Intent(activity, FmHintActivity.class);
            intent.putExtra("from", 11);
            startActivity(intent);
            SharedPreference.saveHomeHint(activity, true);
        }
    }

    /**
     * When user info is stored, registers the stored user's uid as the JPush alias. The result
     * callback ignores the outcome, so a failed registration is not retried here.
     */
    private void initJPushAlias(){
        AccountInfoBean accountInfoBean = SharedPreference.getUserInfo();
        if (accountInfoBean != null) {
            JPushInterface.setAlias(getApplicationContext(), accountInfoBean.getUid(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
    }

    /**
     * For each of the six fragments, reuses the instance the FragmentManager already holds under
     * its tag, as after the activity is recreated. A new instance is created only when none is
     * found.
     */
    private void initFragment() {
        if (fragmentManager.findFragmentByTag(RECOMMEND_FRAG_TAG) == null) {
            recommendFragment = new NewRecommendFragment();
        } else {
            recommendFragment = (NewRecommendFragment) fragmentManager.findFragmentByTag(RECOMMEND_FRAG_TAG);
        }

        if (fragmentManager.findFragmentByTag(DISCOVER_FRAG_TAG) == null) {
            fmMainFragment = new FmMainFragment();
        } else {
            fmMainFragment = (FmMainFragment) fragmentManager.findFragmentByTag(DISCOVER_FRAG_TAG);
        }

        if (fragmentManager.findFragmentByTag(NAVIGATE_FRAG_TAG) == null) {
            navigateFragment = new NavigateFragment();
        } else {
            navigateFragment = (NavigateFragment) fragmentManager.findFragmentByTag(NAVIGATE_FRAG_TAG);
        }

        if (fragmentManager.findFragmentByTag(NAVIGATE_NEW_FRAG_TAG) == null) {
            navigate_newFragment = new Navigate_NewFragment();
        } else {
            navigate_newFragment = (Navigate_NewFragment) fragmentManager.findFragmentByTag(NAVIGATE_NEW_FRAG_TAG);
        }

        if (fragmentManager.findFragmentByTag(MINE_FRAG_TAG) == null) {
            mineFragment = new MineFragment();
        } else {
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MINE_FRAG_TAG);
        }

        if (fragmentManager.findFragmentByTag(COURSE_FRAG_TAG) == null) {
            courseFragment = new CourseHomeFragment();
        } else {
            courseFragment = (CourseHomeFragment) fragmentManager.findFragmentByTag(COURSE_FRAG_TAG);
        }
    }

    /**
     * Adds every fragment that is not yet added into R.id.fragment_group under its tag, in one
     * transaction, so restored fragments are not added twice. The transaction is also kept in a
     * field for onDestroy.
     */
    private void addFragment() {
        transaction = fragmentManager.beginTransaction();
        if (!recommendFragment.isAdded()) {
            transaction.add(R.id.fragment_group, recommendFragment, RECOMMEND_FRAG_TAG);
        }
        if (!navigateFragment.isAdded()) {
            transaction.add(R.id.fragment_group, navigateFragment, NAVIGATE_FRAG_TAG);
        }
        if (!navigate_newFragment.isAdded()) {
            transaction.add(R.id.fragment_group, navigate_newFragment, NAVIGATE_NEW_FRAG_TAG);
        }
        if (!fmMainFragment.isAdded()) {
            transaction.add(R.id.fragment_group, fmMainFragment, DISCOVER_FRAG_TAG);
        }
        if (!mineFragment.isAdded()) {
            transaction.add(R.id.fragment_group, mineFragment, MINE_FRAG_TAG);
        }

        if (!courseFragment.isAdded()) {
            transaction.add(R.id.fragment_group, courseFragment, COURSE_FRAG_TAG);
        }

        transaction.commit();
    }

    /**
     * setIntent must come before processData, which reads getIntent(); without it the URI of the
     * earlier intent would be handled again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        XLog.i("ycc", "goqmaingan==newintent");
        processData();
    }

    /**
     * Maps a URI to a screen by host and first path segment, testing the branches in order so the
     * first match wins; a null URI does nothing. Hosts fm, scenic, h5, article and course also
     * require a path segment, while vote, comment, charge, survey, notify, search and coupon are
     * matched by host alone. Anything else with an http or https scheme opens in WebActivity with
     * the given title. Other unmatched URIs are ignored.
     */
    private void jumpSmy(String title, Uri uri) {
        if (uri != null) {
            XLog.i("aoglddkdk==", "ah9999kdk==111");
            // Album link: id=12 opens AlbumDetailActivity for album 12. The id is parsed with
            // Integer.parseInt, so a non-numeric id throws here.
            if (uri.getQueryParameter("id") != null &&
                    uri.getHost().equals("fm") && uri.getPathSegments().get(0).equals("album")) {
                String album_id = uri.getQueryParameter("id");
                AlbumDetailActivity.open(activity, Integer.parseInt(album_id));
            } else if (uri.getQueryParameter("id") != null && uri.getQueryParameter("album_id") != null &&
                    uri.getHost().equals("fm") && uri.getPathSegments().get(0).equals("audio")) {
                String audio_id = uri.getQueryParameter("id");
                String album_id = uri.getQueryParameter("album_id");
                AudioDetailActivity.open(activity, Integer.parseInt(audio_id), Integer.parseInt(album_id), AudioDetailActivity.ACTION_START, AudioDetailActivity.PLAY_LIST_ONLINE);
            } else if (uri.getQueryParameter("id") != null &&
                    uri.getHost().equals("scenic") && uri.getPathSegments().get(0).equals("map")) {
                String id = uri.getQueryParameter("id");
                String next_type = uri.getQueryParameter("type");
                // With a type, the matching scenic screen opens. A failure inside, such as a
                // non-numeric id for the map, is printed and ignored, and an unrecognised type
                // opens nothing. Without a type, or with an empty one, the scenic map opens
                // directly, outside the try. Example: id=5 with type museum_guide opens
                // MuseumDetailActivity with "5".
                if (next_type != null && !next_type.equals("")) {
                    try {
                        if (next_type.equals(DEEP_LINK_TYPE_SCENIC_MAP)) {
                            ScenicDetailActivity.open(activity, Integer.parseInt(id), 0, false);
                        } else if (next_type.equals(DEEP_LINK_TYPE_SCENIC_MUSEUM_DETAIL)) {
                            MuseumDetailActivity.open(activity, id, false);
                        } else if (next_type.equals(DEEP_LINK_TYPE_SCENIC_SPOT_DETAIL)) {
                            SpotDetailActivity.open(activity, id, false);
                        } else if (next_type.equals(DEEP_LINK_TYPE_SCENIC_HOME)) {
                            ScenicIntroActivity.open(activity, id);
                        } else if (next_type.equals(DEEP_LINK_TYPE_SCENIC_MUSEUM_HOME)) {
                            MuseumActivity.open(activity, id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ScenicDetailActivity.open(activity, Integer.parseInt(id), 0, false);
                }
            } else if (uri.getQueryParameter("url") != null && uri.getHost().equals("h5") && uri.getPathSegments().get(0).equals("go")) {
                // The url parameter is decoded with Uri.decode before opening; the article branch
                // below passes its url parameter without that extra decoding.
                String web_url = Uri.decode(uri.getQueryParameter("url"));
                WebActivity.open(activity, "", web_url, 0);
            } else if (uri.getHost().equals("vote")) {
                if (SmuserManager.isLogin()) {
                    ActivityEvent activityEvent = new ActivityEvent("open", "DiggActivity");
                    activityEvent.setParam1("1");
                    EventBus.getDefault().post(activityEvent);
                } else {
                    ToastUtil.showLongToast(activity, StringUtils.getString(R.string.please_login_first));
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, LOGIN_REQUEST_DIGG);
                }
            } else if (uri.getHost().equals("comment")) {
                // Stored before the login check so the type survives the round trip through
                // LoginActivity.
                commentType = uri.getQueryParameter("type");
                if (SmuserManager.isLogin()) {
                    ActivityEvent activityEvent = new ActivityEvent("open", "CommentActivity");
                    activityEvent.setParam1("1");
                    activityEvent.setParam2(commentType);
                    EventBus.getDefault().post(activityEvent);
                } else {
                    ToastUtil.showLongToast(activity, R.string.please_login_first);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, LOGIN_REQUEST_COMMENT);
                }
            } else if (uri.getHost().equals("charge")) {
                if (SmuserManager.isLogin()) {
                    Intent intent = new Intent(activity, MineWalletActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showLongToast(activity, StringUtils.getString(R.string.please_login_first));
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            } else if (uri.getHost().equals("article") && uri.getPathSegments().get(0).equals("index")
                    && uri.getQueryParameter("url") != null) {
                String web_url = uri.getQueryParameter("url");
                WebActivity.open(activity, "", web_url, WebActivity.OPENTYPE_STRATEGY);
            } else if (uri.getHost().equals("fm") && uri.getPathSegments().get(0).equals("story")) {
                String city_id = uri.getQueryParameter("city_id");
                String country_id = uri.getQueryParameter("country_id");
                Intent intent = new Intent(activity, CityListenActivity.class);
                // Appending "" turns a missing parameter into the string "null" rather than a null
                // extra.
                intent.putExtra("city_id", city_id + "");
                intent.putExtra("country_id", country_id + "");
                intent.putExtra("title", "");
                startActivity(intent);
            } else if (uri.getHost().equals("course") && uri.getPathSegments().get(0).equals("groupon")) {
                String id = uri.getQueryParameter("id");
                String batch_no = uri.getQueryParameter("batch_no");
                TuanDetailActivity.open(activity, id, batch_no);
            } else if (uri.getHost().equals("course") && uri.getPathSegments().get(0).equals("album")) {
                String album_id = uri.getQueryParameter("id");
                CourseDetailActivity.open(activity, album_id);
            } else if (uri.getHost().equals("fm") && uri.getPathSegments().get(0).equals("user")) {
                String user_id = uri.getQueryParameter("id");
                GuiderHomePageActivity.open(activity, user_id);
            } else if (uri.getHost().equals("fm") && uri.getPathSegments().get(0).equals("vod")) {
                String video_id = uri.getQueryParameter("id");
                VideoDetailActivity.open(activity, Integer.parseInt(video_id));
            } else if (uri.getHost().equals("survey")) {
                // The static flag on MineFragment is cleared before the reply screen opens; the
                // notify branch does the same with its message flag.
                MineFragment.isNewFeedback = false;
                Intent intent = new Intent(activity, FeedbackReplyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else if (uri.getHost().equals("notify")) {
                MineFragment.isNewMessage = false;
                Intent intent = new Intent(activity, MessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else if (uri.getHost().equals("search")) {
                String key = uri.getQueryParameter("keyword");
                SearchCountryActivity.open(activity, key);
            } else if (uri.getHost().equals("coupon")) {
                if (SmuserManager.isLogin()) {
                    Intent intent = new Intent(activity, CouponActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showLongToast(activity, StringUtils.getString(R.string.please_login_first));
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, LOGIN_REQUEST_COUPON);
                }
            } else if (uri.getScheme().equals("https") || uri.getScheme().equals("http")) {
                WebActivity.open(activity, title, uri.toString(), 0);
            }
        }
    }

    /**
     * Forwards only paid order events, and only when listenerOrderEvent has been set.
     */
    public void onEventMainThread(OrderEvent event) {
        XLog.i("ycc", "maingioall==" + new Gson().toJson(event));
        if (event.getPay()) {
            if (listenerOrderEvent != null) {
                listenerOrderEvent.onEvent(event);
            }
        }
    }

    /**
     * Clears cached personal data and reloads it from the network when the event asks for it. On
     * failure the message is shown in a toast and sent to Umeng analytics as a "ClearDataEvent"
     * event with the message and a millisecond timestamp. The inner try keeps a failure in that
     * reporting from escaping the handler.
     */
    public void onEventMainThread(ClearMyDataEvent event) {
        XLog.e("ClearMyDataEvent", "received");
        try {
            MyDataManager myDataManager = new MyDataManager(this);
            myDataManager.clearMyDataCache();
            if (event.isReloadData()) {
                myDataManager.loadNetAsync();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("exception", ex.getMessage());
                map.put("timestamp", System.currentTimeMillis() + "");
                MobclickAgent.onEvent(activity, "ClearDataEvent", map);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Fetches the survey state first and opens the feedback screen only when the reply is not
     * error 508 or 509; for those two errors the server message is shown instead. app_id is parsed
     * as an integer, so "7" opens FeedbackActivity with 0 and 7. onError does nothing, so a failed
     * request opens nothing.
     */
    private void setFeedbackNew(final String app_id) {
        FeedbackManager feedbackManager = new FeedbackManager(activity);
        feedbackManager.setiGetSurvey(new FeedbackManager.IGetSurvey() {
            @Override
            public void onSuccess(SurveyResponse surveyResponse) {
                if (surveyResponse.getErrorCode().equals("509")
                        || surveyResponse.getErrorCode().equals("508")) {
                    ToastUtil.showLongToast(activity, surveyResponse.getErrorMsg());
                } else {
                    FeedbackActivity.open(activity, 0, Integer.parseInt(app_id));
                }
            }

            @Override
            public void onError() {

            }
        });
        feedbackManager.getSurvey(2);
    }

    /**
     * Central router for "open" requests posted on EventBus, including deep links from processData
     * and replays from onActivityResult. The else-if chain matches the target activity name and
     * passes the string params through, parsing some as integers. The MuseumActivity and
     * MuseumDetailActivity_Pay checks are separate ifs after the chain. Events with any other
     * action or an unknown name are ignored.
     */
    public void onEventMainThread(ActivityEvent event) {
        XLog.e("ActivityEvent000", event.getParam2());
        if (event.getAction().equals("open") && event.getActivity().equals("LoginActivity")) {
            LoginActivity.open(activity, LoginActivity.class);
        } else if (event.getAction().equals("open") && event.getActivity().equals("DownloadActivity")) {
            DownloadActivity.open(activity, 1);
        } else if (event.getAction().equals("open") && event.getActivity().equals("FeedbackActivity")) {
            // Feedback requires login. A logged-out user is sent to LoginActivity without a
            // result, so feedback does not open afterwards.
            if (SmuserManager.isLogin()) {
                XLog.i("ycc", "goalfffkdkdkkd==oeventaa" + new Gson().toJson(event));
                setFeedbackNew(event.getParam1());
            } else {
                LoginActivity.open(activity, LoginActivity.class);
            }
        } else if (event.getAction().equals("open") && event.getActivity().equals("WebActivity")) {
            // Param1 is the title and param2 the URI string; processData posts an empty title.
            Uri uri = Uri.parse(event.getParam2());
            jumpSmy(event.getParam1(), uri);
        } else if (event.getAction().equals("open") && event.getActivity().equals("SearchCountryActivity")) {
            Intent intent_search = new Intent(activity, SearchCountryActivity.class);
            intent_search.putExtra("from", event.getParam1());
            startActivity(intent_search);
        } else if (event.getAction().equals("open") && event.getActivity().equals("AudioCommentActivity")) {
            AudioCommentActivity.open(activity, event.getParam1(), event.getParam2());
        } else if (event.getAction().equals("open") && event.getActivity().equals("CommentDetailActivity")) {
            CommentDetailActivity.open(activity, (FmCommentItemBean) event.getObject());
        } else if (event.getAction().equals("open") && event.getActivity().equals("Web2Activity")) {
            WebActivity.open(activity, event.getParam1(), event.getParam2(), WebActivity.OPENTYPE_STRATEGY);
        } else if (event.getAction().equals("open") && event.getActivity().equals("CommentActivity")) {
            CommentActivity.open(activity, event.getParam1(), event.getParam2());
        } else if (event.getAction().equals("open") && event.getActivity().equals("DiggActivity")) {
            DiggActivity.open(activity, event.getParam1());
        } else if (event.getAction().equals("open") && event.getActivity().equals("RecognizeActivity2")) {
            // Param5 is parsed as an integer, so it has to hold digits.
            RecognizeActivity2.open(activity, event.getParam1(), event.getParam2(), event.getParam3(), event.getParam4(), Integer.parseInt(event.getParam5()));
        } else if (event.getAction().equals("open") && event.getActivity().equals("RecognizeActivity3")) {
            RecognizeActivity3.open(activity, event.getParam1(), event.getParam2(), event.getParam3(), event.getParam4(), Integer.parseInt(event.getParam5()), event.getParam6());
        } else if (event.getAction().equals("open") && event.getActivity().equals("HistoryActivity")) {
            Intent intent = new Intent(activity, HistoryActivity.class);
            intent.putExtra("from", "fm");
            startActivity(intent);
        } else if (event.getAction().equals("open") && event.getActivity().equals("ScenicDetailActivity")) {
            // ScenicDetailActivity receives five integers parsed from param1 through param5.
            ScenicDetailActivity.open(activity, Integer.parseInt(event.getParam1()),
                    Integer.parseInt(event.getParam2()), Integer.parseInt(event.getParam3()), Integer.parseInt(event.getParam4()), Integer.parseInt(event.getParam5()), false);
        }
        if (event.getAction().equals("open") && event.getActivity().equals("MuseumActivity")) {
            MuseumActivity.open(activity, event.getParam1());
        }
        if (event.getAction().equals("open") && event.getActivity().equals("MuseumDetailActivity_Pay")) {
            MuseumDetailActivity.open(activity, event.getParam1(), true);
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * When the event asks for an update, requests the cart count. The Mine tab badge shows it when
     * it is at least 1 and is hidden otherwise. Example: a result of "3" shows 3, while "0" or a
     * null result hides the badge. An error leaves the badge as it was.
     */
    public void onEventMainThread(MineNumEvent event) {
        if (event.getIsUpdate()) {
            CartManager cartManager = new CartManager(activity);
            cartManager.setiGetCartCount(new CartManager.IGetCartCount() {
                @Override
                public void onSuccess(CartCountResponse cartCountResponse) {
                    if (cartCountResponse != null && cartCountResponse.getResult() != null && Integer.parseInt(cartCountResponse.getResult()) >= 1) {
                        mineCL.setBuycarnum(cartCountResponse.getResult());
                        mineCL.setBuycarnumVisible(true);
                    } else {
                        mineCL.setBuycarnumVisible(false);
                    }
                }

                @Override
                public void onError() {

                }
            });
            cartManager.updateCartCount();
        }
    }

    /**
     * Updates the Mine tab badge only while Constants.showRedDot_main is true. onChecked sets that
     * flag to false when the Mine tab is selected, so later cart updates stop changing the badge
     * until something sets it back. A null event or an empty count hides the badge.
     */
    public void onEventMainThread(CartUpdateEvent event) {
        if (Constants.showRedDot_main) {
            if (event == null || event.getNum() == null || event.getNum().equals("")) {
                mineCL.setBuycarnumVisible(false);
            } else {
                String number = event.getNum();
                mineCL.setBuycarnum(number);
                mineCL.setBuycarnumVisible(true);
            }
        }
    }

    /**
     * Looks up the views and wires the tab bar; it must run before initFragment and the guide
     * setup, which use these fields. The guide pager keeps two offscreen pages on each side. The
     * six tabs are registered in one group with this activity as their listener. When a last
     * played voice is saved, the audio button starts with its icon, position and duration under
     * the PLAY_PAUSE code.
     */
    private void initView() {
        root_view = findViewById(R.id.root_view);

        mGifView = findViewById(R.id.gif_view);
        mGifView.setMovieResource(R.mipmap.welcome_museum);

        bg_launcher = findViewById(R.id.bg_launcher);

        share_btn = findViewById(R.id.floating_share_button_rl);
        inflater = getLayoutInflater();
        viewPager = findViewById(R.id.guidePages);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPointColor(0xfff0f0f0);
        viewPager.setSelectedPointColor(0xff34ce7b);
        viewPager.setPointLocationY(31f/32f);
        viewPager.setNoIndicatorNum(5);

        group = new ClickableLinearLayoutGroup();
        recommendCL = findViewById(R.id.tab_recommend);
        navigateCL = findViewById(R.id.tab_navigate);
        navigateNewCL = findViewById(R.id.tab_navigate_new);
        discoverCL = findViewById(R.id.tab_discover);
        mineCL = findViewById(R.id.tab_mine);
        courseCL = findViewById(R.id.tab_course);
        tv_isdebug = findViewById(R.id.tv_isdebug);
        group.addClickableLinearLayout(recommendCL);
        group.addClickableLinearLayout(navigateCL);
        group.addClickableLinearLayout(navigateNewCL);
        group.addClickableLinearLayout(discoverCL);
        group.addClickableLinearLayout(mineCL);
        group.addClickableLinearLayout(courseCL);
        recommendCL.setOnCheckedChangeListener(this);
        navigateCL.setOnCheckedChangeListener(this);
        navigateNewCL.setOnCheckedChangeListener(this);
        discoverCL.setOnCheckedChangeListener(this);
        mineCL.setOnCheckedChangeListener(this);
        courseCL.setOnCheckedChangeListener(this);
        audioPlayButton = findViewById(R.id.player_audio_btn);
        audioPlayButton.setOnClickListener(this);
        audioPlayButton.initPlaying(2, AudioPlayManager.getPreAudioImageurl());
        ExplainAudioBean bean = SharedPreference.getLastPlayedVoice();
        XLog.i("ycc", "gaoppwoogo==1111==" + AudioPlayManager.getPreAudioImageurl());
        if (bean != null) {
            audioPlayButton.update(AudioEvent.PLAY_PAUSE, bean.getIconUrl(),
                    bean.getPosition(), bean.getDuration());
        }
    }

    /**
     * Only the floating audio button is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_audio_btn:
                onMiddleButtonClick(activity);
                break;
        }
    }

    /**
     * Decides what the audio button opens, based on the last played voice. FM audio opens its
     * detail screen. Another saved voice with a non-default URL is stored as the previous bean and
     * opens the guider, online museum or spot player, except the course free-listen type, which
     * toggles default playback. No saved voice, or one with the default URL, toggles the default
     * intro audio. The method is static and takes the Activity as a parameter; FMPlayClickEvent
     * also calls it.
     */
    static public void onMiddleButtonClick(Activity activity) {
        ExplainAudioBean bean = SharedPreference.getLastPlayedVoice();

        if (bean != null && bean.getType() == ExplainAudioBean.FM_TYPE) {
            AudioDetailActivity.open(activity,
                    bean.getBroadcastId(), bean.getSpotId(), AudioDetailActivity.ACTION_START, AudioDetailActivity.PLAY_LIST_ONLINE);
        } else if (bean != null && !bean.getAudioUrl().equals(APIURL.DEFAULT_AUDIO_URL())) {
            SharedPreference.setPreExplainAudioBean(bean);

            if (bean.isFromGuider()) {
                SpotPlayActivity.open(activity, SpotPlayActivity.OPENTYPE_FROM_GUIDER,
                        bean.getParentId(), bean.getBuildingId(), true);
            } else if (bean.getIs_museum_online() != null && bean.getIs_museum_online().equals("1")) {
                SpotPlayActivity.open(activity, SpotPlayActivity.OPENTYPE_FROM_MUSEUM_DETAIL,
                        bean.getParentId(), bean.getBuildingId(), true);
            } else if (bean != null && bean.getType() == com.smy.basecomponet.audioPlayer.audio.AudioPlayManager.TYPE_COURSE_FREE_LISTEN) {
                AudioPlayManager.play(activity, "toggle", -1, -1, -1, -1, -1, "简介", "简介", "", "", APIURL.DEFAULT_AUDIO_URL(), ExplainAudioBean.SCENIC_TYPE);

            } else {
                SpotPlayActivity.open(activity, SpotPlayActivity.SHOW_INTO_DETAIL, bean.getParentId(), bean.getBuildingId());
            }
        } else {
            AudioPlayManager.play(activity, "toggle", -1, -1, -1, -1, -1, "简介", "简介", "", "", APIURL.DEFAULT_AUDIO_URL(), ExplainAudioBean.SCENIC_TYPE);
        }
    }

    /**
     * Back is consumed while AppUtil.canExit returns false, so the activity stays open. Once
     * canExit returns true, the key goes to the default handling. Other keys pass straight
     * through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean canExit = AppUtil.canExit(this);
            if (canExit) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The clipboard check runs in a Runnable posted to the decor view, so it executes on the main
     * thread after onResume returns. Content equal to the static lastmsg is skipped, so one copied
     * text is handled once. Text holding "sm" followed by enough digits passes a code to
     * getShareUserInfo for a logged-out user. Otherwise, an activation code found in the text
     * opens DialogActiveTips unless one is already marked as showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String msg = ClipboardUtil.paste();
                if (ClipboardUtil.lastmsg != null && ClipboardUtil.lastmsg.equals(msg)) {
                    return;
                }
                ClipboardUtil.lastmsg = msg;
                ClipboardUtil.msg = msg;
                Log.e("lu", "msgContent()==" + msg);
                // The debug label is reset to gone and shown again only while the stored debug
                // preference is set. This happens only when the clipboard content has changed.
                tv_isdebug.setVisibility(View.GONE);
                if (SharedPreference.getUserPreferenceIsdebug()) {
                    tv_isdebug.setVisibility(View.VISIBLE);
                }
                Log.e("lu", "getClipContent()==" + getClipContent());
                // getClipContent reads the clipboard again on each call, separately from
                // ClipboardUtil.paste above. The text is cut from the first "sm" onward before
                // getysm parses it.
                if (getClipContent().contains("sm") &&
                        getysm(getClipContent().substring(getClipContent().indexOf("sm"))) != null) {
                    if (!SmuserManager.isLogin()) {
                        smyActivityManager.getShareUserInfo(getysm(getClipContent().substring(getClipContent().indexOf("sm"))));
                    }
                } else {
                    String activateCode = DialogInputActivecode.getActivateCode(msg);
                    if (activateCode != null && !activateCode.equals("") && !DialogActiveTips.SHOWING) {
                        DialogActiveTips dialogActiveTips = new DialogActiveTips(activity);
                        dialogActiveTips.setActivateCode(activateCode);
                        dialogActiveTips.show();
                        // Setting the static flag blocks further activation dialogs from this
                        // check until the flag is reset.
                        DialogActiveTips.SHOWING = true;
                    }
                }
            }
        });
    }

    /**
     * Extracts an "sm" code from text that starts at "sm". If the text is longer than 13
     * characters once every "sm" is removed, only its first 15 characters are kept; then all
     * non-digits are stripped. Fewer than 8 digits gives null, otherwise the result is "sm" plus
     * the digits. Example: "sm12345678901xyz" minus "sm" is 14 long, so "sm12345678901xy" is kept
     * and "sm12345678901" is returned; "sm1234" yields only 4 digits and returns null.
     */
    private String getysm(String clipContent) {
        String trimStr;
        if (clipContent.replace("sm", "").length() > 13) {
            // The input starts with "sm", so a length over 13 after removal means at least 16
            // characters, and substring(0, 15) stays in range.
            trimStr = clipContent.substring(0, 15);
        } else {
            trimStr = clipContent;
        }
        Pattern p = Pattern.compile("[^0-9]+");
        Matcher m = p.matcher(trimStr);
        String trimphone = m.replaceAll("");
        if (trimphone.trim().length() < 8) { //至少需要8位数字
            return null;
        }
        return "sm" + trimphone.trim();
    }

    /**
     * Returns the text of the first clipboard item. It returns "" when the service is missing, the
     * clipboard has no clip or no items, or the text is empty. An item with no text gives the
     * string "null", since String.valueOf of a null reference returns "null".
     */
    public static String getClipContent() {
        ClipboardManager cmb = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.hasPrimaryClip()) {
            if (cmb.getPrimaryClip().getItemCount() > 0) {
                CharSequence addedText = cmb.getPrimaryClip().getItemAt(0).getText();
                String addedTextString = String.valueOf(addedText);
                if (!TextUtils.isEmpty(addedTextString)) {
                    return addedTextString;
                }
            }
        }
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only a RESULT_LOGIN result replays an action, chosen by request code. Vote and comment are
     * re-posted as ActivityEvents, so they go through the same router as before login, while
     * coupon starts CouponActivity directly. Other codes, such as 333 from the install settings
     * screen, are only passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        XLog.e("onActivityResult", "onActivityResult");
        if (resultCode == LoginActivity.RESULT_LOGIN) {
            if (requestCode == LOGIN_REQUEST_DIGG) {
                ActivityEvent activityEvent = new ActivityEvent("open", "DiggActivity");
                activityEvent.setParam1("1");
                EventBus.getDefault().post(activityEvent);
            } else if (requestCode == LOGIN_REQUEST_COMMENT) {
                ActivityEvent activityEvent = new ActivityEvent("open", "CommentActivity");
                activityEvent.setParam1("1");
                activityEvent.setParam2("" + commentType);
                EventBus.getDefault().post(activityEvent);
            } else if (requestCode == LOGIN_REQUEST_COUPON) {
                Intent intent = new Intent(activity, CouponActivity.class);
                startActivity(intent);
            }
        }

        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    /**
     * Clears every pending handler message, including the repeating 9060 and the delayed 200, 300
     * and 400 posts, so none of them runs against the destroyed activity. Both phone listeners are
     * unregistered, removals are queued on the stored transaction and the manager references are
     * dropped. Finally the last audio string is saved.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        smyActivityManager = null;
        handler.removeCallbacksAndMessages(null);
        TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephony.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        transaction.remove(fmMainFragment);
        transaction.remove(navigateFragment);
        transaction.remove(navigate_newFragment);
        transaction.remove(mineFragment);
        transaction.remove(recommendFragment);
        transaction.remove(courseFragment);
        transaction = null;
        fragmentManager = null;

        saveLastPlayAudio();
    }

    /**
     * Writes SharedPreference.audioData_saved to "lastAudio" in the "userPreference" file only
     * when it is non-empty, so an empty value does not overwrite a saved one. commit writes
     * synchronously before returning.
     */
    private void saveLastPlayAudio() {
        try {
            if (SharedPreference.audioData_saved != null && !SharedPreference.audioData_saved.equals("")) {
                SharedPreferences sp = getSharedPreferences("userPreference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("lastAudio", SharedPreference.audioData_saved);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse of saveLastPlayAudio. A stored non-empty value replaces the static audioData_saved,
     * while an empty or missing one leaves the static untouched.
     */
    private void setLastPlayAudio() {
        try {
            SharedPreferences sp = getSharedPreferences("userPreference", Context.MODE_PRIVATE);
            String audioData = sp.getString("lastAudio", "");
            if (audioData != null && !audioData.equals("")) {

                SharedPreference.audioData_saved = audioData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Account info events rerun the red packet and login-activity checks for the current account
     * and notify listenerLoginAccountInfo when it is set.
     */
    public void onEventMainThread(AccountInfoBean accountInfoBean) {
        smyActivityManager.checkRedPacket();
        smyActivityManager.checkLoginActivity();

        if (listenerLoginAccountInfo != null) {
            listenerLoginAccountInfo.onEvent();
        }

    }

    /**
     * Updates the floating audio button with the event's code and icon, plus the position and
     * duration read from the shared AudioService player. Events whose audio type is 9999 update
     * the button only. All others are first passed to every listener in eventBusListener.
     */
    public void onEventMainThread(final AudioEvent event) {
        int audio_palyer_type = event.getExplainAudioBean().getType();
        XLog.i("ycc", "gjoalmainngna==111==" + event.getExplainAudioBean().getBroadcastId() + "###" + event.getExplainAudioBean().getType() + "###" + event.getExplainAudioBean().getName());
        if (audio_palyer_type == 9999) {
            XLog.i("ycc", "gjoalmainngna==" + event.getExplainAudioBean().getBroadcastId() + "###" + event.getExplainAudioBean().getType() + "###" + event.getExplainAudioBean().getName());
            audioPlayButton.update(event.getCode(), event.getExplainAudioBean().getIconUrl(),
                    AudioService.mMediaPlayer.getCurrentPosition(), AudioService.mMediaPlayer.getDuration());
            return;
        }

        if (eventBusListener != null && eventBusListener.size() > 0) {
            for (EventBusListener listener : eventBusListener) {
                listener.onEvent(event);
            }
        }

        audioPlayButton.update(event.getCode(), event.getExplainAudioBean().getIconUrl(),
                AudioService.mMediaPlayer.getCurrentPosition(), AudioService.mMediaPlayer.getDuration());
    }


    /**
     * Each tab shows its own fragment and hides the other five in one transaction. The floating
     * share button is shown on recommend, both navigate tabs and mine unless
     * FloatingShareButton.initGone is set, and it is hidden on discover and course.
     */
    @Override
    public void onChecked(ClickableLinearLayout buttonView) {
        switch (buttonView.getId()) {
            case R.id.tab_recommend:
                fragmentManager.beginTransaction().show(recommendFragment)
                        .hide(navigateFragment)
                        .hide(navigate_newFragment)
                        .hide(fmMainFragment)
                        .hide(mineFragment)
                        .hide(courseFragment)
                        .commit();
                XLog.i("ycc", "gaoskskskadd==111");
                if (floatShareButton != null && !FloatingShareButton.initGone) {
                    XLog.i("ycc", "gaoskskskadd==222");
                    floatShareButton.show();
                }
                break;
            case R.id.tab_navigate:
                fragmentManager.beginTransaction().show(navigateFragment)
                        .hide(recommendFragment)
                        .hide(navigate_newFragment)
                        .hide(fmMainFragment)
                        .hide(mineFragment)
                        .hide(courseFragment)
                        .commit();
                if (floatShareButton != null && !FloatingShareButton.initGone) {
                    floatShareButton.show();
                }
                break;
            case R.id.tab_navigate_new:
                fragmentManager.beginTransaction().show(navigate_newFragment)
                        .hide(navigateFragment)
                        .hide(recommendFragment)
                        .hide(fmMainFragment)
                        .hide(mineFragment)
                        .hide(courseFragment)
                        .commit();
                if (floatShareButton != null && !FloatingShareButton.initGone) {
                    floatShareButton.show();
                }
                break;
            case R.id.tab_discover:
                fragmentManager.beginTransaction().show(fmMainFragment)
                        .hide(navigateFragment)
                        .hide(navigate_newFragment)
                        .hide(recommendFragment)
                        .hide(mineFragment)
                        .hide(courseFragment)
                        .commit();
                if (floatShareButton != null) {
                    floatShareButton.hide();
                }
                break;
            case R.id.tab_mine:
                fragmentManager.beginTransaction().show(mineFragment)
                        .hide(navigateFragment)
                        .hide(navigate_newFragment)
                        .hide(fmMainFragment)
                        .hide(recommendFragment)
                        .hide(courseFragment)
                        .commit();
                if (floatShareButton != null && !FloatingShareButton.initGone) {
                    floatShareButton.show();
                }
                // Opening Mine hides the cart badge and clears showRedDot_main, which stops
                // CartUpdateEvent from showing the badge again.
                mineCL.setBuycarnumVisible(false);
                Constants.showRedDot_main = false;
                break;
            case R.id.tab_course:
                fragmentManager.beginTransaction().show(courseFragment)
                        .hide(recommendFragment)
                        .hide(navigate_newFragment)
                        .hide(fmMainFragment)
                        .hide(mineFragment)
                        .hide(navigateFragment)
                        .commit();
                if (floatShareButton != null) {
                    floatShareButton.hide();
                }
                break;
        }
    }

    /**
     * Deselection needs no work, since the next onChecked hides every fragment except the one
     * selected.
     */
    @Override
    public void onUnChecked(ClickableLinearLayout buttonView) {
    }

    /**
     * Pager adapter over pageViews. Each page object is the view itself, which is why
     * isViewFromObject compares identity. The page count is the size of pageViews, four after
     * onCreate fills it.
     */
    class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(pageViews.get(position));
            XLog.i("ycc", "gaocckckxixix==111==" + position);
            // Position 3 is the last guide page, inflated from viewpager_page4. Its tv_enter
            // button is found through the container and given the listener that ends the guide.
            if (position == 3) {
                TextView mTv_enter=container.findViewById(R.id.tv_enter);
                mTv_enter.setOnClickListener(Button_OnClickListener);
            }
            return pageViews.get(position);
        }
    }

    /**
     * Ends the first-launch guide. Saving start count 1 makes later launches skip the guide. The
     * pager is removed from the root layout and dropped, and the startup work from onCreate's
     * returning-user branch runs here, except checkLoginActivity. The app version code is saved
     * and the one-time hint screen is offered.
     */
    private View.OnClickListener Button_OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            XLog.i("ycc", "gaocckckxixix==111");
            SPUtil.saveUserInformationStartCount(MainActivity.this, 1);

            PermissionUtil.getPermission(activity);

            RelativeLayout root = findViewById(R.id.root_view);
            root.removeView(viewPager);
            viewPager = null;

            VersionManager versionmanager = new VersionManager(activity);
            versionmanager.checkUpdateFirst();
            smyActivityManager.checkRedPacket();
            smyActivityManager.checkActivity();
            floatShareButton.show();

            SPUtil.saveAppInformationVersionCode(MainActivity.this);
            initRecomHint();
        }
    };

    /**
     * Performs a click on the tab chosen by checkIndex, then resets it to -1 so the request is
     * used once. With -1 nothing is clicked and recommend stays selected. Example: checkIndex 4
     * clicks the discover tab. No case selects the course tab.
     */
    private void initShowFragment() {
        if (MainActivity.checkIndex > -1) {
            switch (MainActivity.checkIndex) {
                case 1:
                    findViewById(R.id.tab_recommend).performClick();
                    break;
                case 2:
                    findViewById(R.id.tab_navigate).performClick();
                    break;
                case 3:
                    findViewById(R.id.tab_navigate_new).performClick();
                    break;
                case 4:
                    findViewById(R.id.tab_discover).performClick();
                    break;
                case 5:
                    findViewById(R.id.tab_mine).performClick();
                    break;
                default:
                    findViewById(R.id.tab_mine).performClick();
                    break;
            }
            checkIndex = -1;
        }
    }

    /**
     * A scroll event collapses the floating share button to half, the same as the handler's
     * message 200.
     */
    public void onEventMainThread(ScrollEvent event) {
        showHalf_FB();
    }

    private void showHalf_FB() {
        if (floatShareButton != null) {
            floatShareButton.showHalf();
        }
    }

    /**
     * Pauses playback when a call rings and resumes it when the phone goes idle. stopBySystem
     * marks a pause made here, so going idle resumes only audio this listener paused, not audio
     * the user stopped. Off-hook is not handled, so an answered call keeps the audio paused until
     * the call ends.
     */
    private final class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //空闲状态 没有任何活动，电话结束的时候也是这个状态
                    //若播放因来电被暂停，则恢复播放
                    if (AudioService.stopBySystem && AudioService.mMediaPlayer != null && !AudioService.mMediaPlayer.isPlaying()) {
                        AudioService.stopBySystem = false;
                        AudioService.mMediaPlayer.start();
                    }
                    XLog.i("ycc", "gqolalgg==out");

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //来电响铃时暂停播放
                    XLog.i("ycc", "gqolalgg==ing");

                    if (AudioService.mMediaPlayer != null && AudioService.mMediaPlayer.isPlaying()) {
                        AudioService.stopBySystem = true;
                        AudioService.mMediaPlayer.pause();
                    }
                    break;
            }
        }

    }

    //监听通话状态并记录日志
    class MyPhoneStateListener extends PhoneStateListener {

        /**
         * Builds a log line for the idle, off-hook and ringing states; any other state logs an
         * empty message.
         */
        @Override
        //state ：当前状态 incomingNumber：来电号码
        public void onCallStateChanged(int state, String incomingNumber) {
            String msg = "";
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 空闲
                    msg = " 手机空闲起来了  ";
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://摘机
                    msg = " 电话被挂起了 ";
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    msg = "  手机铃声响了，来电号码:" + incomingNumber;
                    break;

            }
            XLog.i("ycc", "gaollllyy==" + msg);

            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * Type 1 opens discover and type 2 opens course. Type 3 shows the old navigate tab, hides the
     * new one, selects it and passes the destination to navigateFragment. Type 4 does the reverse
     * for the new navigate tab and also stores the city id and title in the public fields. Type 5
     * only renames the new navigate tab. In types 3 and 4 the visibility changes come before the
     * click.
     */
    public void onEventMainThread(TabClickEvent event) {
        int type = event.getType();
        if (type == 1) {
            findViewById(R.id.tab_discover).performClick();
        } else if (type == 2) {
            findViewById(R.id.tab_course).performClick();
        } else if (type == 3) {
            navigateCL.setVisibility(View.VISIBLE);
            navigateNewCL.setVisibility(View.GONE);
            findViewById(R.id.tab_navigate).performClick();
            navigateFragment.setoldmdd(event.getDestination_city_id(), event.getTitle_name(), event.getProvince_id(), event.getLevel());
        } else if (type == 4) {
            navigateCL.setVisibility(View.GONE);
            navigateNewCL.setVisibility(View.VISIBLE);
            findViewById(R.id.tab_navigate_new).performClick();
            destination_city_id = event.getDestination_city_id();
            title_name = event.getTitle_name();
            navigate_newFragment.setDestination_city_id(destination_city_id, event.getLevel(), event.getProvince_id());
        } else if (type == 5) {
            navigateNewCL.setText(event.getTitle_name());
        }
    }

    /**
     * After reverse geocoding, the navigate tabs are recomputed from the stored flag and title.
     * The title is used as stored, without the "听" prefix that onCreate adds.
     */
    public void onEventMainThread(Reverse_GeoResponse bean) {
        shownavigateNewCL(SharedPreference.getis_destination(), SharedPreference.getNavigateTitle());
    }

    /**
     * Status 1 shows the new navigate tab with the given title and refreshes the recommend
     * fragment; any other status shows the old navigate tab. It changes only which tab is visible,
     * not which fragment is selected.
     */
    private void shownavigateNewCL(int status, String title) {
        if (status == 1) {
            navigateCL.setVisibility(View.GONE);
            navigateNewCL.setVisibility(View.VISIBLE);
            navigateNewCL.setText(title);
            recommendFragment.refresh();
        } else {
            navigateCL.setVisibility(View.VISIBLE);
            navigateNewCL.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(FMPlayClickEvent event) {
        onMiddleButtonClick(activity);
    }

    /**
     * Type 4 sets the audio-click flag, switches to discover and, through handler message 300
     * after 600 ms, posts a TagEvent of type 1. This handler ignores type 1, so the chain does not
     * loop. Type 5 switches to discover and posts a VideoEvent through message 400 after the same
     * delay.
     */
    public void onEventMainThread(final TagEvent event) {
        int type = event.getType();
        if (type == 4) {
            Constants.MAINPAGE_TYPE_AUDIO_CLICK = true;
            findViewById(R.id.tab_discover).performClick();
            handler.sendEmptyMessageDelayed(300, 600);
        } else if (type == 5) {
            findViewById(R.id.tab_discover).performClick();
            handler.sendEmptyMessageDelayed(400, 600);
        }
    }

    /**
     * The null check is needed because onDestroy sets smyActivityManager to null.
     */
    public void onEventMainThread(CheckScoreDialogEvent event) {
        if (smyActivityManager != null)
            smyActivityManager.checkScore();
    }

    public void onEventMainThread(CouponEvent event) {
        if (couponManager != null)
            couponManager.addCoupon();
    }

    //延迟一秒后结束并退出进程
    public void onEventMainThread(ExitEvent event) {
        // The exit runs after a 1000 ms delay posted on bg_launcher. It finishes the activity,
        // then kills the process and calls System.exit.
        bg_launcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 1000);
    }


    public void onEventMainThread(UserEvent event) {
    }
}
