/*
 * Hosts two pages, a topic homepage and a fans post list, in a ViewPager under a two-item tab
 * header. Tapping a tab switches to its page, and tapping the tab already shown refreshes that
 * page. A broadcast for the fans-tab double-click also refreshes the current page. The
 * create-topic button is visible only on the topic tab and goes through a login check before
 * opening its screen. onCreateView builds the pages and registers the receiver; onDestroyView
 * undoes both and unbinds the views, so the two must stay paired.
 */
package com.belriria.hzt.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;

import com.belriria.hzt.CreateTopicActivity;
import com.belriria.hzt.R;
import com.belriria.hzt.fragment.RefreshableFragment;
import com.belriria.hzt.fragment.fanslifecircle.TopicHomepageFragment;
import com.belriria.hzt.fragment.homepage.PostsListFragment;
import com.tools.AppLayerTools;
import com.tools.ThemeManage;

import core_lib.global_data_cache.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝与生活圈
 */
public class FansLifeCircleFragment extends Fragment {

    @BindView(R.id.titlebar_background)
    ImageView titlebarBackground;

    @BindView(R.id.create_topic_imageView)
    ImageView createTopicImageView;

    @BindView(R.id.mark)
    View mark;

    @BindView(R.id.topic_item_text)
    TextView topicItemText;

    @BindView(R.id.topic_item_slider)
    ImageView topicItemSlider;

    @BindView(R.id.topic_item)
    RelativeLayout topicItem;

    @BindView(R.id.fans_item_text)
    TextView fansItemText;

    @BindView(R.id.fans_item_slider)
    ImageView fansItemSlider;

    @BindView(R.id.fans_item)
    RelativeLayout fansItem;

    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields must not be used after that.
     */
    private Unbinder unbinder;

    private final String TAG = getClass().getSimpleName();

    /**
     * Set only by onPageSelected; the tab listener and the broadcast receiver both read it to
     * choose which page to refresh.
     */
    private int currentPagerItemPosition = 0;
    /**
     * Page fragments indexed the same way as TabIndexEnum; instantiateItem swaps in the instances
     * the pager actually shows, so refresh calls reach visible pages.
     */
    private List<RefreshableFragment> viewPagerDataSource = new ArrayList<RefreshableFragment>();

