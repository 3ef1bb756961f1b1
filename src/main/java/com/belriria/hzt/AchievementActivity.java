/*
 * Shows two tabbed pages, achievements and achievement groups, in a ViewPager under a custom
 * two-item header. Each header item carries its TabIndexEnum as a view tag. Tapping an item
 * switches the pager, or refreshes the page if it is already showing. Page changes from both taps
 * and swipes go through onPageSelected, which stores the position in currentPagerItemPosition and
 * repaints the header, so that field and the pager stay in step. viewPagerItemDataSource holds the
 * fragments by tab index and is the adapter's only source.
 */
package com.belriria.hzt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.FastDoubleClickTestTools;

import com.belriria.hzt.controls.TitleBar;
import com.belriria.hzt.fragment.RefreshableFragment;
import com.belriria.hzt.fragment.achievement.AchievementFragment;
import com.belriria.hzt.fragment.achievement.AchievementGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends AppCompatActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mark)
    View mark;
    @BindView(R.id.achievement_item_text)
    TextView achievementItemText;
    @BindView(R.id.achievement_item_slider)
    TextView achievementItemSlider;
    @BindView(R.id.achievement_item)
    RelativeLayout achievementItem;
    @BindView(R.id.achievement_group_item_text)
    TextView achievementGroupItemText;
    @BindView(R.id.achievement_group_item_slider)
    TextView achievementGroupItemSlider;
    @BindView(R.id.achievement_group_item)
    RelativeLayout achievementGroupItem;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Starts at the first tab; this value also decides which page is shown when onCreate finishes.
     */
    private int currentPagerItemPosition = TabIndexEnum.Achievement.getIndex();
    /**
     * Index i must hold the fragment for tab index i, since both the adapter and the header
     * refresh use the tab index as the list position.
     */
    private List<RefreshableFragment> viewPagerItemDataSource = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        ButterKnife.bind(this);

        // Titlebar。
        titlebar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 准备 viewPager 数据源。
        {
            // The order of adding fixes the positions: achievements at 0 and groups at 1, matching
            // TabIndexEnum.
            viewPagerItemDataSource.add(AchievementFragment.newInstance());
            viewPagerItemDataSource.add(AchievementGroupFragment.newInstance());
        }

        // 配置 Header Btn。
        {
            // The tags let the shared headerTabClickListener tell which tab was tapped.
            achievementItem.setTag(TabIndexEnum.Achievement);
            achievementGroupItem.setTag(TabIndexEnum.AchievementGroup);

            achievementItem.setOnClickListener(headerTabClickListener);
            achievementGroupItem.setOnClickListener(headerTabClickListener);
        }

        // 配置 viewPager
        {
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // FragmentPagerAdapter calls this only when the fragment manager holds no
                    // fragment for the position yet.
                    return viewPagerItemDataSource.get(position);
                }

                @Override
                public int getCount() {
                    return viewPagerItemDataSource.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // After recreation the manager hands back the restored fragment, so keep the list in step with it.
                    RefreshableFragment fragment = (RefreshableFragment) super.instantiateItem(container, position);
                    // Without this, onRefresh from a header tap would reach an unattached new
                    // instance instead of the fragment on screen.
                    viewPagerItemDataSource.set(position, fragment);
                    return fragment;
                }
            });

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Stored before repainting so that a later header tap compares against the
                    // page now shown.
                    currentPagerItemPosition = position;
                    changeTabPageUIByPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // 同步 UI。
            changeTabPageUIByPosition(currentPagerItemPosition);
            // 同步 ViewPager。
            pager.setCurrentItem(currentPagerItemPosition);
        }
    }

    private View.OnClickListener headerTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FastDoubleClickTestTools.isFastDoubleClick()) {
                return;
            }

            TabIndexEnum tag = (TabIndexEnum) v.getTag();
            // For example, on tab 0 a tap on the achievement item calls onRefresh on list item 0,
            // while a tap on the group item moves the pager to 1 and onPageSelected then updates
            // the header.
            if (currentPagerItemPosition == tag.getIndex()) {
                viewPagerItemDataSource.get(tag.getIndex()).onRefresh();
            } else {
                pager.setCurrentItem(tag.getIndex());
            }
        }
    };

    private void changeTabPageUIByPosition(int position) {
        // The selected tab gets a visible slider and blue text; the other tab gets an invisible
        // slider, which keeps its space, and the hint colour.
        TabIndexEnum tabIndexEnum = TabIndexEnum.valueOfIndex(position);

        switch (tabIndexEnum) {
            case Achievement:
                achievementItemSlider.setVisibility(View.VISIBLE);
                achievementGroupItemSlider.setVisibility(View.INVISIBLE);

                achievementItemText.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.main_color_blue));
                achievementGroupItemText.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.invite_hints_textview_color));
                break;
            case AchievementGroup:
                achievementItemSlider.setVisibility(View.INVISIBLE);
                achievementGroupItemSlider.setVisibility(View.VISIBLE);

                achievementItemText.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.invite_hints_textview_color));
                achievementGroupItemText.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.main_color_blue));
                break;
        }
    }

    private enum TabIndexEnum {
        Achievement(0),
        AchievementGroup(1);

        private int index;

        TabIndexEnum(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public static TabIndexEnum valueOfIndex(int index) {
            // A linear search over the two constants; an index that matches neither returns null.
            for (TabIndexEnum TabIndexEnum : TabIndexEnum.values()) {
                if (TabIndexEnum.index == index) {
                    return TabIndexEnum;
                }
            }
            return null;
        }
    }
}
