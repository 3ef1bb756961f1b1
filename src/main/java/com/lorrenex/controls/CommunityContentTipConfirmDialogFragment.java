/*
 * Shows a confirm dialog for tipping a community item a number of coins and sends the tip request.
 * newInstance checks the tip type and target id and packs them into the arguments, and onCreate
 * reads them back, so the fragment must be built through newInstance. The count starts at 10 and
 * repeating long-click buttons keep it between 1 and 30. The tip button parses the count and calls
 * requestTip, which ignores taps while a request is running. Success notifies the listener and
 * closes the dialog, a shortage of coins closes it with a toast, and other failures keep it open
 * with a toast.
 */
package com.lorrenex.controls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.SimpleViewClickListenerTools;

import com.belriria.hzt.R;
import com.belriria.hzt.controls.SimpleDialogFragment;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.NewTip.NewTipNetRequestBean;
import core_lib.domainbean_model.NewTip.NewTipNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppErrorCodeEnum;
import core_lib.sybelia.AppNetworkEngineSingleton;

public class CommunityContentTipConfirmDialogFragment extends SimpleDialogFragment
{
    @BindView(R.id.money_number_minus)
    TextView moneyNumberMinus;
    @BindView(R.id.money_number_plus)
    TextView moneyNumberPlus;
    @BindView(R.id.money_number)
    TextView moneyNumber;
    @BindView(R.id.tip_number_layout)
    RelativeLayout tipNumberLayout;
    @BindView(R.id.tip_button)
    TextView tipButton;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    /**
     * Returned by ButterKnife in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    private Unbinder unbinder;

    //数据
    private GlobalConstant.TipTypeEnum tipType;

    /**
     * 被打赏对象ID
     */
    private String tipObjectId;

    //请求接口句柄
    private INetRequestHandle netRequestHandleForTip = new NetRequestHandleNilObject();

    //事件监听接口
    private OnTipSuccessListener onTipSuccessListener;

    /**
     * 新建对象
     */
    public static CommunityContentTipConfirmDialogFragment newInstance(GlobalConstant.TipTypeEnum tipType, String tipObjectId) throws SimpleIllegalArgumentException
    {
        // Rejects a null type or a null or empty id before anything is stored.
        if(tipType == null || TextUtils.isEmpty(tipObjectId))
        {
            throw new SimpleIllegalArgumentException("入参 tipType | tipObjectId 为空.");
        }

        CommunityContentTipConfirmDialogFragment fragment = new CommunityContentTipConfirmDialogFragment();
        Bundle args = new Bundle();
        // Keys are the enum constant names, so onCreate must read with the same IntentExtraKeyEnum
        // names.
        args.putSerializable(IntentExtraKeyEnum.TipType.name(), tipType);
        args.putString(IntentExtraKeyEnum.TipObjectId.name(), tipObjectId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        tipType = (GlobalConstant.TipTypeEnum) getArguments().getSerializable(IntentExtraKeyEnum.TipType.name());
        tipObjectId = getArguments().getString(IntentExtraKeyEnum.TipObjectId.name());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.dialog_fragment_community_content_tip_confirm, container, false);
        // Binds the @BindView fields to this root view; they stay valid until unbinder.unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Default tip count; the label is the only store of the count, and it is parsed again on
        // every change and on tip.
        moneyNumber.setText("10");
        tipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    int propNumber = Integer.parseInt(moneyNumber.getText().toString());
                    requestTip(propNumber);
                } catch (NumberFormatException e)
                {
                    // A non-numeric value shows a toast and sends nothing.
                    Toast.makeText(getActivity(), "请输入合法数字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        SimpleViewClickListenerTools.setLongClickRepeatListener(moneyNumberPlus, new SimpleViewClickListenerTools.OnLongClickRepeatListener()
        {
            @Override
            public void onLongClickRepeat(View v)
            {
                int propNumber = Integer.parseInt(moneyNumber.getText().toString());
                // Upper limit 30: at 29 a repeat gives 30, and at 30 it stays 30.
                if(propNumber < 30)
                {
                    propNumber++;
                }

                moneyNumber.setText(propNumber + "");
            }
        });
        SimpleViewClickListenerTools.setLongClickRepeatListener(moneyNumberMinus, new SimpleViewClickListenerTools.OnLongClickRepeatListener()
        {
            @Override
            public void onLongClickRepeat(View v)
            {
                int propNumber = Integer.parseInt(moneyNumber.getText().toString());
                // Lower limit 1: at 2 a repeat gives 1, and at 1 the check 0 > 0 fails so it stays
                // 1.
                if(propNumber - 1 > 0)
                {
                    propNumber--;
                }

                moneyNumber.setText(propNumber + "");
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closing by cancel sends nothing; onDestroyView still cancels any request in
                // flight.
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops any tip request before the bound views are released on the next line.
        netRequestHandleForTip.cancel();
        unbinder.unbind();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    /**
     * 进行打赏
     */
    private void requestTip(int coinNum)
    {
        // While a tip request is busy, further taps are dropped rather than queued.
        if(netRequestHandleForTip.isIdle())
        {
            NewTipNetRequestBean netRequestBean = new NewTipNetRequestBean(tipType, tipObjectId, coinNum);
            netRequestHandleForTip = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<NewTipNetRespondBean>()
            {
                @Override
                public void onBegin()
                {
                    // A progress dialog covers the request, and onEnd dismisses it whatever the
                    // outcome.
                    SimpleProgressDialogTools.show(getActivity());
                }

                @Override
                public void onSuccess(NewTipNetRespondBean newTipNetRespondBean)
                {

                }

                @Override
                public void onFailure(ErrorBean errorBean)
                {

                }

                @Override
                public void onEnd(NetRequestResultEnum netRequestResultEnum, NewTipNetRespondBean bean, ErrorBean errorBean)
                {
                    SimpleProgressDialogTools.dismiss(getActivity());

                    // onSuccess and onFailure are empty; all handling happens here, driven by the
                    // result enum.
                    if(netRequestResultEnum == NetRequestResultEnum.SUCCESS)
                    {
                        if(onTipSuccessListener != null)
                        {
                            // The listener gets the response before the dialog closes.
                            onTipSuccessListener.onTipSuccess(bean);
                        }
                        dismiss();
                    }
                    else
                    {
                        // Running out of coins closes the dialog with a toast; any other error
                        // leaves it open for another try.
                        if(errorBean.getCode() == AppErrorCodeEnum.Server_Custom_Error_NotEnoughMoney.getCode())
                        {
                            dismiss();
                            Toast.makeText(getActivity(), "海浪币不足", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(getActivity(), "打赏失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Optional; with no listener set, a successful tip only closes the dialog.
     */
    public void setOnTipSuccessListener(OnTipSuccessListener listener)
    {
        this.onTipSuccessListener = listener;
    }

    //==========
    //接口和枚举
    //==========

    public interface OnTipSuccessListener
    {
        /**
         * Called with the tip response after a successful tip, before dismissal.
         */
        public void onTipSuccess(NewTipNetRespondBean netRespondBean);
    }

    /**
     * 入参枚举
     */
    private enum  IntentExtraKeyEnum
    {
        /**
         * Argument keys whose names are used as Bundle keys.
         */
        TipType,
        TipObjectId
    }
}
