/*
 * Builds the header shown above a post's comments: the constructor inflates the layout and binds
 * the views, then init fills in the tipper row and the comment count from the given Posts. For fan
 * posts the tipper row shows six avatar slots and a "+total" counter; for other posts that row is
 * hidden. updateCommentTotal and updataTipperInfo are public, so callers can refresh the header
 * after construction.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.TipInfo;
import cn.belriria.core.utils.ApplicationSingleton;

public class CommentHeaderView extends RelativeLayout {
    @BindView(R.id.tipper_icon_layout)
    LinearLayout tipperIconLayout;

    @BindView(R.id.tipper_info_layout)
    RelativeLayout tipperInfoLayout;
    @BindView(R.id.tipper_total_textView)
    TextView tipperTotalTextView;
    @BindView(R.id.commentNum_textView)
    TextView commentNumTextView;
    public CommentHeaderView(Context context,Posts posts) {
        super(context);
        // Inflation must come before ButterKnife.bind, because bind looks up the annotated views
        // among the inflated children, and init relies on those fields being set.
        LayoutInflater.from(getContext()).inflate(R.layout.comment_header_view, this,true);
        ButterKnife.bind(this);
        init(posts);
    }


    private void init(Posts posts){
        if(posts.getPostsType().isFansPosts()){
            updataTipperInfo(posts.getTipInfo());
        }else{
            tipperInfoLayout.setVisibility(GONE);
        }
        updateCommentTotal(posts.getCommentNum());

    }

    public void updateCommentTotal(int commentTotal){
        commentNumTextView.setText("评论 "+commentTotal);
    }

    public void updataTipperInfo(TipInfo tipInfo){
        // Clearing first keeps repeated calls from stacking cells, so after each call the row
        // holds exactly six.
        tipperIconLayout.removeAllViews();
        for(int i = 0; i<6;i++){
            View cellView = LayoutInflater.from(getContext()).inflate(R.layout.cell_tipper_icon, tipperIconLayout,false);
            // Slots past the list size get the default icon. For example, with two latest tippers,
            // slots 0 and 1 are loaded through Glide and slots 2 to 5 show the placeholder image.
            if(i<tipInfo.getLatestTipPeople().size()){
                Glide.with(ApplicationSingleton.getInstance.getApplication())
                        .load(tipInfo.getLatestTipPeople().get(i))
                        .placeholder(R.mipmap.tipper_default_icon)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) cellView.findViewById(R.id.icon_imageView));
            }else{
                ((ImageView) cellView.findViewById(R.id.icon_imageView)).setImageResource(R.mipmap.tipper_default_icon);
            }
            tipperIconLayout.addView(cellView);
        }
        tipperTotalTextView.setText("+"+tipInfo.getTipPeopleTotal());
        // The counter appears only from 7 tippers up: a total of 6 hides it, while a total of 9
        // shows "+9".
        tipperTotalTextView.setVisibility(tipInfo.getTipPeopleTotal()>=7?VISIBLE:GONE);
    }

}
