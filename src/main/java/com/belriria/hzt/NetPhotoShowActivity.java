/*
 * Shows a swipeable full-screen gallery of network photos opened from a thumbnail, with a
 * shared-element transition, and saves the current photo to the device on request. A static
 * launcher packs the album list, start index, download flag and thumbnail size into the intent.
 * onCreate unpacks them, builds the pager and keeps the page counter, size label and background
 * thumbnail in step with the selected page. downloadImage runs at most one file download at a time
 * through the shared request handle, then registers the saved file with the media scanner.
 * onBackPressed swaps the pager for the thumbnail so the return transition animates the small
 * image.
 */
package com.belriria.hzt;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.adapter.PhotoShowPagerAdapter;
import cn.belriria.controls.action_sheet.ActionSheet;
import com.belriria.hzt.controls.HackyViewPager;
import com.tools.SimpleProgressDialogTools;
import com.umeng.analytics.MobclickAgent;

import core_lib.domainbean_model.PostsList.Album;
import core_lib.global_data_cache.LocalCacheDataPathConstantTools;
import core_lib.sybelia.AppNetworkEngineSingleton;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInUIThread;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;
import core_lib.toolutils.ToolsForThisProject;
import cn.belriria.core.utils.OtherTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NetPhotoShowActivity extends AppCompatActivity {

    /**
     * Simple class name, used both as the log tag and as the page name for MobclickAgent page
     * tracking.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.photoPager)
    HackyViewPager photoPager;

    @BindView(R.id.page_textView)
    TextView pageTextView;

    @BindView(R.id.image_downlaod_button)
    Button imageDownlaodButton;

    @BindView(R.id.image_size_textView)
    TextView imageSizeTextView;

    @BindView(R.id.cover_layout)
    RelativeLayout coverLayout;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.thumbnail_imageView)
    ImageView thumbnailImageView;

    /**
     * Starts as a NetRequestHandleNilObject placeholder so isIdle can be called before any
     * download exists; each new download replaces it.
     */
    private INetRequestHandle netRequestHandleDownBigImage = new NetRequestHandleNilObject();

    /**
     * Shared by the pager data source, the info labels and both download paths; indexes match the
     * pager's page positions.
     */
    private List<Album> albumList;

    private PhotoShowPagerAdapter adapter;

    /**
     * Controls both the download button and the size label.
     */
    private boolean isCanDownloadOriginalImage;

    /**
     * The shared-element name is the caller's simple class name; the same string is sent in the
     * bundle so onCreate can set it on the root layout and the transition pairs the thumbnail with
     * the whole screen. albumList must really be an ArrayList of Parcelable albums, or the cast
     * throws ClassCastException.
     */
    public static void gotoNetPhotoShowActivityMitSceneTransitionAnimation(Activity activity, View sharedElement, List<Album> albumList, int defaultCurrentIndex, boolean isShowDownloadOriginalImage) {
        ActivityOptionsCompat aop = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, activity.getClass().getSimpleName());
        Intent intent = new Intent(activity, NetPhotoShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(IntentExtraKeyEnum.DefaultCurrentItem.name(), defaultCurrentIndex);
        bundle.putParcelableArrayList(IntentExtraKeyEnum.AlbumList.name(), (ArrayList<? extends Parcelable>) albumList);
        bundle.putBoolean(IntentExtraKeyEnum.IsCanDownloadOriginalImage.name(), isShowDownloadOriginalImage);
        bundle.putString(IntentExtraKeyEnum.SharedElementsName.name(), activity.getClass().getSimpleName());
        // The thumbnail's current pixel size is passed so the target screen can lay out a
        // same-sized placeholder for the transition.
        bundle.putInt(IntentExtraKeyEnum.ThumbnailImageWidth.name(), sharedElement.getWidth());
        bundle.putInt(IntentExtraKeyEnum.ThumbnailImageHeight.name(), sharedElement.getHeight());
        intent.putExtras(bundle);
        ActivityCompat.startActivity(activity,intent,aop.toBundle());
    }


    /**
     * Each constant's name() is the extra key, so the launcher and onCreate always agree on keys.
     */
    private enum IntentExtraKeyEnum {
        AlbumList,
        DefaultCurrentItem,
        IsCanDownloadOriginalImage,
        SharedElementsName,
        ThumbnailImageWidth,
        ThumbnailImageHeight,
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_photo_show);

        ButterKnife.bind(this);

        albumList = getIntent().getParcelableArrayListExtra(IntentExtraKeyEnum.AlbumList.name());

        int defaultCurrentItem = getIntent().getIntExtra(IntentExtraKeyEnum.DefaultCurrentItem.name(), 0);
        isCanDownloadOriginalImage = getIntent().getBooleanExtra(IntentExtraKeyEnum.IsCanDownloadOriginalImage.name(), false);
        // Falls back to 118dp square when the caller did not send a size.
        int thumbnailImageWidth = getIntent().getIntExtra(IntentExtraKeyEnum.ThumbnailImageWidth.name(), SimpleDensityTools.dpToPx(118.0F));
        int thumbnailImageHeight = getIntent().getIntExtra(IntentExtraKeyEnum.ThumbnailImageHeight.name(), SimpleDensityTools.dpToPx(118.0F));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(thumbnailImageWidth, thumbnailImageHeight);
        // -1 is RelativeLayout.TRUE, centering the thumbnail in the parent.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        thumbnailImageView.setLayoutParams(params);
        imageDownlaodButton.setVisibility(isCanDownloadOriginalImage ? View.VISIBLE : View.INVISIBLE);
        imageDownlaodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    MobclickAgent.onEvent(NetPhotoShowActivity.this, "downloadpic_click");
                    // The button saves the large image of the visible page, while the long-press
                    // menu below saves the medium one.
                    downloadImage(albumList.get(photoPager.getCurrentItem()).getLargeImageUrl());
                }
            }
        });

        List<PhotoShowPagerAdapter.ImageDataSource> dataSource = new ArrayList<>();
        for (Album album : albumList) {
            // The pager shows the small image first and then the medium one; the large URL is only
            // used for downloading.
            dataSource.add(new PhotoShowPagerAdapter.ImageDataSource(album.getSmallImageUrl(), album.getMediumImageUrl()));
        }

        adapter = new PhotoShowPagerAdapter(this, dataSource);
        adapter.setOnItemClickListener(new PhotoShowPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        adapter.setOnLongClickListener(new PhotoShowPagerAdapter.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMediumImageSaveDialog(albumList.get(photoPager.getCurrentItem()).getMediumImageUrl());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        photoPager.setAdapter(adapter);

        // Set before the listener is attached, so the initial page does not go through
        // onPageSelected; the explicit call at the end of onCreate fills the labels instead.
        photoPager.setCurrentItem(defaultCurrentItem);
        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCurrentItemInfoView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        if (getIntent().hasExtra(IntentExtraKeyEnum.SharedElementsName.name())) {
            ViewCompat.setTransitionName(rootLayout, getIntent().getStringExtra(IntentExtraKeyEnum.SharedElementsName.name()));
        }

        updateCurrentItemInfoView(defaultCurrentItem);
    }

    /**
     * Counter and size come from the pager's current item, while the thumbnail uses the passed
     * position; callers pass the selected page, so both match. Because the addition happens before
     * the string concatenation, index 2 of 5 albums shows "3/5".
     */
    private void updateCurrentItemInfoView(int position) {
        pageTextView.setText(photoPager.getCurrentItem() + 1 + "/" + albumList.size());
        imageSizeTextView.setText(OtherTools.bytesToKbOrMb(albumList.get(photoPager.getCurrentItem()).getSize()));
        imageSizeTextView.setVisibility(isCanDownloadOriginalImage ? View.VISIBLE : View.INVISIBLE);
        // Keeps the hidden thumbnail on the current photo so the exit transition shrinks the right
        // image.
        Glide.with(this).load(albumList.get(position).getSmallImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnailImageView);
    }

    /**
     * Ignores the call while a previous download is still running, so double taps or a button tap
     * during a menu save cannot start a second request.
     */
    private void downloadImage(String imageUrlString) {
        if (netRequestHandleDownBigImage.isIdle()) {
            // A millisecond timestamp gives each download its own file name in the HD image cache
            // directory.
            final File imageFile = new File(LocalCacheDataPathConstantTools.HDImageCachePathInSDCard() + "/" + System.currentTimeMillis() + ".jpg");
            netRequestHandleDownBigImage = AppNetworkEngineSingleton.getInstance.requestFileDownlaod(imageUrlString, imageFile, new IFileAsyncHttpResponseListenerOnProgressDoInUIThread() {
                @Override
                public void onBegin() {
                    SimpleProgressDialogTools.show(NetPhotoShowActivity.this);
                }

                @Override
                public void onEnd() {
                    SimpleProgressDialogTools.dismiss(NetPhotoShowActivity.this);
                }

                @Override
                public void onSuccess(File file, String responseBody) {
                    DebugLog.e(TAG, "下载到SD卡的图片的路径" + file.getPath());
                    Toast.makeText(NetPhotoShowActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                    notifyAndroidSystemHasNewImageDownlaod(file);
                }

                @Override
                public void onFailure(ErrorBean error) {
                    Toast.makeText(NetPhotoShowActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                    // Removes the partly written file so failed downloads leave nothing in the
                    // cache folder.
                    imageFile.delete();
                }

                @Override
                public void onProgressDoInUIThread(long bytesWritten, long totalSize) {
                    // Multiplying before dividing keeps integer precision: 512 of 1024 bytes logs
                    // 50%.
                    DebugLog.e(TAG, "下载进度 = " + 100 * bytesWritten / totalSize + "%");
                }
            });
        }
    }

    private void notifyAndroidSystemHasNewImageDownlaod(File file) {
        // Since Android 10 the MediaStore refuses a file path (DATA) from an app; there the scan alone lists the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        // Sent on every version so gallery apps pick up the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        ToolsForThisProject.sendBroadcast(intent);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super so any progress dialog still shown by an unfinished download is
        // released with the activity.
        SimpleProgressDialogTools.destroy(this);
    }

    /**
     * Page start and end calls are paired with onPause under the same TAG for time tracking.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);          //统计时长

    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * The menu has a single item, so the clicked position is not checked; any item click saves the
     * medium image of the page that was visible when the menu opened.
     */
    private void showMediumImageSaveDialog(final String mediumImageUrl) {
        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems("保存图片");
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                downloadImage(mediumImageUrl);
            }
        });
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    @Override
    public void onBackPressed() {
        // Super starts finishing and the return transition; the views are then switched so only
        // the centered thumbnail is visible while it animates back.
        super.onBackPressed();
        pageTextView.setVisibility(View.GONE);
        imageDownlaodButton.setVisibility(View.GONE);
        imageSizeTextView.setVisibility(View.GONE);

        photoPager.setVisibility(View.GONE);
        thumbnailImageView.setVisibility(View.VISIBLE);
    }



}
