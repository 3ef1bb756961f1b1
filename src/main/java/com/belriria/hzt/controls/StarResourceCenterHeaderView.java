/*
 * Builds the header of a star resource page from a StarResourceHomepageNetRespondBean: an optional
 * hot-event banner, a pager of recommended subjects, up to two hot-video cells and a link to the
 * full video list. bind stores the bean in a field and wires click handlers that read that field
 * when tapped, so after a rebind they act on the newest data.
 * resetRecommendSubjectViewPagerCurrentItem also reads the stored bean and does nothing until bind
 * has run with non-null data.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;

import com.galvibex.AppRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.controls.animation_view_pager.ClipViewPager;
import com.belriria.hzt.controls.animation_view_pager.ScalePageTransformer;
import com.belriria.hzt.R;
import com.belriria.hzt.StarResourcesVideoListActivity;
import com.belriria.hzt.StarSubjectDetailActivity;
import com.belriria.hzt.adapter.RecommendSubjectsAdapter;
import com.tools.AppLayerTools;

import core_lib.domainbean_model.StarResourceHomepage.StarResource;
import core_lib.domainbean_model.StarResourceHomepage.StarResourceHomepageNetRespondBean;
import core_lib.domainbean_model.StarResourceHomepage.StarSubject;

public class StarResourceCenterHeaderView extends RelativeLayout{

    private StarResourceHomepageNetRespondBean dataSource;

    @BindView(R.id.recommended_subject_clipViewPager)
    ClipViewPager recommendedSubjectClipViewPager;
    @BindView(R.id.recommended_subject_layout)
    RelativeLayout recommendedSubjectLayout;
    @BindView(R.id.left_hot_video)
    View leftHotVideo;
    @BindView(R.id.right_hot_video)
    View rightHotVideo;
    @BindView(R.id.hot_video_layout)
    LinearLayout hotVideoLayout;
    @BindView(R.id.hot_event_imageView)
    ImageView hotEventImageView;
    @BindView(R.id.view_all_textView)
    TextView viewAllTextView;

    public StarResourceCenterHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_star_res_header_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Null input is ignored, leaving both the stored bean and the views as they were.
     */
    public void bind(StarResourceHomepageNetRespondBean dataSource) {
        if (dataSource == null) {
            return;
        }

        this.dataSource = dataSource;

        //Hot Event Bind:
        hotEventImageView.setVisibility(this.dataSource.getHotEvent() != null ? VISIBLE : GONE);
        // The handler is cleared before the presence check so a banner hidden on this bind keeps
        // no handler from an earlier one.
        hotEventImageView.setOnClickListener(null);
        if (this.dataSource.getHotEvent() != null) {
            String imageUrl = this.dataSource.getHotEvent().getCoverImageUrl();
            // An empty cover URL skips loading, leaving the view's current image in place.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(getContext()).load(imageUrl).placeholder(R.color.default_images).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(hotEventImageView);
            }

            hotEventImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that FastDoubleClickTestTools reports as coming too soon after the last
                    // one are ignored.
                    if (FastDoubleClickTestTools.isFastDoubleClick()) {
                        return;
                    }
                    AppLayerTools.bannerJump(getContext(), StarResourceCenterHeaderView.this.dataSource.getHotEvent());
                }
            });
        }

        //Recommend Subject Bind:
        if (this.dataSource.getRecommendSubjects().isEmpty()) {
            recommendedSubjectLayout.setVisibility(GONE);
        } else {
            recommendedSubjectLayout.setVisibility(VISIBLE);

            // Setting the offscreen limit to the subject count keeps every subject's page alive
            // instead of rebuilding pages as the user swipes.
            recommendedSubjectClipViewPager.setOffscreenPageLimit(this.dataSource.getRecommendSubjects().size());
            recommendedSubjectClipViewPager.setSpeedScroller(300);
            recommendedSubjectClipViewPager.setPageTransformer(true, new ScalePageTransformer());

            RecommendSubjectsAdapter viewPagerAdapter = new RecommendSubjectsAdapter(getContext(), this.dataSource.getRecommendSubjects());
            viewPagerAdapter.setOnSubjectClickListener(new RecommendSubjectsAdapter.OnSubjectClickListener() {
                @Override
                public void onSubjectClick(StarSubject subject) {
                    try {
                        // newActivityIntent can throw SimpleIllegalArgumentException for the
                        // subject id; its message is then shown as a toast and no activity starts.
                        Intent intent = StarSubjectDetailActivity.newActivityIntent(getContext(), subject.getSubjectId());
                        getContext().startActivity(intent);
                    } catch (SimpleIllegalArgumentException e) {
                        Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recommendedSubjectClipViewPager.setAdapter(viewPagerAdapter);
            // Called after setAdapter so the pager already has pages to move to.
            resetRecommendSubjectViewPagerCurrentItem();
            // forward touches on the surrounding layout so the clipped pages beside the current one can be swiped
            recommendedSubjectLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return recommendedSubjectClipViewPager.dispatchTouchEvent(motionEvent);
                }
            });
        }

        //Hot videos bind:
        viewAllTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                
                try {
                    // The video list opens with a fixed id string and the share URL read from the
                    // stored bean at tap time.
                    Intent intentToVideoList = StarResourcesVideoListActivity.newActivityIntent(getContext(), "56f0b5af825275606fe391e1", StarResourceCenterHeaderView.this.dataSource.getVideosShareUrl());
                    getContext().startActivity(intentToVideoList);
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The section shows only when the recommended video list is non-empty. Both cells start
        // INVISIBLE rather than GONE, so an unused cell still keeps its space in the row. Example:
        // one video fills the left cell and leaves the right one blank but still taking room.
        hotVideoLayout.setVisibility(this.dataSource.getRecommendVideos().isEmpty() ? GONE : VISIBLE);
        leftHotVideo.setVisibility(INVISIBLE);
        rightHotVideo.setVisibility(INVISIBLE);
        if (this.dataSource.getRecommendVideos() != null) {
            if (this.dataSource.getRecommendVideos().size() > 0) {
                initHotVideoCell(leftHotVideo, this.dataSource.getRecommendVideos().get(0));
                leftHotVideo.setVisibility(VISIBLE);
            }
            if (this.dataSource.getRecommendVideos().size() > 1) {
                initHotVideoCell(rightHotVideo, this.dataSource.getRecommendVideos().get(1));
                rightHotVideo.setVisibility(VISIBLE);
            } else {
                rightHotVideo.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Moves the pager to index 1 when there are at least two subjects, so with three subjects it
     * lands on the middle one; with a single subject it stays on page 0.
     */
    public void resetRecommendSubjectViewPagerCurrentItem() {
        if (dataSource == null) {
            return;
        }

        if (dataSource.getRecommendSubjects().size() > 1) {
            recommendedSubjectClipViewPager.setCurrentItem(1);
        }
    }

    /**
     * Fills one hot-video cell by looking up its child views by id, so both cells need a layout
     * with those ids. Tapping the cover opens video playback with the resource's video URL.
     */
    private void initHotVideoCell(View cellLayout, final StarResource starResource) {
        ImageView coverImageView = (ImageView) cellLayout.findViewById(R.id.hot_video_cover_imageView);
        TextView timeTextView = (TextView) cellLayout.findViewById(R.id.hot_video_time_length);
        TextView titleTextView = (TextView) cellLayout.findViewById(R.id.hot_video_title_textView);
        TextView sourceTextView = (TextView) cellLayout.findViewById(R.id.hot_video_source_textView);

        String coverUrl = starResource.getThumbnailImageUrl();
        // A cell rebound with an empty cover URL keeps the cover from its earlier bind.
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(getContext()).load(coverUrl).placeholder(R.color.default_images).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImageView);
        }
        // The video length is formatted by OtherTools.getTimeFromInt before it is shown.
        timeTextView.setText(OtherTools.getTimeFromInt(starResource.getVideoLength()));
        titleTextView.setText(starResource.getVideoTitle());
        sourceTextView.setText(starResource.getSource());

        coverImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.gotoPlayNetVideo().withUrl(starResource.getVideoUrl()).navigation(getContext());
            }
        });
    }
}
