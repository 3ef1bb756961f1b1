/*
 * Full-screen black popup that pages through a post's pictures, showing a "current/total" counter,
 * the size of the current large image and, when allowed, a button that downloads it. bind must run
 * before show: it stores the model list, builds the pager adapter from the small and medium URLs,
 * wires the click, long-click and page listeners and fills the counter. A tap on a picture
 * dismisses the window, and a long press offers to save the medium image. Both save paths go
 * through downloadImage, which runs one download at a time. dismiss also releases the progress
 * dialog and clears Glide's memory cache.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.controls.action_sheet.ActionSheet;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.utils.SimpleMD5Tools;

import com.bumptech.glide.Glide;
import com.belriria.hzt.R;
import com.belriria.hzt.adapter.BigPictureShowPagerAdapter;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于帖子中的多张大图的查看.
 */
public class BigPictureShowForPostsPopupWindow extends PopupWindow {

    /**
     * Used for inflating, Glide, toasts, the progress dialog and the action sheet for the whole
     * life of the popup.
     */
    private final Context context;
    /**
     * 图片viewPager
     */
    @BindView(R.id.big_picture_viewPager)
    HackyViewPager bigPictureViewPager;

    /**
     * 当前页面的 页码信息
     */
    @BindView(R.id.page_textView)
    TextView pageTextView;

    @BindView(R.id.large_image_download_button)
    Button largeImageDownloadButton;

    @BindView(R.id.large_image_size_textView)
    TextView largeImageSizeTextView;

    /**
     * 所有BigPictureModel的列表
     */
    private List<BigPictureModel> bigPictureModelList;

    /**
     * Starts as a NetRequestHandleNilObject so the field is never null when downloadImage calls
     * isIdle on it; each started download replaces it.
     */
    private INetRequestHandle netRequestHandleDownloadBigImage = new NetRequestHandleNilObject();


    /**
     * Recreated on each bind from the list passed in.
     */
    private BigPictureShowPagerAdapter adapter;

    public BigPictureShowForPostsPopupWindow(final Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent because popup content has none; ButterKnife then binds the
        // annotated fields before the view becomes the content.
        View rootView = LayoutInflater.from(context).inflate(R.layout.popupwindo_big_picture_show_for_posts, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);

        // 设置弹出窗体的宽、高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions, together with the black background below, puts
        // the pictures on a full-screen black backdrop.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);


        // 设置弹出窗体不获取焦点
        setFocusable(false);
        // 实例化一个黑色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.black));
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

    }


