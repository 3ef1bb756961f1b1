/*
 * Fills album list cells from PhotoAlbumListModel items. getView hands the cell layout and the
 * ViewHolder class to SimpleBaseAdapterEx. initializeViews receives the holder, the item and its
 * position, then sets the selection mark, cover image, album name, photo count and divider from
 * them.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.SimpleBaseAdapterEx;

import com.bumptech.glide.Glide;
import com.belriria.hzt.R;
import com.belriria.hzt.controls.PhotoAlbumListModel;

public class NewPhotoAlbumListAdapter extends SimpleBaseAdapterEx<PhotoAlbumListModel,
        NewPhotoAlbumListAdapter.ViewHolder> {
    public NewPhotoAlbumListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout passed here must contain every id that ViewHolder binds, or binding throws.
        return super.getView(position, convertView, parent, R.layout.cell_new_photo_album_list,
                ViewHolder.class);
    }

    /**
     * Each view is set in both outcomes, so a reused cell never keeps state from an earlier item.
     * The photo count is concatenated with "" so setText gets a String; an int passed alone would
     * be read as a string resource id.
     */
    @Override
    public void initializeViews(ViewHolder holder, PhotoAlbumListModel object, int position) {
        // 选中标记
        if (object.isSelected()) {
            // The mark is shown only for the album whose model reports itself selected.
            holder.currentSelectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.currentSelectedMark.setVisibility(View.GONE);
        }
        // 照集图标
        Glide.with(getContext())
                .load(object.getCoverImage())
                .centerCrop()
                .crossFade()
                .into(holder.iconImageView);
        // 照集名
        holder.nameTextVeiw.setText(object.getPhotoAlbumName());
        // 照片数量
        holder.totalTextView.setText(object.getPhotosTotal() + "");
        // 分割线
        if (isLastCell(position)) {
            // The last row hides its divider and every other row shows it, so no line trails the
            // list.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }


    static class ViewHolder {
        @BindView(R.id.current_selected_mark) View currentSelectedMark;
        @BindView(R.id.icon_imageView) ImageView iconImageView;
        @BindView(R.id.name_textVeiw) TextView nameTextVeiw;
        @BindView(R.id.total_textView) TextView totalTextView;
        @BindView(R.id.divider) View divider;
        @BindView(R.id.root_layout) RelativeLayout rootLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
