/*
 * Shows the user's monthly sign-in calendar, the continuous-sign-in rewards and today's ranking,
 * all fetched from the network, and lets the user claim a reward or make up a missed day. Three
 * request methods each keep their own handle field and start a request only while that handle
 * reports idle, so a repeat call during a running request is ignored. All three handles are
 * cancelled in onStop. latestSigninCalendar is the shared state: the calendar fetch and a
 * successful make-up sign-in replace it, and a reward claim edits it in place before redrawing.
 */
package com.belriria.hzt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SpannableStringHelperBuilder;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.ResigninConfirmPopupWindow;
import com.belriria.hzt.controls.SigninCalendarView;
import com.belriria.hzt.controls.SigninRewardView;
import com.belriria.hzt.controls.TitleBar;
import com.tools.AppLayerConstant;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.ReSignin.ReSigninNetRequestBean;
import core_lib.domainbean_model.ReSignin.ReSigninNetRespondBean;
import core_lib.domainbean_model.ReceiveReward.ReceiveRewardNetRequestBean;
import core_lib.domainbean_model.ReceiveReward.ReceiveRewardNetRespondBean;
import core_lib.domainbean_model.SigninCalendar.ContinuousSigninReward;
import core_lib.domainbean_model.SigninCalendar.SigninCalendarNetRequestBean;
import core_lib.domainbean_model.SigninCalendar.SigninCalendarNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.Calendar;

public class SigninCalendarActivity extends AppCompatActivity {

