/*
 * Hosts three child pages in a ViewPager under a three-tab header, with tab indices 0, 1 and 2
 * given by TabIndexEnum. The pages are created once in onCreate and kept in viewPagerDataSource.
 * The pager adapter writes each instance it attaches back into that list, so refresh calls reach
 * the fragment that is actually showing. Selecting a page records currentPagerItemPosition and
 * restyles the tabs. Tapping the already selected tab, or receiving the local
 * HomepageTabDoubleClick broadcast, calls onRefresh on the current page, while tapping another tab
 * switches pages. The receiver is registered in onCreate and unregistered in onDestroy, and the
 * view bindings are released in onDestroyView.
 */
package com.belriria.hzt.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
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

import com.belriria.hzt.R;
import com.belriria.hzt.fragment.RefreshableFragment;
import com.belriria.hzt.fragment.homepage.HeadlinesFragment;
import com.belriria.hzt.fragment.homepage.ImagesFragment;
import com.belriria.hzt.fragment.homepage.PostsListFragment;

import core_lib.global_data_cache.GlobalConstant;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页，头条，动态，影像集合
 */

public class HomePageFragment extends Fragment {

    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.dongtai_item_text)
    TextView dongtaiItemText;

    @BindView(R.id.dongtai_item_slider)
    ImageView dongtaiItemSlider;

    @BindView(R.id.dongtai_item)
    RelativeLayout dongtaiItem;

    @BindView(R.id.toutiao_item_text)
    TextView toutiaoItemText;

    @BindView(R.id.toutiao_item_slider)
    ImageView toutiaoItemSlider;

    @BindView(R.id.toutiao_item)
    RelativeLayout toutiaoItem;

    @BindView(R.id.yingxiang_item_text)
    TextView yingxiangItemText;

    @BindView(R.id.yingxiang_item_slider)
    ImageView yingxiangItemSlider;

    @BindView(R.id.yingxiang_item)
    RelativeLayout yingxiangItem;

    @BindView(R.id.pager)
    ViewPager pager;
    private Unbinder unbinder;

    /**
     * Starts at 0, so the first tab is styled as selected on the first view creation; it lives on
     * the fragment, so it outlasts view recreation.
     */
    private int currentPagerItemPosition = 0;//当前PagerItem的位置


    public HomePageFragment() {

    }

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    /*使用枚举,小名模式。为了方便查看代码逻辑。如果你记住了0代表Toutiao 1代表Dongtai 2代表Yingxiang那-_-、就不用来回跳了，注释也可以写少了*/
    private enum TabIndexEnum {
        /**
         * These indices must match the order in which initViewPagerDataSource adds pages, because
         * tab clicks index the list and the pager with them.
         */
        TouTiao(0), DongTai(1), YingXiang(2);
        private int index;

        TabIndexEnum(int index) {
            this.index = index;
        }


        public int getIndex() {
            return index;
        }


        /**
         * Linear search over the three constants; returns null for any index other than 0, 1 or 2.
         */
        public static TabIndexEnum valueOfIndex(int index) {
            for (TabIndexEnum unit : TabIndexEnum.values()) {
                if (unit.index == index) {
                    return unit;
                }
            }
            return null;
        }
    }

    /*装载fragment的数据源，也是ViewPagerItem的数据源*/
    private List<RefreshableFragment> viewPagerDataSource = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugLog.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The list must be filled before onCreateView installs the adapter, which reads it for
        // getCount and getItem.
        initViewPagerDataSource();

        //注册广播接收者
        registerReceiver();
    }

    private void initViewPagerDataSource() {
        viewPagerDataSource.add(HeadlinesFragment.newInstance());
        // The second page is a posts list created for the fixed star ID passed here.
        viewPagerDataSource.add(PostsListFragment.newInstanceForStar("56f0b5af825275606fe391e1"));
        viewPagerDataSource.add(ImagesFragment.newInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        initTitlebar();

        //ViewPager
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int pos) {
                return (Fragment) viewPagerDataSource.get(pos);
            }

            @Override
            public int getCount() {
                return viewPagerDataSource.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // FragmentPagerAdapter can return a fragment the child FragmentManager already
                // holds, such as one restored after recreation, instead of calling getItem.
                // Storing it here keeps the list pointing at the attached instance.
                Object item = super.instantiateItem(container, position);
                viewPagerDataSource.set(position, (RefreshableFragment) item);
                return item;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position is what later tab taps and broadcasts compare against and refresh.
                currentPagerItemPosition = position;
                changeTabPageUIByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Styles the header for the stored position when the view is built, since the listener
        // above fires only when a page is selected.
        changeTabPageUIByPosition(currentPagerItemPosition);

        return view;
    }

    private void initTitlebar() {

        //头部栏
        toutiaoItem.setTag(TabIndexEnum.TouTiao);
        // Each header item carries its enum as a tag, and the shared click listener reads the tag
        // back to find the page index.
        dongtaiItem.setTag(TabIndexEnum.DongTai);
        yingxiangItem.setTag(TabIndexEnum.YingXiang);

        toutiaoItem.setOnClickListener(headerTabClickListener);
        dongtaiItem.setOnClickListener(headerTabClickListener);
        yingxiangItem.setOnClickListener(headerTabClickListener);

    }

    /*这个按钮是配合Viewpager的ViewItem的刷新按钮,
    点击Tab的这个event类似点击当前PagerItem的刷新按钮。*/

    private View.OnClickListener headerTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap is ignored when FastDoubleClickTestTools reports it as a fast double click.
            if (!FastDoubleClickTestTools.isFastDoubleClick()) {

                TabIndexEnum tabIndexEnum = (TabIndexEnum) v.getTag();
                //如果点击的是当前的PagerItem
                if (currentPagerItemPosition == tabIndexEnum.getIndex()) {
                    RefreshableFragment refreshableFragment = viewPagerDataSource.get(tabIndexEnum.getIndex());
                    refreshableFragment.onRefresh();
                } else {
                    pager.setCurrentItem(tabIndexEnum.getIndex());
                }

            }
        }
    };

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The action string is the enum constant's name, so senders must broadcast that same name.
        intentFilter.addAction(GlobalConstant.LocalBroadcastAction.HomepageTabDoubleClick.name());

        //注册广播接收者
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * The field initializer runs before onCreate, so the receiver already exists when
     * registerReceiver uses it. As an inner class it reads the page list and the current position.
     */
    private BroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();

    @Override
    public void onAttach(Context context) {
        DebugLog.e(TAG, "onAttach");
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        DebugLog.e(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, since the views are gone while
        // the fragment itself may live on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stays registered for the
        // fragment's whole lifetime, not just while its view exists.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * The selected tab gets a visible slider and the selected text color. The others get INVISIBLE
     * sliders, which keep their layout space, and the normal color.
     */
    private void changeTabPageUIByPosition(int position) {
        TabIndexEnum tabIndexEnum = TabIndexEnum.valueOfIndex(position);
        // The position comes from the pager or from currentPagerItemPosition, both within 0 to 2
        // for the three pages.
        switch (tabIndexEnum) {
            case TouTiao:
                toutiaoItemSlider.setVisibility(View.VISIBLE);
                dongtaiItemSlider.setVisibility(View.INVISIBLE);
                yingxiangItemSlider.setVisibility(View.INVISIBLE);

                toutiaoItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_select_color));
                dongtaiItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_normal_color));
                yingxiangItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_normal_color));
                break;
            case DongTai:
                toutiaoItemSlider.setVisibility(View.INVISIBLE);
                dongtaiItemSlider.setVisibility(View.VISIBLE);
                yingxiangItemSlider.setVisibility(View.INVISIBLE);

                toutiaoItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_normal_color));
                dongtaiItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_select_color));
                yingxiangItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_normal_color));
                break;
            case YingXiang:
                toutiaoItemSlider.setVisibility(View.INVISIBLE);
                dongtaiItemSlider.setVisibility(View.INVISIBLE);
                yingxiangItemSlider.setVisibility(View.VISIBLE);

                toutiaoItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_normal_color));
                dongtaiItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_normal_color));
                yingxiangItemText.setTextColor(getContext().getResources().getColor(R.color.homepage_headertab_select_color));
                break;
        }
    }


    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GlobalConstant.LocalBroadcastAction.HomepageTabDoubleClick.name())) {
                // Refreshes whichever page is currently selected, the same action as tapping the
                // current tab.
                RefreshableFragment refreshableFragment = viewPagerDataSource.get(currentPagerItemPosition);
                refreshableFragment.onRefresh();
            }
        }
    }


}
