/*
 * Shows a list of local photos in a swipeable pager with a "current/total" counter, lets the user
 * delete the photo on screen, and hands the remaining list back to the caller as the activity
 * result. Callers build the launch intent with newActivityIntent, and onCreate reads the list and
 * start index from it. Tapping a photo, pressing back or deleting the last photo all end in
 * finishActivity. After each deletion the adapter's data is rebuilt from photoList and the counter
 * is refreshed.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belriria.hzt.adapter.PhotoShowPagerAdapter;
import com.belriria.hzt.controls.HackyViewPager;
import com.umeng.analytics.MobclickAgent;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

public class LocalPhotoShowActivity extends AppCompatActivity {

    /**
     * Used as the page name for the analytics calls in onResume and onPause.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * The names of these constants are the extra keys, shared by the launch intent and the result
     * intent.
     */
    public static enum IntentExtraKeyEnum{
        PhotoList, DefaultCurrentItem
    }

    @BindView(R.id.main_layout) RelativeLayout mainLayout;
    @BindView(R.id.page_textView) TextView pageTextView;
    @BindView(R.id.delete_button) Button deleteButton;
    @BindView(R.id.photoPager) HackyViewPager photoPager;
    private PhotoShowPagerAdapter adapter;
    private ArrayList<LocalPhoto> photoList;

    /**
     * Throws when the context or list is null or the list is empty, so the activity is never
     * started with nothing to show.
     */
    public static Intent newActivityIntent(@NonNull Context context, @NonNull ArrayList<LocalPhoto> photoList, int defaultCurrentItem){
        if(context==null || photoList==null || photoList.size()<=0){
            throw new RuntimeException("入参 context/photoList 为空.");
        }

        Intent intent = new Intent(context, LocalPhotoShowActivity.class);
        intent.putExtra(IntentExtraKeyEnum.PhotoList.name(), photoList);
        intent.putExtra(IntentExtraKeyEnum.DefaultCurrentItem.name(), defaultCurrentItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_photo_show);
        ButterKnife.bind(this);

        // photoList is the list this activity edits and later returns.
        photoList = getIntent().getParcelableArrayListExtra(IntentExtraKeyEnum.PhotoList.name());
        int defaultCurrentItem = getIntent().getIntExtra(IntentExtraKeyEnum.DefaultCurrentItem.name(), 0);

        adapter = new PhotoShowPagerAdapter(this);
        adapter.setOnItemClickListener(new PhotoShowPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Drops a tap that comes too soon after the previous one, so a double tap finishes
                // only once.
                if(!FastDoubleClickTestTools.isFastDoubleClick()) {
                    finishActivity();
                }
            }
        });
        photoPager.setAdapter(adapter);
        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCurrentItemInfoView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter must hold data before the counter and start page are set; the counter is
        // written once before setCurrentItem, and the page listener rewrites it whenever the
        // selected page changes.
        changeAdapterDataSource();
        updateCurrentItemInfoView();
        photoPager.setCurrentItem(defaultCurrentItem);
    }

    /**
     * Rebuilds the adapter's whole data source from photoList, passing each photo's getImage()
     * value for both ImageDataSource arguments.
     */
    private void changeAdapterDataSource(){
        List<PhotoShowPagerAdapter.ImageDataSource> dataSource = new ArrayList<PhotoShowPagerAdapter.ImageDataSource>();
        for(LocalPhoto photo : photoList){
            dataSource.add(new PhotoShowPagerAdapter.ImageDataSource(photo.getImage(), photo.getImage()));
        }
        adapter.changeDataSource(dataSource);
    }

    private void updateCurrentItemInfoView(){
        // The int addition runs before the string concatenation, so index 0 of 5 photos shows
        // "1/5".
        pageTextView.setText(photoPager.getCurrentItem()+1 + "/" + photoList.size());
    }

    @OnClick(R.id.delete_button)
    public void deleteButtonOnClick(View v) {
        // Removes the photo at the pager's current index; with 3 photos and the second one
        // showing, index 1 is removed, and if the pager stays at index 1 the counter then reads
        // "2/2".
        photoList.remove(photoPager.getCurrentItem());
        // Deleting the last photo closes the activity and returns an empty list.
        if (photoList.size() <= 0) {
            finishActivity();
        } else {
            changeAdapterDataSource();
            updateCurrentItemInfoView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity so the caller still receives the edited list.
        finishActivity();
    }

    public void finishActivity(){
        Intent intent = new Intent();
        // The result is always RESULT_OK and carries the list as it stands, deletions included.
        intent.putExtra(IntentExtraKeyEnum.PhotoList.name(), photoList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
