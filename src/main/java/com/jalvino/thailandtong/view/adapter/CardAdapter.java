/*
 * Base for list and grid adapters that draw every bean into the same item_card layout. A subclass
 * supplies only bind, which maps one bean onto a Card's picture, name and sub line, usually
 * through Card.show. getView reuses a recycled row when it is given one, wraps it in a fresh Card
 * and then binds it. The bean list may be null, which counts as empty.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smy.basecomponet.common.view.base.DisplayImageOption;

import java.util.List;

/**
 * A list or grid of item_card cards (a picture, a name and a line under it), one a bean.
 */
public abstract class CardAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected List<T> beans;

    public CardAdapter(Context context, List<T> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Fills the card from the bean. It runs each time getView is called, so it must set every view
     * it uses, or a recycled row keeps the last bean's values.
     */
    protected abstract void bind(T bean, Card card);

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view never asks for an item.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public T getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an item's id changes when the list above it changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when the list offers no recycled row; a recycled row is rebound by bind
        // all the same.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        }
        bind(getItem(position), new Card(view));
        return view;
    }

    /** The views of one card. */
    public static class Card extends RecyclerView.ViewHolder {
        final ImageView iv_lock;
        final ImageView iv_pic;
        final TextView tv_name;
        final TextView tv_sub;

        Card(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            iv_lock = view.findViewById(R.id.iv_lock);
            tv_name = view.findViewById(R.id.tv_name);
            tv_sub = view.findViewById(R.id.tv_sub);
        }

        /**
         * Loads the picture with the square options and sets both texts. It leaves iv_lock alone,
         * so a subclass that uses the lock sets it itself.
         */
        void show(String picUrl, String name, String sub) {
            ImageLoader.getInstance().displayImage(picUrl, iv_pic, DisplayImageOption.getSquareImageOptions());
            tv_name.setText(name);
            tv_sub.setText(sub);
        }
    }
}
