/*
 * Binds comment rows for a RecyclerView: avatar, name, date, text, upvote count, an optional
 * source, a five-column image grid and a nested reply list. The from string decides whether the
 * source line and the reply button appear. Upvote and reply taps need login. When logged out, the
 * adapter starts LoginActivity, saves the row, the comment and jump_type, and registers on
 * de.greenrobot EventBus so onEventMainThread(AccountInfoBean) can replay the click. Upvotes
 * change the count and the has_click flag in the bean right away and then report through
 * OnItemClick.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smy.basecomponet.common.eventbean.ReplyEvent;
import com.smy.basecomponet.common.utils.view.ToastUtil;
import com.smy.basecomponet.common.view.base.DisplayImageOption;
import com.smy.basecomponet.user.model.AccountInfoBean;
import com.smy.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示评论
 */

public class ShowCommentAdapter extends RecyclerView.Adapter<ShowCommentAdapter.ShowCommentHolder>
{
    private Context context;
    /**
     * Compared with equals in every bind, so it must be non-null. "show" hides the source line,
     * and "DestinationHome" or "Destination" show the reply button.
     */
    private String from;

    public ShowCommentAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    public interface OnItemClick {
        /**
         * tag is true when the tap adds an upvote and false when it removes one; the bean has
         * already been updated when this is called.
         */
        void praise(int position, String id, View view, boolean tag);
    }

    private OnItemClick onItemClick;


    /**
     * setData replaces this with the caller's list, and add and clearAllList then change that same
     * list object.
     */
    private List<CommentListBean.Result.ItemsBean> data = new ArrayList<>();
    public boolean isLoadMore = false;

