/*
 * Shows recommended subjects as pager pages. Each page inflates a cell with a cover and a title,
 * loads the cover only when the subject has a share image URL, and passes a click to an optional
 * listener. Clicks that FastDoubleClickTestTools reports as too quick are dropped. Each page is
 * its own key object and is removed from the container when the pager destroys it.
 */
package com.belriria.hzt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belriria.core.utils.FastDoubleClickTestTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.StarResourceHomepage.StarSubject;

import java.util.List;

/**
 * 推荐专题的 ViewPager 适配器: 每页是一个专题的封面和标题 (页的根布局是 root_layout, 由 ScalePageTransformer 缩放).
 */
public class RecommendSubjectsAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Held, not copied, so getCount always reflects the list's current size.
     */
    private final List<StarSubject> subjectList;
    private OnSubjectClickListener onSubjectClickListener;

    public RecommendSubjectsAdapter(Context context, List<StarSubject> subjectList) {
        this.context = context;
        this.subjectList = subjectList;
    }

    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final StarSubject subject = subjectList.get(position);
        // Inflated with attachToRoot false, so the page is added to the container only once, by
        // the addView call below.
        View page = LayoutInflater.from(context).inflate(R.layout.cell_recommend_subject, container, false);
        ImageView coverImageView = (ImageView) page.findViewById(R.id.cover_imageView);
        // A null or empty URL skips Glide, so the cover then shows whatever the layout gives it.
        if (!TextUtils.isEmpty(subject.getShareImageUrl())) {
            // Shows the placeholder colour first, then the centre-cropped cover with a cross-fade;
            // ALL keeps it in the disk cache.
            Glide.with(context).load(subject.getShareImageUrl()).placeholder(R.color.default_images).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImageView);
        }
        ((TextView) page.findViewById(R.id.title_textView)).setText(subject.getTitle());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subject is final, so each page's listener reports the subject that page was
                // built for, even after the user has swiped to other pages.
                if (!FastDoubleClickTestTools.isFastDoubleClick() && onSubjectClickListener != null) {
                    onSubjectClickListener.onSubjectClick(subject);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnSubjectClickListener {
        void onSubjectClick(StarSubject subject);
    }

    public void setOnSubjectClickListener(OnSubjectClickListener onSubjectClickListener) {
        this.onSubjectClickListener = onSubjectClickListener;
    }
}
