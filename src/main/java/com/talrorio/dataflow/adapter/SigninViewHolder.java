/*
 * Looks up the rank number, name and count views of one ranking row once, in the constructor, so
 * that SigninRankAdapter can reuse them through the row's tag. It also keeps the row itself and
 * the adapter.
 */
package com.talrorio.dataflow.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrorio.dataflow.R;

public class SigninViewHolder {

    final SigninRankAdapter owner;

    public final TextView rankId;
    public final TextView rankName;
    public final TextView rankCount;
    public final View itemView;

    public SigninViewHolder(SigninRankAdapter owner, View itemView) {
        this.owner = owner;
        this.rankId = (TextView) itemView.findViewById(R.id.rank_id);
        this.rankName = (TextView) itemView.findViewById(R.id.rank_name);
        this.rankCount = (TextView) itemView.findViewById(R.id.rank_count);
        this.itemView = itemView;
    }
}
