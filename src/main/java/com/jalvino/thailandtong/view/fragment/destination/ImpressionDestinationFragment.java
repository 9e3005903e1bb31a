/*
 * Shows a destination's impression section: a heading with the city name, a strip of up to five
 * picture tiles, and a list of comments that does not scroll by itself. The host pushes data in
 * through the setters. Those setters need the binding, and the picture strip also needs the
 * adapter created in initView, so initView has to run first. Clicks depend on login state:
 * logged-in users reach the comment page, the picture grid or the upvote action, and everyone else
 * is sent to login. A comment jump requested before login is opened later, when an EventBus
 * account event arrives.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.databinding.ImpressionDestinationFragmentBinding;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Area;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Media;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.presenter.scenic.ImagesManager;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.OwnerCommentActivity;
import com.jalvino.thailandtong.view.adapter.CommentSharePicAdapter;
import com.jalvino.thailandtong.view.adapter.ShowCommentAdapter;
import com.jalvino.thailandtong.view.fragment.BaseFragmentEx;
import com.smy.basecomponet.common.utils.data.SharedPreference;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImpressionDestinationFragment extends BaseFragmentEx<ImpressionDestinationFragmentBinding> {

    ShowCommentAdapter showCommentAdapter;
    /**
     * Latest comment items, replaced wholesale by setImpressionDestinationComment; setCommentlist
     * only stores the list and redraws nothing.
     */
    List<CommentListBean.Result.ItemsBean> commentlist;


    private ImpressionManager mImpressionManager;

    /**
     * Media and area data supplied by the host; the "more" and picture-tile clicks read them, so
     * they must be set before those taps happen.
     */
    private Media.Result Media_Result;
    private Area.Result.Data Area_Result;

    public void setCommentlist(List<CommentListBean.Result.ItemsBean> commentlist) {
        this.commentlist = commentlist;
    }

    CommentSharePicAdapter commentSharePicAdapter;

    private String destination_city_id;

    private String cityname = "";

    public void setDestination_city_id(String destination_city_id) {
        this.destination_city_id = destination_city_id;
    }

    public void setCityname(String cityname) {
        // Writes to the binding, so it can only be called once the view is bound; the heading is a
        // fixed prefix followed by the city name.
        this.cityname = cityname;
        binding.tvModularname.setText("印象"+cityname);
    }

    @Override
    public int initContentView() {
        return R.layout.impression_destination_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Registered here so onEventMainThread receives account events posted on the default bus.
        EventBus.getDefault().register(this);
        mImpressionManager = new ImpressionManager(getActivity());

        // Falls back to the saved location city when the host has not set an id before the view is
        // built; the click actions below all pass this id on.
        if(destination_city_id == null){
            destination_city_id = SharedPreference.getLocationCityId();
        }
        binding.llComment.setOnClickListener(v -> {
            if(SmuserManager.isLogin()){
                OwnerCommentActivity.open(getActivity(),destination_city_id,cityname,"","Destination","");
            }else{
                // Remembers that the comment page was wanted, so onEventMainThread can open it
                // once an account event arrives.
                jump_type = 1;
                LoginActivity.open(getActivity(),LoginActivity.class);
            }

        });
        binding.llMore.setOnClickListener(v -> {
            // Passes the full CommentImgsBean rather than the trimmed imgList, together with the
            // media pictures and videos.
            MoreCommentActivity.open(getActivity(),""+destination_city_id,Area_Result.getName(),Area_Result.getPic_url(),"Destination",commentImg,(Serializable)Media_Result.getData().getPics(),(Serializable)Media_Result.getData().getVods());
        });
        // Five columns, matching the at most five tiles that setImpressionDestinationImg builds,
        // so the strip fills a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        commentSharePicAdapter = new CommentSharePicAdapter(getActivity(), gridLayoutManager, imgList);
        binding.rvCommentPic.setLayoutManager(gridLayoutManager);
        // Each cell gets 1dp on both sides, so neighbouring tiles end up 2dp apart.
        binding.rvCommentPic.addItemDecoration(new SpaceItemDecoration3(DisplayUtil.dip2px(getActivity(), 1)));
        binding.rvCommentPic.setAdapter(commentSharePicAdapter);
        commentSharePicAdapter.setOnItemClick(new CommentSharePicAdapter.OnItemClick() {
            @Override
            public void goWhere(int postion) {
                // An img_url of "1" marks the tile appended by setImpressionDestinationImg;
                // tapping it leads to the comment page, while any other tile opens the picture
                // grid.
                if (imgList.get(postion).getImg_url().equals("1")) {
                    // A logged-out tap shows a toast, starts login and returns; unlike the comment
                    // button it sets no jump_type, so nothing opens after login.
                    if(!SmuserManager.isLogin()){
                        ToastUtil.showLongToast(getActivity(), R.string.please_login_first);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        return;
                    }
                    if(SmuserManager.isLogin()){
                        OwnerCommentActivity.open(getActivity(),destination_city_id,cityname,"","Destination","");
                    }else{
                        LoginActivity.open(getActivity(), LoginActivity.class);
                    }

                } else {
                    // The grid opens only when the media result has pictures; the videos are
                    // passed along with them.
                    if(Media_Result.getData().getPics() != null) {
                        PictureGridActivity.open(getActivity(), "" + destination_city_id, (Serializable) Media_Result.getData().getPics(), (Serializable) Media_Result.getData().getVods(), ImagesManager.IMG_FROM_DESTINATION);
                    }
                }
            }
        });
    }

    public void setMedia_Result(Media.Result media_Result) {
        this.Media_Result = media_Result;
    }

    public void setArea_Result(Area.Result.Data data) {
        this.Area_Result = data;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Full image response kept for the "more" screen, while imgList holds the trimmed tiles the
     * grid shows.
     */
    CommentImgsBean commentImg;
    List<CommentImgsBean.Result.ItemsBean> imgList = new ArrayList<>();

    /**
     * Rebuilds imgList from the first four items plus at most one "1" tile. 3 items give 3 plus
     * the marker (4 tiles). 4 items give 4 plus the marker (5 tiles). 5 or more give 4 items and a
     * marker added at index 4, so the fifth item is not shown and no second marker is appended. 0
     * items give the marker alone. A null result clears imgList and skips the setPic call.
     */
    public void setImpressionDestinationImg(CommentImgsBean commentImgsBean) {
        imgList.clear();
        this.commentImg = commentImgsBean;
        if (commentImgsBean.getResult() != null) {
            for (int i = 0; i < commentImgsBean.getResult().getItems().size(); i++) {
                if (i < 4) {
                    imgList.add(commentImgsBean.getResult().getItems().get(i));
                } else if (i == 4) {
                    CommentImgsBean.Result.ItemsBean itemsBean = new CommentImgsBean.Result.ItemsBean();
                    itemsBean.setImg_url("1");
                    imgList.add(itemsBean);
                }
            }
            CommentImgsBean.Result.ItemsBean itemsBeanNone = new CommentImgsBean.Result.ItemsBean();
            itemsBeanNone.setImg_url("1");
            if (imgList.size() == 0 || imgList.size() != 5) {
                imgList.add(imgList.size(), itemsBeanNone);
            }
            commentSharePicAdapter.setPic(imgList);
        }
    }


    /**
     * 评论列表
     */
    public void setImpressionDestinationComment(CommentListBean commentlistBean) {
        if (commentlistBean.getResult() != null) {
            // Any exception from the items or views is printed and swallowed, which can leave the
            // placeholder and list visibility partly updated.
            try{
                commentlist = commentlistBean.getResult().getItems();
                // An empty list shows the llNone placeholder and hides the comment list.
                if (commentlist.size() == 0) {
                    binding.llNone.setVisibility(View.VISIBLE);
                    binding.rvComment.setVisibility(View.GONE);
                } else {
                    binding.llNone.setVisibility(View.GONE);
                    // A new layout manager and adapter are built on every call; vertical scrolling
                    // is disabled so the list does not scroll on its own.
                    LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity()){
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.rvComment.setLayoutManager(layoutManager);
                    binding.rvComment.setVisibility(View.VISIBLE);
                    showCommentAdapter = new ShowCommentAdapter(getActivity(), "DestinationHome");
                    binding.rvComment.setAdapter(showCommentAdapter);
                    showCommentAdapter.setData(commentlist);
                    showCommentAdapter.notifyDataSetChanged();
                    // A tap sends an upvote through ImpressionManager with the clicked item's Id;
                    // logged-out users get a toast and the login screen instead, and no upvote is
                    // sent.
                    showCommentAdapter.setOnItemClick((position, Id, view, type) -> {
                        if(!SmuserManager.isLogin()){
                            ToastUtil.showLongToast(getActivity(),R.string.please_login_first);
                            Intent intent = new Intent(getActivity(),LoginActivity.class);
                            getActivity().startActivity(intent);
                            return;
                        }
                        mImpressionManager.upvote_cnt(Id);
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * 0 means no pending action; 1, set by the comment button, means open the comment page after
     * the next account event.
     */
    int jump_type = 0;
    public void onEventMainThread(AccountInfoBean accountInfoBean){
        try {
            // A null bean or no pending jump is ignored; otherwise the jump is consumed and reset,
            // so one account event opens the page at most once.
            if (accountInfoBean != null && jump_type != 0){
                if(jump_type == 1){
                    OwnerCommentActivity.open(getActivity(),destination_city_id,cityname,"","Destination","");
                }
                jump_type = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Adds space pixels to the left and right of every cell and nothing above or below.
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

}
