/*
 * Fills a ListView with a weekly ranking of flower givers, using two row layouts. Position 0 gets
 * the first-cell layout. Every other position gets the other-cell layout, which shows a rank medal
 * or number plus a divider. getView inflates a row and stores its holder in the view tag, or
 * reuses a recycled row's tag. In both cases it then calls initFirstCell or initOtherCell, which
 * reset every view the row shows. Both fill methods attach avatar click handlers that read the
 * shared onUserIconClickListener field when the click happens.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.SpannableStringHelperBuilder;
import cn.belriria.core.views.SimpleBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.GiveFlowerList.GiveFlower;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GiveFlowerListAdapter extends SimpleBaseAdapter<GiveFlower> {

    public GiveFlowerListAdapter(Context context, List<GiveFlower> dataList) {
        super(context, dataList);
    }

    public GiveFlowerListAdapter(Context context) {
        super(context);
    }

    /**
     * Two view types, one per enum constant. ListView keeps separate recycle pools per type, so a
     * recycled row always matches its position's layout.
     */
    @Override
    public int getViewTypeCount() {
        return CellTypeEnum.values().length;
    }

    /**
     * Returns 0 for position 0 and 1 for every other position. This stays within the range that
     * getViewTypeCount promises.
     */
    @Override
    public int getItemViewType(int position) {
        return CellTypeEnum.valueOfPosition(position).getCode();
    }

    /**
     * A new row gets a holder that is filled and then stored as the tag. A recycled row is
     * refilled through its tag. Because convertView comes from the pool for the same view type,
     * the tag cast matches cellTypeEnum.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellTypeEnum cellTypeEnum = CellTypeEnum.valueOfPosition(position);
        if (convertView == null) {
            View view = null;
            switch (cellTypeEnum) {
                case FirstCell:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.first_cell_for_give_flower_list, parent, false);
                    FirstCellViewHolder holder1 = new FirstCellViewHolder(view);
                    initFirstCell(holder1, getItem(position), position);
                    view.setTag(holder1);
                    break;

                case OtherCell:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.other_cell_for_give_flower_list, parent, false);
                    OtherCellViewHolder holder2 = new OtherCellViewHolder(view);
                    initOtherCell(holder2, getItem(position), position);
                    view.setTag(holder2);
                    break;
            }
            return view;

        } else {
            switch (cellTypeEnum) {
                case FirstCell:
                    initFirstCell((FirstCellViewHolder) convertView.getTag(), getItem(position), position);
                    break;

                case OtherCell:
                    initOtherCell((OtherCellViewHolder) convertView.getTag(), getItem(position), position);
                    break;
            }
            return convertView;
        }
    }

    /**
     * Every view is set on each call, including default images and GONE states, because a recycled
     * row still shows the previous giver's data.
     */
    public void initFirstCell(FirstCellViewHolder holder, final GiveFlower model, int position) {
        // A fresh listener is attached on each bind so it captures this row's model. It reads the
        // listener field only when clicked, so a listener set later still takes effect.
        holder.userIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUserIconClickListener != null) {
                    onUserIconClickListener.onUserIconClick(model.getGiverInfo());
                }
            }
        });
        // Cancelling any Glide load still pending on this recycled view keeps an earlier row's
        // avatar from arriving late. The default icon then stays in place when the URL is empty or
        // the giver is null.
        Glide.clear(holder.userIconImageView);
        holder.userIconImageView.setImageResource(R.mipmap.defaultusericon_for_commentcell);
        if (model.getGiverInfo() != null) {
            String userIconUrl = model.getGiverInfo().getUserIconUrl();
            if (!TextUtils.isEmpty(userIconUrl)) {
                Glide.with(getContext())
                        .load(userIconUrl)
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.defaultusericon_for_commentcell)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.userIconImageView);
            }
        }
        // A null giver shows the literal "unknown" and the L0_LR level icon.
        holder.nicknameTextView.setText(model.getGiverInfo() != null ? model.getGiverInfo().getNickname() : "unknown");
        holder.userLeveIconImageView.setImageResource(model.getGiverInfo() != null ? AppLayerConstant.getUserLevelIcon(model.getGiverInfo().getLevel()) : AppLayerConstant.getUserLevelIcon(GlobalConstant.UserLevelEnum.L0_LR));

        // Builds a label, then the weekly count drawn in the first-cell colour, then a unit. For a
        // count of 12, the result reads "本周送花数量: 12朵", with only "12" coloured.
        SpannableStringHelperBuilder builder = new SpannableStringHelperBuilder();
        builder.append("本周送花数量: ");
        builder.append(getContext().getResources().getColor(R.color.give_flower_firstcell_number), model.getFlowerNumberThisWeek() + "");
        builder.append("朵");
        holder.flowerNumberTextView.setText(builder.build());

        // The achievement badge is shown only when there is a giver, an achievement, and a
        // non-empty icon URL. Every other case sets it to GONE, so a recycled row never keeps an
        // old badge.
        if (model.getGiverInfo() != null) {
            if (model.getGiverInfo().getWearAchievement() != null && !TextUtils.isEmpty(model.getGiverInfo().getWearAchievement().getIcon())) {
                holder.achievementIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(model.getGiverInfo().getWearAchievement().getIcon())
                        .centerCrop()
                        .placeholder(R.mipmap.achievement_default)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.achievementIcon);

            } else {
                holder.achievementIcon.setVisibility(View.GONE);
            }

        } else {
            holder.achievementIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Positions 1 and 2 show a medal drawable with empty text. From position 3 on, the text is the
     * one-based rank, so position 3 shows "4".
     */
    public void initOtherCell(OtherCellViewHolder holder, final GiveFlower model, final int position) {
        switch (position) {
            case 1:
            case 2:
                Drawable icon = getContext().getResources().getDrawable(position == 1 ? R.mipmap.give_flower_secondcell_icon : R.mipmap.give_flower_thirdcell_icon);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set to its intrinsic minimum size or nothing appears.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                holder.numberTextView.setCompoundDrawables(icon, null, null, null);
                holder.numberTextView.setText("");
                break;

            default:
                // Drawables and text are both reset here, because the recycled row may have shown
                // a medal at position 1 or 2.
                holder.numberTextView.setCompoundDrawables(null, null, null, null);
                holder.numberTextView.setText((1 + position) + "");
                break;
        }

        holder.userIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUserIconClickListener != null) {
                    onUserIconClickListener.onUserIconClick(model.getGiverInfo());
                }
            }
        });
        Glide.clear(holder.userIconImageView);
        holder.userIconImageView.setImageResource(R.mipmap.defaultusericon_for_commentcell);
        if (model.getGiverInfo() != null) {
            String userIconUrl = model.getGiverInfo().getUserIconUrl();
            if (!TextUtils.isEmpty(userIconUrl)) {
                Glide.with(getContext())
                        .load(userIconUrl)
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.defaultusericon_for_commentcell)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.userIconImageView);
            }
        }
        holder.nicknameTextView.setText(model.getGiverInfo() != null ? model.getGiverInfo().getNickname() : "unknown");
        holder.userLeveIconImageView.setImageResource(model.getGiverInfo() != null ? AppLayerConstant.getUserLevelIcon(model.getGiverInfo().getLevel()) : AppLayerConstant.getUserLevelIcon(GlobalConstant.UserLevelEnum.L0_LR));
        // Unlike the first cell, this line is plain text with no colon and no colour span. A count
        // of 3 reads "本周送花数量3朵".
        holder.flowerNumberTextView.setText("本周送花数量" + model.getFlowerNumberThisWeek() + "朵");
        // Exactly one of the two dividers is visible. The last-row divider shows when
        // isLastCell(position) is true, and the normal one shows otherwise.
        holder.dividerLastone.setVisibility(isLastCell(position) ? View.VISIBLE : View.GONE);
        holder.dividerNormal.setVisibility(isLastCell(position) ? View.GONE : View.VISIBLE);
        if (model.getGiverInfo() != null) {
            if (model.getGiverInfo().getWearAchievement() != null && !TextUtils.isEmpty(model.getGiverInfo().getWearAchievement().getIcon())) {
                holder.achievementIcon.setVisibility(View.VISIBLE);

                Glide.with(getContext())
                        .load(model.getGiverInfo().getWearAchievement().getIcon())
                        .centerCrop()
                        .crossFade()
                        .placeholder(R.mipmap.achievement_default)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.achievementIcon);

            } else {
                holder.achievementIcon.setVisibility(View.GONE);
            }

        } else {
            holder.achievementIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Null until set. While it is null, avatar taps do nothing.
     */
    private OnUserIconClickListener onUserIconClickListener;

    public void setOnUserIconClickListener(OnUserIconClickListener onUserIconClickListener) {
        this.onUserIconClickListener = onUserIconClickListener;
    }

    /**
     * Receives the tapped row's giver info. This can be null, because the click handlers pass
     * getGiverInfo() without checking it.
     */
    public interface OnUserIconClickListener {
        public void onUserIconClick(LoginNetRespondBean user);
    }

    /**
     * Holds the first row's views, bound from the row by ButterKnife.bind in the constructor. The
     * crown icon, avatar layout and nickname layout are bound but never changed by this adapter.
     */
    static class FirstCellViewHolder {
        @BindView(R.id.userIcon_imageView)
        CircleImageView userIconImageView;
        @BindView(R.id.crown_icon)
        ImageView crownIcon;
        @BindView(R.id.userIcon_layout)
        RelativeLayout userIconLayout;
        @BindView(R.id.nickname_textView)
        TextView nicknameTextView;
        @BindView(R.id.user_leve_icon_imageView)
        ImageView userLeveIconImageView;
        @BindView(R.id.achievement_icon)
        ImageView achievementIcon;
        @BindView(R.id.nickname_layout)
        RelativeLayout nicknameLayout;
        @BindView(R.id.flower_number_textView)
        TextView flowerNumberTextView;

        FirstCellViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds views for ranks 2 and below. It has the same fields as the first-cell holder without
     * the crown, plus a rank text view and two dividers.
     */
    static class OtherCellViewHolder {
        @BindView(R.id.divider_normal)
        View dividerNormal;
        @BindView(R.id.divider_lastone)
        View dividerLastone;

        @BindView(R.id.number_textView)
        TextView numberTextView;
        @BindView(R.id.userIcon_imageView)
        CircleImageView userIconImageView;
        @BindView(R.id.userIcon_layout)
        RelativeLayout userIconLayout;
        @BindView(R.id.nickname_textView)
        TextView nicknameTextView;
        @BindView(R.id.user_leve_icon_imageView)
        ImageView userLeveIconImageView;
        @BindView(R.id.achievement_icon)
        ImageView achievementIcon;
        @BindView(R.id.nickname_layout)
        RelativeLayout nicknameLayout;
        @BindView(R.id.flower_number_textView)
        TextView flowerNumberTextView;

        OtherCellViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each constant's code is the value returned as the ListView view type. Codes must stay 0 and
     * 1, contiguous and below getViewTypeCount().
     */
    private enum CellTypeEnum {
        FirstCell(0),
        OtherCell(1);

        private int code;

        public int getCode() {
            return code;
        }

        CellTypeEnum(int code) {
            this.code = code;
        }

        /**
         * Only position 0 maps to FirstCell. Every other value, negative ones included, maps to
         * OtherCell.
         */
        public static CellTypeEnum valueOfPosition(int position) {
            if (CellTypeEnum.FirstCell.getCode() == position) {
                return CellTypeEnum.FirstCell;
            }
            return CellTypeEnum.OtherCell;
        }
    }
}