    /**
     * Taken from the runtime class, so a subclass would log under its own name; used only by the
     * DebugLog lifecycle traces.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.continuous_signin_label)
    TextView continuousSigninLabel;
    @BindView(R.id.signin_rules_label)
    TextView signinRulesLabel;
    @BindView(R.id.continuous_signin_days_textView)
    TextView continuousSigninDaysTextView;
    @BindView(R.id.this_day_signin_ranking_textView)
    TextView thisDaySigninRankingTextView;
    @BindView(R.id.continuous_signin_layout)
    RelativeLayout continuousSigninLayout;
    @BindView(R.id.resignin_button)
    TextView resigninButton;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.signin_calendar_view)
    SigninCalendarView signinCalendarView;
    @BindView(R.id.signin_reward_view)
    SigninRewardView signinRewardView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Null until the first calendar fetch or make-up sign-in succeeds. onRestart tests it for null
     * to decide whether to fetch again.
     */
    private SigninCalendarNetRespondBean latestSigninCalendar;
    /**
     * Replaced on every make-up button click. It is kept so a later success can dismiss it and
     * onBackPressed can check whether it is showing.
     */
    private ResigninConfirmPopupWindow resigninConfirmPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up the
        // @BindView ids in it; otherwise the fields stay null.
        setContentView(R.layout.activity_singnin_calendar);
        ButterKnife.bind(this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        signinRulesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newActivityIntent can throw SimpleIllegalArgumentException, and its message is
                // shown as a toast instead of opening the page.
                try {
                    Intent intent = BrowserActivity.newActivityIntent(SigninCalendarActivity.this, "关于经验值", AppLayerConstant.ExpURL);
                    startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    Toast.makeText(SigninCalendarActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        resigninButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When FastDoubleClickTestTools reports a rapid repeat click, the handler returns
                // before building a second popup.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }

                // The number of make-up cards comes from the stored login response and is handed
                // to the popup.
                int resigninCardNumber = LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getPropNumber(GlobalConstant.PropCodeEnum.Resignin);

                // Confirming only starts requestResignin. The popup stays open until that request
                // succeeds.
                resigninConfirmPopupWindow = new ResigninConfirmPopupWindow(SigninCalendarActivity.this, resigninCardNumber, new ResigninConfirmPopupWindow.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //执行补签
                        requestResignin();

                    }
                });
                resigninConfirmPopupWindow.show();
            }
        });


        //领取连续签到奖励
        signinRewardView.setOnRewardButtonClickListener(new SigninRewardView.OnRewardButtonClickListener() {
            @Override
            public void onRewardButtonClick(String rewardId) {
                // The same rewardId is captured by requestReceiveReward and used on success to
                // find the entry to mark as received.
                requestReceiveReward(rewardId);

            }
        });

        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the calendar fetch after an error. The idle guard in
                // requestSigninCalendar stops duplicate requests.
                requestSigninCalendar();
            }
        });

        // Initial load. The preloading view covers the content until the request succeeds or
        // fails.
        requestSigninCalendar();

    }


    /**
     * Redraws every calendar-driven view from one response, including whether the make-up button
     * is enabled. Both the calendar fetch and a successful make-up sign-in call it.
     */
    private void initViews(SigninCalendarNetRespondBean signinCalendarNetRespondBean) {
        //签到日历
        signinCalendarView.bind(signinCalendarNetRespondBean);
        //连续签到奖励
        signinRewardView.bind(signinCalendarNetRespondBean.getRewardList());

        //连续签到天数
        SpannableStringHelperBuilder continuousSigninDaysOfMonth = new SpannableStringHelperBuilder();
        // The day count is drawn at 38dip (true means dip units), followed by a line break and the
        // unit at 14dip. For example, 5 days renders as a large "5" with a small unit under it.
        continuousSigninDaysOfMonth.append(signinCalendarNetRespondBean.getContinuousSigninDays() + "",
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(38, true));
        continuousSigninDaysOfMonth.append("\n");
        continuousSigninDaysOfMonth.append("天", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new AbsoluteSizeSpan(14, true));
        continuousSigninDaysTextView.setText(continuousSigninDaysOfMonth.build());

        //本日签到排名
        thisDaySigninRankingTextView.setText("本日签到排名: " + signinCalendarNetRespondBean.getRankingOfDay());

        //补签按钮
        boolean isMissingSign = false;
        // DAY_OF_MONTH is 1-based, so the loop checks indices 0 to todayOfMonth-2, which are the
        // days before today; today itself is never counted as missed. On the 4th it checks indices
        // 0, 1 and 2, and the first false stops the loop. On the 1st the loop does not run, so the
        // button stays disabled. It uses the device clock and needs the list to have at least
        // todayOfMonth-1 entries.
        int todayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < todayOfMonth - 1; i++) {
            if (!signinCalendarNetRespondBean.getSigninCalendar().get(i)) {
                isMissingSign = true;
                break;
            }
        }
        resigninButton.setEnabled(isMissingSign);

    }


    /**
     * Starts as a NetRequestHandleNilObject, so isIdle and cancel can be called without a null
     * check before any request has run.
     */
    private INetRequestHandle netRequestHandleForSigninCalendar = new NetRequestHandleNilObject();

    private void requestSigninCalendar() {
        if (netRequestHandleForSigninCalendar.isIdle()) {
            SigninCalendarNetRequestBean signinCalendarNetRequestBean = new SigninCalendarNetRequestBean();
            // The returned handle replaces the field, so later calls see it busy until it reports
            // idle.
            netRequestHandleForSigninCalendar = AppNetworkEngineSingleton.getInstance.requestDomainBean(signinCalendarNetRequestBean, new IRespondBeanAsyncResponseListener<SigninCalendarNetRespondBean>() {
                @Override
                public void onBegin() {
                    preloadingView.showLoading();
                }

                @Override
                public void onSuccess(SigninCalendarNetRespondBean signinCalendarNetRespondBean) {
                    // Stored before redrawing so that a later reward claim can edit this same
                    // object.
                    latestSigninCalendar = signinCalendarNetRespondBean;
                    initViews(signinCalendarNetRespondBean);
                    preloadingView.hide();
                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    // The error message goes to the preloading view, whose refresh button retries
                    // the fetch.
                    preloadingView.showError(errorBean.getMsg());
                }
            });
        }
    }

    private INetRequestHandle netRequestHandleForReceiveReward = new NetRequestHandleNilObject();

    private void requestReceiveReward(final String rewardId) {
        if (netRequestHandleForReceiveReward.isIdle()) {
            // Asks for the given reward with the sign-in receive type.
            ReceiveRewardNetRequestBean receiveRewardNetRequestBean = new ReceiveRewardNetRequestBean(GlobalConstant.RewardReceiveTypeEnum.SignIn, rewardId);
            netRequestHandleForReceiveReward = AppNetworkEngineSingleton.getInstance.requestDomainBean(receiveRewardNetRequestBean, new IRespondBeanAsyncResponseListener<ReceiveRewardNetRespondBean>() {
                @Override
                public void onBegin() {
                    // Paired with the dismiss in onEnd.
                    SimpleProgressDialogTools.show(SigninCalendarActivity.this);
                }

                @Override
                public void onSuccess(ReceiveRewardNetRespondBean receiveRewardNetRespondBean) {
                    //粗暴地修改领取状态
                    for (ContinuousSigninReward reward : latestSigninCalendar.getRewardList()) {
                        if (reward.getRewardId().equals(rewardId)) {
                            reward.setReceiveState(GlobalConstant.RewardReceiveStateEnum.Received);
                            break;
                        }
                    }
                    signinRewardView.bind(latestSigninCalendar.getRewardList());
                    Toast.makeText(SigninCalendarActivity.this, "领取成功", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    // The reward list is left unchanged on failure.
                    Toast.makeText(SigninCalendarActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onEnd() {
                    SimpleProgressDialogTools.dismiss(SigninCalendarActivity.this);
                }
            });
        }
    }

    private INetRequestHandle netRequestHandleForResignin = new NetRequestHandleNilObject();
    private void requestResignin() {
        if (netRequestHandleForResignin.isIdle()) {
            // The request takes no day argument. The response carries a full calendar, which
            // replaces the stored one.
            ReSigninNetRequestBean netRequestBean = new ReSigninNetRequestBean();
            netRequestHandleForResignin = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<ReSigninNetRespondBean>() {
                @Override
                public void onBegin() {
                    SimpleProgressDialogTools.show(SigninCalendarActivity.this);
                }

                @Override
                public void onSuccess(ReSigninNetRespondBean reSigninNetRespondBean) {
                    latestSigninCalendar = reSigninNetRespondBean.getSigninCalendar();

                    // The popup is dismissed only on success. On failure it stays open behind the
                    // error toast, so the user can confirm again.
                    if (resigninConfirmPopupWindow != null) {
                        resigninConfirmPopupWindow.dismiss();
                    }

                    // Redrawing also recomputes the make-up button, which becomes disabled when no
                    // earlier day is still missing.
                    initViews(latestSigninCalendar);

                    Toast.makeText(SigninCalendarActivity.this, "补签成功", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(ErrorBean errorBean) {
                    Toast.makeText(SigninCalendarActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onEnd() {
                    SimpleProgressDialogTools.dismiss(SigninCalendarActivity.this);
                }
            });
        }
    }

    //生命周期函数__________________________________________________________________________________________
    @Override
    public void onResume() {
        super.onResume();

        // The lifecycle overrides here only log, apart from onRestart, onStop, onDestroy and
        // onBackPressed.
        DebugLog.e(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();

        DebugLog.e(TAG, "onPause");
    }

    @Override
    protected void onRestart() {
        // onStop cancels a calendar fetch that is still running, which can leave
        // latestSigninCalendar null when the user comes back.
        super.onRestart();
        DebugLog.e(TAG, "onRestart");

        // Loads the calendar again if no calendar has arrived yet.
        if (latestSigninCalendar == null) {
            requestSigninCalendar();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DebugLog.e(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();

        DebugLog.e(TAG, "onStop");

        // Cancels all three requests, whether or not any is running. The nil placeholder handles
        // make this call valid before any request was made.
        netRequestHandleForReceiveReward.cancel();
        netRequestHandleForSigninCalendar.cancel();
        netRequestHandleForResignin.cancel();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        DebugLog.e(TAG, "onDestroy");

        // Releases the progress dialog that the reward and make-up requests share for this
        // activity.
        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void onBackPressed() {
        //补签确认弹窗显示时不响应返回键
        if (resigninConfirmPopupWindow == null || !resigninConfirmPopupWindow.isShowing()) {
            super.onBackPressed();
        }

    }
}
