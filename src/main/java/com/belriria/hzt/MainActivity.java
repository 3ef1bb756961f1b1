/*
 * Hosts the two main tabs and shows one fragment at a time. The other fragment is only hidden, so
 * its state survives switching, and a tap on the already selected tab becomes a refresh broadcast.
 * onCreate also opens the banner jump passed in through newIntent and starts the first-use page
 * while its mark is set. It registers three receivers that are unregistered in onDestroy: one logs
 * out on token expiry, one shows a single new-version dialog, and one opens the beginner guide
 * after the first gift or post. tabTextViews, tabFragments and currentTabIndex share indices 0 and
 * 1, and the tags "tab0" and "tab1" tie added fragments to those restored after recreation.
 */
package com.belriria.hzt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belriria.hzt.controls.NewAppVersionAlertDialogFragment;
import com.belriria.hzt.fragment.main.FansLifeCircleFragment;
import com.belriria.hzt.fragment.main.HomePageFragment;
import com.tools.AppLayerTools;
import com.tools.ThemeManage;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.FirstMarkManage;
import core_lib.project_module.LoginManageSingleton;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 主页: 底部两个 tab (子韬: 首页 HomePageFragment; 海浪: 粉丝圈 FansLifeCircleFragment), 图标和文字颜色由 ThemeManage 提供.
 * 再次点击当前的 tab 时发送这个 tab 的双击广播, 对应的 fragment 刷新它当前的页.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Private, so the extra key can only be set through newIntent.
     */
    private enum IntentExtraEnum {
        /**
         * 进入主页后要打开的跳转 (推送或启动广告的目标), 可以没有
         */
        Jump
    }

    public static Intent newIntent(Context context, @Nullable HZTBanner jump) {
        Intent intent = new Intent(context, MainActivity.class);
        // A null jump is still put; it reads back as null in onCreate, and then no jump is opened.
        intent.putExtra(IntentExtraEnum.Jump.name(), jump);
        return intent;
    }

    private TextView[] tabTextViews;
    /**
     * Index 0 holds HomePageFragment and index 1 holds FansLifeCircleFragment. A slot stays null
     * until its tab is first shown or a fragment with its tag is restored.
     */
    private final Fragment[] tabFragments = new Fragment[2];
    /**
     * -1 matches no tab, so the first onTabClick(0) switches tabs instead of sending a
     * double-click broadcast.
     */
    private int currentTabIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.tabhost_layout).setBackgroundDrawable(ThemeManage.getInstance.getMainTabhostBgBodyDrawable());
        tabTextViews = new TextView[]{(TextView) findViewById(R.id.tab_zitao_textView), (TextView) findViewById(R.id.tab_hailang_textView)};
        tabTextViews[0].setCompoundDrawablesWithIntrinsicBounds(null, ThemeManage.getInstance.getMainActivityTabIconZiTao(), null, null);
        tabTextViews[1].setCompoundDrawablesWithIntrinsicBounds(null, ThemeManage.getInstance.getMainActivityTabIconHaiLang(), null, null);
        for (int i = 0; i < tabTextViews.length; i++) {
            final int index = i;
            // 重建时 FragmentManager 已经恢复了之前的 fragment
            tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            tabTextViews[i].setTextColor(ThemeManage.getInstance.getMainActivityTextColor());
            tabTextViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
        }
        // Opens the first tab. After recreation the restored fragments were found above, so this
        // shows tab 0 and hides tab 1 instead of adding duplicates.
        onTabClick(0);

        // The token receiver listens on the local broadcast manager, while the other two are
        // registered with the system.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(GlobalConstant.LocalBroadcastAction.TokenInvalid.name()));
        registerReceiver(newAppVersionReceiver, new IntentFilter(GlobalConstant.BroadcastAction.HasNewAppVersion.name()));
        IntentFilter firstFilter = new IntentFilter(GlobalConstant.BroadcastAction.FirstGiveProp.name());
        firstFilter.addAction(GlobalConstant.BroadcastAction.FirstSubmitPosts.name());
        registerReceiver(firstReceiver, firstFilter);

        HZTBanner jump = (HZTBanner) getIntent().getSerializableExtra(IntentExtraEnum.Jump.name());
        if (jump != null) {
            AppLayerTools.bannerJump(this, jump);
        }

        if (FirstMarkManage.getInstance.isFirstEnterMainActivity()) {
            // FirstUseAppActivity 自己清除这个标记
            startActivity(new Intent(this, FirstUseAppActivity.class));
        }
    }

    /**
     * 点击的是当前 tab 时发送双击广播, 否则切换到这个 tab (fragment 第一次显示时才创建).
     */
    private void onTabClick(int index) {
        // With tab 1 showing, tapping tab 1 again only sends FansTabDoubleClick, while tapping tab
        // 0 hides tab 1 and shows or creates tab 0. Tab 0's repeat goes out as a local broadcast
        // and tab 1's as a system broadcast, so their listeners must use the matching channel.
        if (index == currentTabIndex) {
            if (index == 0) {
                ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.HomepageTabDoubleClick);
            } else {
                ToolsForThisProject.sendBroadcast(GlobalConstant.BroadcastAction.FansTabDoubleClick);
            }
            return;
        }

        // All showing and hiding goes into one transaction, so the change is committed as a single
        // step.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            // Both labels' selected state is set in the same pass, so exactly one label is
            // selected after every switch.
            tabTextViews[i].setSelected(i == index);
            if (i != index && tabFragments[i] != null) {
                transaction.hide(tabFragments[i]);
            }
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = index == 0 ? HomePageFragment.newInstance() : FansLifeCircleFragment.newInstance();
            // The tag "tab" + index is what onCreate looks up after recreation; changing it on one
            // side requires the same change on the other.
            transaction.add(R.id.main_fragment_container, tabFragments[index], "tab" + index);
        } else {
            transaction.show(tabFragments[index]);
        }
        transaction.commit();
        // Updated after the commit, so the next tap on the same index counts as a repeat.
        currentTabIndex = index;
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 用户 token 失效: 退出登录, 重新登录
            LoginManageSingleton.getInstance.updateLoginUserInfo(null);
            Toast.makeText(MainActivity.this, "登录已失效, 请重新登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(MainActivity.this, LoginRegisterEntryActivity.class));
            // Finishing means back from the login page does not return to this logged-out main
            // page.
            finish();
        }
    };

    /**
     * 第一次送礼 / 第一次发帖: 打开新手引导.
     */
    private final BroadcastReceiver firstReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Any action other than FirstGiveProp is treated as FirstSubmitPosts. This holds
                // because the filter registers only those two actions.
                if (GlobalConstant.BroadcastAction.FirstGiveProp.name().equals(intent.getAction())) {
                    // Topic id, name and type come from the broadcast's extras, and the type extra
                    // is cast to TopicTypeEnum.
                    startActivity(NewUserGuideActivity.newActivityIntentForFirstGiveProp(MainActivity.this, intent.getStringExtra("TopicId"),
                            intent.getStringExtra("TopicName"), (GlobalConstant.TopicTypeEnum) intent.getSerializableExtra("TopicType")));
                } else {
                    startActivity(NewUserGuideActivity.newActivityIntentForFirstSubmitPosts(MainActivity.this));
                }
            } catch (SimpleIllegalArgumentException e) {
                // The guide intent builders can throw SimpleIllegalArgumentException. It is
                // printed and the guide is not opened, so a bad argument does not crash the page.
                e.printStackTrace();
            }
        }
    };

    /**
     * 有新版本: 提示更新 (更新时下载新版本).
     */
    private final BroadcastReceiver newAppVersionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 也可能在别的页面 (如关于页) 检测到新版本时到达: 主页回到前台时看到提示
            if (getFragmentManager().findFragmentByTag("NewAppVersionAlertDialogFragment") == null) {
                // commitAllowingStateLoss lets the add go through even after state has been saved,
                // where a plain commit would throw.
                getFragmentManager().beginTransaction().add(NewAppVersionAlertDialogFragment.newInstance(), "NewAppVersionAlertDialogFragment").commitAllowingStateLoss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered with the same manager it was registered with in onCreate,
        // so all three stay active for the activity's whole life.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        unregisterReceiver(newAppVersionReceiver);
        unregisterReceiver(firstReceiver);
    }
}