    private View.OnClickListener headerTabClickListener = new View
            .OnClickListener() {

        @Override
        public void onClick(View v) {
            // 快速点击不做处理
            if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                TabIndexEnum tag = (TabIndexEnum) v.getTag();
                // 如果相同的点击就是刷新，不同的点击就是切换页面
                if (currentPagerItemPosition == tag.getIndex()) {
                    viewPagerDataSource.get(tag.getIndex()).onRefresh();
                } else {
                    pager.setCurrentItem(tag.getIndex());
                }
            }
        }
    };

    // 广播接受者
    private BroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();

    public static FansLifeCircleFragment newInstance() {
        FansLifeCircleFragment fragment = new FansLifeCircleFragment();
        return fragment;
    }

    /**
     * 生命周期
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.e(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DebugLog.e(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.fragment_fans_life_circle,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        titlebarBackground.setBackgroundDrawable(ThemeManage.getInstance
                .getTitleBarBG
                        ());
        createTopicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    // When this check returns true, the click ends here and the create-topic
                    // screen is not opened.
                    if (AppLayerTools.isNeedJumpToLoginActivity
                            (getActivity())) return;
                    gotoCreateTopicActivity();
                }
            }
        });

        // Clearing before adding matters when the view is recreated on the same fragment instance;
        // otherwise the list would grow to four and getCount would report four pages.
        viewPagerDataSource.clear();
        viewPagerDataSource.add(TopicHomepageFragment.newInstance());
        viewPagerDataSource.add(PostsListFragment.newInstanceForFans());

        topicItem.setTag(TabIndexEnum.Topic);
        fansItem.setTag(TabIndexEnum.Fans);

        topicItem.setOnClickListener(headerTabClickListener);
        fansItem.setOnClickListener(headerTabClickListener);

        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Every entry must be both a Fragment and a RefreshableFragment for this cast and
                // the one in instantiateItem to hold.
                return (Fragment) viewPagerDataSource.get(position);
            }

            @Override
            public int getCount() {
                return viewPagerDataSource.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter reuses a fragment the child FragmentManager already holds
                // for this position when one exists, so the returned item can differ from the one
                // getItem created; storing it keeps onRefresh aimed at that instance.
                Object item = super.instantiateItem(container, position);
                viewPagerDataSource.set(position, (RefreshableFragment) item);
                return item;
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before the header update so that a tab tap right after a swipe compares
                // against the new page.
                currentPagerItemPosition = position;
                changeTabPageUIByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager does not fire onPageSelected for its starting page, so the header is set once
        // here from the stored position.
        changeTabPageUIByPosition(currentPagerItemPosition);

        // Registered last, after the pages exist; onDestroyView unregisters it, so each
        // onCreateView must pair with one onDestroyView.
        registerReceiver();
        return view;
    }

    private void gotoCreateTopicActivity() {
        Intent intent = CreateTopicActivity.newActivityIntent(getContext());
        startActivity(intent);

        // The new screen slides in from the bottom, and 0 gives the current screen no exit
        // animation.
        getActivity().overridePendingTransition(R.anim.slide_bottom_in, 0);
    }

    /**
     * 生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.e(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.e(TAG, "onPause");
    }


    /**
     * 生命周期
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.e(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DebugLog.e(TAG, "onDetach");
    }

    /**
     * 生命周期
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.e(TAG, "onDestroyView");
        // Unregistering here pairs with the registration in onCreateView. The pages are cleared
        // and the views unbound only after this, so the receiver cannot run against them.
        getContext().unregisterReceiver(broadcastReceiver);
        viewPagerDataSource.clear();
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.e(TAG, "onDestroy");
    }

    /**
     * Maps each header tab to its pager index; the indices must match the order the pages are
     * added in onCreateView.
     */
    private enum TabIndexEnum {
        Topic(0), Fans(1);
        private int index;

        TabIndexEnum(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Linear search over the two constants; any index other than 0 or 1 returns null.
         */
        public static TabIndexEnum valueOfIndex(int index) {
            for (TabIndexEnum tie : values()) {
                if (tie.index == index) {
                    return tie;
                }
            }
            return null;
        }
    }

    /**
     * 根据页面滑动的位置动态设置视图
     *
     * @param position
     */
    private void changeTabPageUIByPosition(int position) {
        // With two pages, the position is 0 or 1 and always resolves to a tab. INVISIBLE keeps the
        // button's space, so the header does not shift when switching tabs.
        TabIndexEnum tabIndexEnum = TabIndexEnum.valueOfIndex(position);
        createTopicImageView.setVisibility(tabIndexEnum == TabIndexEnum.Topic ?
                View.VISIBLE : View.INVISIBLE);
        switch (tabIndexEnum) {
            case Topic:
                topicItemSlider.setVisibility(View.VISIBLE);
                fansItemSlider.setVisibility(View.INVISIBLE);
                topicItemText.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.normal_text_color_black));
                fansItemText.setTextColor(ContextCompat.getColor(getContext(),
                        R
                                .color
                                .travel_text_color));
                break;
            case Fans:
                topicItemSlider.setVisibility(View.INVISIBLE);
                fansItemSlider.setVisibility(View.VISIBLE);
                topicItemText.setTextColor(ContextCompat.getColor
                        (getContext(), R
                                .color.travel_text_color));
                fansItemText.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.normal_text_color_black));
                break;
        }
    }

    /**
     * 注册广播接受者
     */
    private void registerReceiver() {
        // 定义一个过滤器只接受粉丝标签双击的广播
        IntentFilter intentFilter = new IntentFilter();
        // The enum constant's name is the action string, and onReceive compares against the same
        // name.
        intentFilter.addAction(GlobalConstant.BroadcastAction.FansTabDoubleClick.name());
        getContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * A non-static inner class, so it can read viewPagerDataSource and currentPagerItemPosition of
     * the enclosing fragment.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GlobalConstant.BroadcastAction
                    .FansTabDoubleClick.name())) {
                // The size check skips the refresh while the page list is empty, so get() is not
                // called on an empty list.
                if (viewPagerDataSource != null && viewPagerDataSource.size()
                        > 0) {
                    viewPagerDataSource.get(currentPagerItemPosition)
                            .onRefresh();
                }
            }
        }
    }
}