    /**
     * Throws for a null or empty list before touching any view. firstImageIndex is the page shown
     * first, and isCanDownloadLargeImage decides whether the size label and download button
     * appear. The list is kept by reference and read again on every page change and click.
     */
    public void bind(final List<BigPictureModel> bigPictureModelList, int firstImageIndex,boolean isCanDownloadLargeImage) throws SimpleIllegalArgumentException{
        if (null == bigPictureModelList || bigPictureModelList.size() <= 0) {
            throw new SimpleIllegalArgumentException("入参 albumList | thumbnailImageTypeEnum 为空.");
        }
        this.bigPictureModelList = bigPictureModelList;
        if(isCanDownloadLargeImage) {
            largeImageSizeTextView.setVisibility(View.VISIBLE);
            largeImageDownloadButton.setVisibility(View.VISIBLE);

            largeImageDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!FastDoubleClickTestTools.isFastDoubleClick()) {
                        // The pager's current item indexes bigPictureModelList directly, which
                        // holds because the adapter's pages are built from this list in the same
                        // order.
                        BigPictureModel mModel = bigPictureModelList.get(bigPictureViewPager.getCurrentItem());
                        downloadImage(mModel.getLargeImageUrl(),mModel.isGif());
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden controls take no space.
            largeImageSizeTextView.setVisibility(View.GONE);
            largeImageDownloadButton.setVisibility(View.GONE);
        }


        // The pager only needs the small and medium URLs and the GIF flag; the large URL stays in
        // bigPictureModelList for the download button.
        List<BigPictureShowPagerAdapter.ImageModel>  dataSource = new ArrayList<>();
        for(BigPictureModel mModel : bigPictureModelList) {
            dataSource.add(new BigPictureShowPagerAdapter.ImageModel(mModel.getSmallImageUrl(),mModel.getMediumImageUrl(),mModel.isGif()));
        }


        // 图片viewPager适配器
        adapter = new BigPictureShowPagerAdapter(context, dataSource);
        // 图像点击回调
        adapter.setOnItemClickListener(new BigPictureShowPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The fast-click guard keeps a rapid double tap from calling dismiss, and so
                // unbind, twice in a row.
                if(!FastDoubleClickTestTools.isFastDoubleClick()) {
                    dismiss();
                }
            }
        });


        adapter.setOnLongClickListener(new BigPictureShowPagerAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press always opens the save sheet, which downloads the medium image
                // rather than the large one.
                showMediumImageSaveDialog();
                return false;
            }
        });
        // 绑定适配器.
        bigPictureViewPager.setAdapter(adapter);

        bigPictureViewPager.setCurrentItem(firstImageIndex);

        bigPictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCurrentPageImageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Needed because setCurrentItem ran before the page listener was added, so onPageSelected
        // was not called for the starting page.
        updateCurrentPageImageInfo(firstImageIndex);
    }


    /**
     * Anchors the full-screen popup below parent; bind is expected to have run first so the pager
     * has pages and the labels are filled.
     */
    public void show(View parent) {
        showAsDropDown(parent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on each dismissal through this override, including the picture tap, so the progress
        // dialog and Glide memory cache are released whenever the window closes this way.
        unbind();
    }

    private void updateCurrentPageImageInfo(final int position) {
        // Reads the pager's current item: with 3 pictures and item 0 selected the label reads
        // "1/3", and the size label shows that picture's byte count as formatted by bytesToKbOrMb.
        pageTextView.setText((bigPictureViewPager.getCurrentItem() + 1) + "/" + bigPictureModelList.size());
        largeImageSizeTextView.setText(OtherTools.bytesToKbOrMb(bigPictureModelList.get(bigPictureViewPager.getCurrentItem()).getSize()));
    }

    private void downloadImage(final String imageUrlString,boolean isGif) {
        // While a download is still running, isIdle is false and the request is ignored, so
        // repeated taps cannot start parallel downloads.
        if(netRequestHandleDownloadBigImage.isIdle()) {
            // The file name is the MD5 of the URL plus .gif or .jpg, so the same URL always maps
            // to the same file in the HD image cache folder. Any earlier copy is deleted first so
            // the download starts from an empty file.
            final File imageFile = new File(LocalCacheDataPathConstantTools.HDImageCachePathInSDCard() + "/" + SimpleMD5Tools.getMd5(imageUrlString) + (isGif ? ".gif" : ".jpg") );
            imageFile.delete();
            netRequestHandleDownloadBigImage = AppNetworkEngineSingleton.getInstance.requestFileDownlaod(
                    imageUrlString,
                    imageFile,
                    new IFileAsyncHttpResponseListenerOnProgressDoInUIThread() {
                        @Override
                        public void onBegin() {
                            // The progress dialog is shown from onBegin until onEnd, on the
                            // popup's context.
                            SimpleProgressDialogTools.show(BigPictureShowForPostsPopupWindow.this.context);
                        }

                        @Override
                        public void onEnd() {
                            SimpleProgressDialogTools.dismiss(BigPictureShowForPostsPopupWindow.this.context);
                        }

                        @Override
                        public void onSuccess(File file, String content) {
                            DebugLog.e("ContentValues", "下载到SD卡的图片的路径" + file.getPath());
                            Toast.makeText(BigPictureShowForPostsPopupWindow.this.context, "下载成功", Toast.LENGTH_SHORT).show();

                            OtherTools.notifyAndroidSystemHasNewImageDownlaod(context, file);

                        }


                        @Override
                        public void onFailure(ErrorBean errorBean) {
                            Toast.makeText(BigPictureShowForPostsPopupWindow.this.context, errorBean.toString(), Toast.LENGTH_SHORT).show();
                            // Removes the partly written file so a failed download leaves nothing
                            // at the cache path.
                            imageFile.delete();
                        }

                        @Override
                        public void onProgressDoInUIThread(long hasBytesCount, long totalBytesCount) {
                            // 获取进度百分比
                            long progress = 100 * hasBytesCount / totalBytesCount;
                            // The percentage above multiplies by 100 before dividing to keep the
                            // integer result: 512 of 2048 bytes gives 51200 / 2048 = 25, while 512
                            // / 2048 * 100 would give 0.
                            DebugLog.e("ContentValues", "下载进度 = " + progress + "%");
                        }
                    });
        }
    }

    public void unbind() {
        // Releases the progress dialog tied to context in case a download still shows it, then
        // frees Glide's in-memory image cache.
        SimpleProgressDialogTools.destroy(context);
        Glide.get(context).clearMemory();
    }

    /**
     * 唤醒 保存图片 dialog
     */
    private void showMediumImageSaveDialog() {

        // Offers a single save item with a cancel button. Whichever item is clicked, the medium
        // image of the page that is current at click time is downloaded.
        ActionSheet actionSheet = new ActionSheet(context);
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems("保存图片");
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                BigPictureModel mModel = bigPictureModelList.get(bigPictureViewPager.getCurrentItem());
                downloadImage(mModel.getMediumImageUrl(),mModel.isGif());
            }
        });
        // Touching outside the menu closes it without downloading.
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

}
