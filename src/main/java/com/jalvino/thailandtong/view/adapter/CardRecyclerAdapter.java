/*
 * RecyclerView counterpart of CardAdapter. It inflates item_card into a CardAdapter.Card, lets the
 * subclass bind the bean, and on a tap passes the row's current adapter position to the listener
 * set by setOnItemClickListener.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;

import java.util.List;

/**
 * A row of item_card cards, one a bean, that tells its listener which card was tapped.
 */
public abstract class CardRecyclerAdapter<T> extends RecyclerView.Adapter<CardAdapter.Card> {
    protected final Context context;
    protected final List<T> beans;
    private MyItemClickListener listener;

    public CardRecyclerAdapter(Context context, List<T> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Same contract as CardAdapter.bind: set every card view the subclass relies on.
     */
    protected abstract void bind(T bean, CardAdapter.Card card);

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CardAdapter.Card onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardAdapter.Card(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final CardAdapter.Card card, int position) {
        bind(beans.get(position), card);
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // later still gets taps. getAdapterPosition gives the row's place at tap time.
        card.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, card.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return beans == null ? 0 : beans.size();
    }
}