    @Override
    public ShowCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_show, parent, false);
        return new ShowCommentHolder(view);
    }

    /**
     * jump_type 0 means nothing is pending, 1 means an upvote and 2 means a reply. tmpholder is
     * the row whose click is replayed after login, and tmpitemsBean the comment it showed.
     */
    int jump_type = 0;
    String upvote_id = "";
    ShowCommentHolder tmpholder;
    CommentListBean.Result.ItemsBean tmpitemsBean;

    @Override
    public void onBindViewHolder(ShowCommentHolder holder,
                                 final int position) {
        final CommentListBean.Result.ItemsBean itemsBean = data.get(position);
        if(!itemsBean.getId().equals(getData().get(position).getId())){
            return;
        }

        // The avatar comes from headimg and falls back to headerimg only when headimg is null.
        if (itemsBean.getHeadimg() != null) {

            ImageLoader.getInstance().displayImage(itemsBean.getHeadimg(), holder.iv_headportrait, DisplayImageOption.getCircleImageOptions());
        } else {

            ImageLoader.getInstance().displayImage(itemsBean.getHeaderimg(), holder.iv_headportrait, DisplayImageOption.getCircleImageOptions());

        }
        holder.tv_nickname.setText(itemsBean.getNickname());
        holder.tv_data.setText(itemsBean.getCdate());
        holder.tv_content.setText(itemsBean.getContent());
        holder.tv_number.setText(itemsBean.getUpvote_cnt() + "");

        if (from.equals ("show")) {
            holder.tv_source.setVisibility (View.GONE);
        } else {
            if (!TextUtils.isEmpty (itemsBean.getFrom ())) {
                holder.tv_source.setVisibility (View.VISIBLE);
                holder.tv_source.setText ("来源：" + itemsBean.getFrom ());
            } else {
                holder.tv_source.setVisibility (View.GONE);
            }
        }
        // has_click "0" shows the empty thumb; any other value shows the upvoted one.
        if (itemsBean.getHas_click().equals("0"))
            holder.iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.dianzan01));
        else
            holder.iv_dianzan.setBackground(context.getResources().getDrawable(R.mipmap.dianzan22));
        holder.iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upvote that needs login is saved here and replayed by onEventMainThread once
                // an account event arrives.
                if (!SmuserManager.isLogin()) {
                    ToastUtil.showLongToast(context, R.string.please_login_first);
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    jump_type = 1;
                    upvote_id = itemsBean.getId();
                    tmpholder = holder;
                    tmpitemsBean = itemsBean;
                    waitForLogin();
                } else {
                    praise(itemsBean, holder, position, v);
                }

            }
        });
        // The 1dp spacing is added only while the grid has no decoration, so binding a recycled
        // row again does not stack extra spacing on each image.
        if (holder.rv_imgs.getItemDecorationCount() > 0) {
            if (holder.rv_imgs.getItemDecorationAt(0) == null) {
                holder.rv_imgs.addItemDecoration(new SpacesItemDecoration2(DisplayUtil.dip2px(context, 1)));
            }
        } else {
            holder.rv_imgs.addItemDecoration(new SpacesItemDecoration2(DisplayUtil.dip2px(context, 1)));
        }
        // Each bind creates a new five-column grid manager and image adapter for this comment's
        // images.
        GridLayoutManager mGridlayoutManager = new GridLayoutManager(context, 5);
        CommentPicListAdapter commentPicListAdapter = new CommentPicListAdapter(context, mGridlayoutManager, itemsBean.getImgs());
        holder.rv_imgs.setLayoutManager(mGridlayoutManager);
        holder.rv_imgs.setAdapter(commentPicListAdapter);
        holder.rv_imgs.setNestedScrollingEnabled(false);

        //回复列表
        ReplyAdapter replyAdapter = new ReplyAdapter(context);
        if (itemsBean.getReply_list() != null && itemsBean.getReply_list().size() > 0) {
            replyAdapter.setItems(itemsBean.getReply_list());
            holder.rv_reply.setVisibility(View.VISIBLE);
        } else {
            holder.rv_reply.setVisibility(View.GONE);
        }

        holder.rv_reply.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.rv_reply.setAdapter(replyAdapter);


        commentPicListAdapter.setPicList(itemsBean.getImgs());
        if (from.equals("DestinationHome") || from.equals("Destination")) {
            holder.tv_reply.setVisibility(View.VISIBLE);
        } else {
            holder.tv_reply.setVisibility(View.GONE);

        }
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemsBean != null) {

                    // checkLogin has already shown the toast and started login, so only the
                    // pending reply is saved here.
                    if(!checkLogin()){
                        jump_type = 2;
                        tmpholder = holder;
                        tmpitemsBean = itemsBean;
                        waitForLogin();


                        return;
                    }
                    // Posts a ReplyEvent with the source screen, the nickname and the comment id,
                    // and leaves it to a subscriber to open the reply input.
                    ReplyEvent replyEvent = new ReplyEvent();
                    replyEvent.setWhere(from);
                    replyEvent.setNickname(itemsBean.getNickname());
                    replyEvent.setReply_comment_id(itemsBean.getId());
                    EventBus.getDefault().post(replyEvent);
                }
            }
        });
    }

    /**
     * Toggles the upvote locally before reporting it. For example, count "12" with has_click "0"
     * shows 13, stores "13" and "1", and passes tag true; a second tap returns to 12 and "0" with
     * tag false. A count that is not a number makes Integer.valueOf throw.
     */
    private void praise(CommentListBean.Result.ItemsBean itemsBean, ShowCommentHolder holder, int position, View view) {
        boolean tag = false;
        if (itemsBean.getHas_click().equals("0")) {
            tag = true;
            // The animation drawable must be set as the background before it can be cast and
            // started.
            holder.iv_dianzan.setBackgroundResource(R.drawable.animation_dianzan);
            ((AnimationDrawable) holder.iv_dianzan.getBackground()).start();
            holder.tv_number.setText((Integer.valueOf(itemsBean.getUpvote_cnt()) + 1) + "");
            itemsBean.setUpvote_cnt((Integer.valueOf(itemsBean.getUpvote_cnt()) + 1) + "");
            itemsBean.setHas_click("1");
        } else {
            tag = false;
            holder.iv_dianzan.setBackgroundResource(R.drawable.animation_canceldianzan);
            ((AnimationDrawable) holder.iv_dianzan.getBackground()).start();
            holder.tv_number.setText((Integer.valueOf(itemsBean.getUpvote_cnt()) - 1) + "");
            itemsBean.setUpvote_cnt((Integer.valueOf(itemsBean.getUpvote_cnt()) - 1) + "");
            itemsBean.setHas_click("0");
        }
        // onItemClick is called without a null check, so setOnItemClick must be called before any
        // upvote can happen.
        onItemClick.praise(position, itemsBean.getId(), view, tag);
    }

    /**
     * New comments go to the top, and only the inserted range is announced, so existing rows shift
     * down without a full rebind.
     */
    public void add(List<CommentListBean.Result.ItemsBean> datas) {
        data.addAll(0, datas);
        notifyItemRangeInserted(0, datas.size());
    }

    public void clearAllList() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setIsLoadMore() {
        isLoadMore = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<CommentListBean.Result.ItemsBean> getData() {
        return data;
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws every row.
     */
    public void setData(List<CommentListBean.Result.ItemsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ShowCommentHolder extends RecyclerView.ViewHolder {
        ImageView iv_headportrait;
        TextView tv_nickname;
        TextView tv_data;
        TextView tv_content;
        TextView tv_number;
        TextView tv_source;
        ImageView iv_dianzan;
        RecyclerView rv_imgs;
        RecyclerView rv_reply;
        TextView tv_reply;

        public ShowCommentHolder(View itemView) {
            super(itemView);

            iv_headportrait = itemView.findViewById(R.id.iv_headportrait);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_source = itemView.findViewById(R.id.tv_source);
            iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            rv_imgs = itemView.findViewById(R.id.rv_imgs);
            rv_reply = itemView.findViewById(R.id.rv_reply);
            tv_reply = itemView.findViewById(R.id.tv_reply);
        }
    }

    /**
     * Adds the same gap on all four sides, so neighbouring images end up two gaps apart.
     */
    public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration2(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;

            outRect.bottom = space;

        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Registers with de.greenrobot EventBus while a click waits for login, so that
     * onEventMainThread(AccountInfoBean) can replay it.
     */
    private void waitForLogin() {
        // The guard avoids registering twice, which EventBus rejects, when several clicks wait for
        // login.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The stored holder's view is clicked again, only while it still shows the comment that was
     * tapped, and the adapter leaves the bus. Exceptions are printed and swallowed.
     */
    public void onEventMainThread(AccountInfoBean event) {
        try {
            if (event != null) {
                if (jump_type == 0) {
                    return;
                }
                // The adapter leaves the bus before the position check, so it stops listening even
                // when the saved click is dropped.
                EventBus.getDefault().unregister(this);
                if (tmpholder.getAdapterPosition() != data.indexOf(tmpitemsBean)) {
                    jump_type = 0;
                }
                if (jump_type == 1) {
                    // performClick runs the same listener again; with the user now logged in it
                    // goes straight to praise or posts the reply.
                    tmpholder.iv_dianzan.performClick();
                } else if (jump_type == 2) {
                    tmpholder.tv_reply.performClick();
                }
                jump_type = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检验用户是否登陆
     */
    private boolean checkLogin() {
        boolean isLogin = SmuserManager.isLogin();
        if (!isLogin) {
            ToastUtil.showLongToast(context, R.string.please_login_first);
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
        return isLogin;
    }
}
