/*
 * Wraps a ConvenientBanner carousel, which is inflated from a layout, so that it can be filled
 * from a list of Banner objects. The bind method copies each banner's cover image URL into a
 * string list and restarts the carousel with that list. Each page is rendered by an inner holder
 * that loads its URL through Glide. Page clicks are debounced and then translated back to the
 * matching Banner for the optional outer listener. The indicator drawables and the
 * hasPageIndicator flag set in XML are applied only when bind runs.
 */
package cn.belriria.controls.banner_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.belriria.controls.R;
import cn.belriria.controls.bigkoo.convenientbanner.ConvenientBanner;
import cn.belriria.controls.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import cn.belriria.controls.bigkoo.convenientbanner.holder.Holder;
import cn.belriria.core.banner.Banner;
import cn.belriria.core.utils.FastDoubleClickTestTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout
{

    /**
     * Read from the XML attribute and true by default. Only bind consults it, so changing the XML
     * attribute has no effect until the next bind.
     */
    private boolean hasPageIndicator = true;
    ConvenientBanner bannerImageLoop;
    /**
     * Reused by every later bind. setBannerPageIndicator replaces this pair, so rebinding keeps
     * the replacement.
     */
    private int[] bannerPageIndicator = new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused};
    
    public BannerView(Context context)
    {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The attributes are read and recycled before init runs, so hasPageIndicator is already
        // final by the time the layout exists.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        hasPageIndicator = ta.getBoolean(R.styleable.BannerView_hasPageIndicator, true);
        ta.recycle();
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater layoutInflater =  LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated children are added to this layout. The
        // findViewById call below then locates the carousel among them.
        View view =layoutInflater.inflate(R.layout.idolplaycontrol_control_banner, this, true);
        bannerImageLoop = (ConvenientBanner) view.findViewById(R.id.banner_imageLoop);
    }


    /**
     * The URL list is built in the same order as dataSource, so the carousel position N maps to
     * dataSource.get(N) in the click handler. A null input trips the assert only when assertions
     * are enabled. In every case it returns early and leaves the current carousel untouched.
     */
    public <T extends Banner> void bind(final List<T> dataSource)
    {  
        if (dataSource == null)
        {
            assert false : "入参 dataSource 为空.";
            return;
        }
        //  1: 通过 dataSource 获取到 bannerImageUrlList
        final List<String> bannerImageUrlList = new ArrayList<>();
        for (Banner banner : dataSource)
        {
            bannerImageUrlList.add(banner.getCoverImageUrl());
        }
        //  2: 每次绑定之前都先停止旧的
        bannerImageLoop.stopTurning();
        //  3:  轮播内容绑定
        bannerImageLoop.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
            @Override
            public BannerImageHolderView createHolder() {
                return new BannerImageHolderView();
            }
        }, bannerImageUrlList).setOnItemClickListener(new cn.belriria.controls.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) 
            {
                if (FastDoubleClickTestTools.isFastDoubleClick()) 
                {
                    // 快速连续点击时忽略本次点击
                    return;
                }
                if (onItemClickListener != null)
                {
                    // The position indexes the dataSource captured by this call to bind. A later
                    // bind installs a new handler that is tied to its own list.
                    onItemClickListener.onItemClick(dataSource.get(position));
                }
            }
        });
        //  4： 底部页码指示器
        if (hasPageIndicator)
        {
            bannerImageLoop.setPageIndicator(bannerPageIndicator)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        //  开始轮播
        bannerImageLoop.startTurning(3000);
    }


    public void startTurning()
    {
        // Uses the same 3000 ms interval as bind, so resuming after stopTurning keeps the original
        // pace.
        bannerImageLoop.startTurning(3000);
    }

    public void stopTurning()
    {
        bannerImageLoop.stopTurning();
    }

    /**
     * Takes effect immediately, even when hasPageIndicator is false.
     */
    public void setBannerPageIndicator(int[] bannerPageIndicator) {
        this.bannerPageIndicator = bannerPageIndicator;
        bannerImageLoop.setPageIndicator(bannerPageIndicator);
    }

    public void setIndicatorMarginBottom(int pageIndicatorPaddingBottomHight)
    {
        bannerImageLoop.setIndicatorMarginBottom(pageIndicatorPaddingBottomHight);
    }

    /**
     * Each holder owns one ImageView. createView must run before UpdateUI, because UpdateUI loads
     * into the field that createView assigns.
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
            // A null or empty URL skips loading and leaves whatever the ImageView currently shows.
            if (!TextUtils.isEmpty(imageUrlString)) {
                // DiskCacheStrategy.ALL caches both the downloaded source and the resized result.
                // The crossFade call fades the loaded image in.
                Glide.with(context).load(imageUrlString).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }
    }

    public interface OnItemClickListener
    {

        void onItemClick(Banner banner);
    }

    /**
     * Null until it is set. While it is null, page clicks are consumed and nothing is reported.
     */
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
