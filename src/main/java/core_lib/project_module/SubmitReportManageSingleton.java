/*
 * Submits a report for a target id through the app network engine and shows the outcome to the
 * user in a short Toast. The enum constant is the one shared instance. AppNetworkEngineSingleton
 * must already be initialised, because the request goes straight to its engine.
 */
package core_lib.project_module;

import android.content.Context;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import core_lib.domainbean_model.Report.ReportNetRequestBean;
import core_lib.domainbean_model.Report.ReportNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 举报提交管理. 启动时 (网络引擎初始化之后) 初始化.
 */
public enum SubmitReportManageSingleton {

    getInstance;

    public void init() {
    }

    /**
     * 提交举报 (举报接口只接受帖子ID), 结果以 Toast 提示.
     */
    public void submitReport(final Context context, GlobalConstant.ReportTypeEnum reportType, String targetId) {
        // Only targetId goes into the request bean. The listener captures the Context so the Toast
        // can be shown when the answer arrives.
        AppNetworkEngineSingleton.getInstance.requestDomainBean(new ReportNetRequestBean(targetId), new IRespondBeanAsyncResponseListener<ReportNetRespondBean>() {
            @Override
            public void onSuccess(ReportNetRespondBean respondBean) {
                Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(ErrorBean error) {
                Toast.makeText(context, error.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
