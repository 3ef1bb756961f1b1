/*
 * Shows the achievement the logged-in user currently wears, fetched through a user-info request on
 * each refresh. onCreateView sets the view fields and runs the first refresh; later refreshes come
 * from the host through onRefresh. onDestroyView cancels a pending request and drops the views,
 * after which onRefresh does nothing until the view is created again.
 */
package com.belriria.hzt.fragment.achievement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import com.belriria.hzt.R;
import com.belriria.hzt.fragment.RefreshableFragment;
import com.bumptech.glide.Glide;

import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRequestBean;
import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 成就: the achievement that the logged-in user wears, read from the server's latest user info.
 */
public class AchievementFragment extends RefreshableFragment {

    protected ImageView iconImageView;
    protected TextView contentTextView;
    /**
     * Starts as a non-null handle, so isIdle and cancel can be called before any request has been
     * made.
     */
    private INetRequestHandle netRequestHandleForUserInfo = new NetRequestHandleNilObject();

    public static AchievementFragment newInstance() {
        return new AchievementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievement, container, false);
        iconImageView = (ImageView) view.findViewById(R.id.icon_imageView);
        contentTextView = (TextView) view.findViewById(R.id.content_textView);
        // Runs after both fields are set, because onRefresh returns early while contentTextView is
        // null.
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        if (contentTextView == null) {
            return;
        }
        if (!LoginManageSingleton.getInstance.isHasLoginUser()) {
            // Without a login, no request is made and the icon is left unchanged.
            contentTextView.setText("请先登录");
            return;
        }
        // A refresh while a request is still pending is ignored, so at most one user-info request
        // runs at a time.
        if (!netRequestHandleForUserInfo.isIdle()) {
            return;
        }
        netRequestHandleForUserInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(new GetUserInfoNetRequestBean(LoginManageSingleton.getInstance.getUserId()),
                new IRespondBeanAsyncResponseListener<GetUserInfoNetRespondBean>() {
                    @Override
                    public void onSuccess(GetUserInfoNetRespondBean userInfo) {
                        // bind accepts this because GetUserInfoNetRespondBean is a
                        // LoginNetRespondBean.
                        bind(userInfo);
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // Shows the server's error message; the views keep their previous content.
                        Toast.makeText(getActivity(), errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    protected void bind(LoginNetRespondBean userInfo) {
        if (userInfo.getWearAchievement() == null) {
            // Cleared explicitly, so an icon from an earlier refresh does not stay next to the
            // no-achievement text.
            iconImageView.setImageDrawable(null);
            contentTextView.setText("暂未佩戴成就");
            return;
        }
        Glide.with(this).load(userInfo.getWearAchievement().getIcon()).into(iconImageView);
        contentTextView.setText("当前佩戴的成就");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels before the fields are nulled, because the success path writes to both views.
        netRequestHandleForUserInfo.cancel();
        iconImageView = null;
        contentTextView = null;
    }
}
