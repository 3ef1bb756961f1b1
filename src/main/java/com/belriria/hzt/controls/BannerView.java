/*
 * A RelativeLayout that inflates a layout holding a ConvenientBanner and turns a list of Banner
 * models into an image carousel that turns on its own. bind collects each banner's cover URL and
 * resets the carousel with holders that load those URLs through Glide. It also wires clicks back
 * to the same list by position, so a tap opens the matching banner. startTurning and stopTurning
 * let the host pause and resume the 3000 ms rotation. Every constructor calls init first, which
 * bind needs because it uses the ButterKnife-injected carousel.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.controls.bigkoo.convenientbanner.ConvenientBanner;
import cn.belriria.controls.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import cn.belriria.controls.bigkoo.convenientbanner.holder.Holder;
import cn.belriria.controls.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.tools.AppLayerTools;

import core_lib.domainbean_model.Homepage.Banner;
import cn.belriria.core.utils.FastDoubleClickTestTools;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {
    @BindView(R.id.banner_imageLoop)
    ConvenientBanner bannerImageLoop;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, List<Banner> dataSource) {
        super(context);
        init(context);
        // A null list leaves the carousel without pages instead of reaching bind's assertion.
        if (dataSource != null) {
            bind(dataSource);
        }
    }

    /**
     * Inflating with attachToRoot true adds the layout under this view, so ButterKnife.bind can
     * then find banner_imageLoop among its children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.control_banner, this, true);
        ButterKnife.bind(this);
    }

    public void bind(final List<Banner> dataSource) {
        // The assertion fires only when assertions are enabled; otherwise a null list returns
        // quietly and any earlier pages stay.
        if (dataSource == null) {
            assert false : "入参 dataSource 为空.";
            return;
        }

        // One URL per banner in list order, null or empty ones included, so page index equals
        // position in dataSource, which the click handler relies on.
        List<String> bannerImageUrlList = new ArrayList<>();
        for (Banner bannerModel : dataSource) {
            bannerImageUrlList.add(bannerModel.getCoverImageUrl());
        }

        // Rotation is stopped before the pages are replaced and restarted at the end of bind, so
        // rebinding with a new list restarts the timer.
        bannerImageLoop.stopTurning();
        bannerImageLoop.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
                                     @Override
                                     public BannerImageHolderView createHolder() {
                                         return new BannerImageHolderView();
                                     }
                                 }, bannerImageUrlList)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Taps that FastDoubleClickTestTools reports as too quick are dropped, so
                        // one tap does not trigger bannerJump twice.
                        if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                            AppLayerTools.bannerJump(getContext(), dataSource.get(position));
                        }
                    }
                });
        // 3000 ms between pages; startTurning uses the same value, so resuming keeps the pace set
        // here.
        bannerImageLoop.startTurning(3000);
    }

    /**
     * 开始轮播Banner
     */
    public void startTurning() {
        bannerImageLoop.startTurning(3000);
    }

    /**
     * 停止轮播Banner
     */
    public void stopTurning() {
        bannerImageLoop.stopTurning();
    }

    /**
     * Created once per page by the holder creator; createView runs before UpdateUI, which draws
     * into the ImageView it stored.
     */
    private class BannerImageHolderView implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String imageUrlString) {
            // A null or empty URL skips the Glide load, so that page gets no new image.
            if (!TextUtils.isEmpty(imageUrlString)) {
                // centerCrop in the Glide request sets how the image is cropped;
                // DiskCacheStrategy.ALL keeps images on disk across rebinds.
                Glide.with(context).load(imageUrlString).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }
    }
}
