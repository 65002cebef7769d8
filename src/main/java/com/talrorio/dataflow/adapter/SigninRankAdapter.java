/*
 * Binds sign-in ranking entries to list rows and reuses each row through a SigninViewHolder kept
 * in its tag. The first row shows the rank stored in its bean, and every later row shows its
 * position as the rank. Positions 1 to 3 each get their own badge background.
 */
package com.talrorio.dataflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.SigninRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到排行榜适配器
 */
public class SigninRankAdapter extends BaseAdapter {

    private List ranks = new ArrayList();
    private Context context;

    public SigninRankAdapter(Context context) {
        this.context = context;
    }

    public SigninRankBean getRank(int location) {
        return (SigninRankBean) ranks.get(location);
    }

    /**
     * A null rank is skipped; location must lie between 0 and the current size, or List.add
     * throws.
     */
    public void insertRank(int location,SigninRankBean rank) {
        if (rank != null) {
            ranks.add(location, rank);
        }
    }

    /**
     * A null list is ignored; otherwise its contents are copied in and replace the old entries.
     */
    public void setRanks(List ranks) {
        if (ranks != null) {
            this.ranks.clear();
            this.ranks.addAll(ranks);
        }
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int position) {
        return getRank(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        SigninRankBean rank = (SigninRankBean) ranks.get(position);
        SigninViewHolder viewHolder;

        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.fragment_signrank_list_item, null);
            viewHolder = new SigninViewHolder(this,itemView);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (SigninViewHolder) itemView.getTag();
        }

        //根据位置设置不同的排行样式
        if(position ==0){
            viewHolder.rankId.setText(rank.getSignin_rank());
        }else {
            viewHolder.rankId.setText(String.valueOf(position));
        }
        // The background is set on every call, so a recycled row never keeps the badge of another
        // position.
        if(position ==1){
            viewHolder.rankId.setBackgroundResource(R.drawable.bg_signin_rank_one);
        }else if(position ==2){
            viewHolder.rankId.setBackgroundResource(R.drawable.bg_signin_rank_two);
        }else if(position ==3){
            viewHolder.rankId.setBackgroundResource(R.drawable.bg_signin_rank_three);
        }else {
            viewHolder.rankId.setBackgroundResource(R.drawable.bg_signin_rank_other);
        }

        viewHolder.rankName.setText(rank.getPhone_number());
        // Example: a count of 5 reads "签到5次".
        viewHolder.rankCount.setText("签到" + rank.getSignin_count() + "次");

        return itemView;
    }

}
