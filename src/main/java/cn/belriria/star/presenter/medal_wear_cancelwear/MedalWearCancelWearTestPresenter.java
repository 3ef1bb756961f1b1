/*
 * Drives the wear and cancel-wear actions for one medal and keeps the view's single action button
 * in step with them. Both actions share one request handle, so starting either one cancels
 * whatever the other left running. currentRequestMedalType tells them apart: a type means a wear
 * of that level is pending, and null with a busy handle means a cancel-wear is pending. Each
 * action first runs an AsyncTask that refreshes the button, waits five seconds on a pool thread
 * and only then swaps the handle for the real network request. getActionButtonStatus reads this
 * state and the login data to pick LOADING, WEAR, CANCEL_WEAR or DISABLE.
 */
package cn.belriria.star.presenter.medal_wear_cancelwear;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.star.presenter.BasePresenter;

import core_lib.domainbean_model.Login.WearMedal;
import core_lib.domainbean_model.MedalCancelWear.MedalCancelWearNetRequestBean;
import core_lib.domainbean_model.MedalCancelWear.MedalCancelWearNetRespondBean;
import core_lib.domainbean_model.MedalList.MedalLevel;
import core_lib.domainbean_model.MedalWear.MedalWearNetRequestBean;
import core_lib.domainbean_model.MedalWear.MedalWearNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

public class MedalWearCancelWearTestPresenter extends BasePresenter<MedalWearCancelWearView>
{
    //勋章ID
    private String currentMedalId;

    //佩戴/取消佩戴请求句柄
    private INetRequestHandle netRequestHandleForWearCancelWear = new NetRequestHandleNilObject();
    /**
     * Level shown in the view; it must be set through setCurrentSelectedMedalLevel before either
     * action or any status lookup, since all of them dereference it.
     */
    private MedalLevel currentSelectedMedalLevel;
    /**
     * Medal level type of the wear request in flight, or null when no wear is pending; it is
     * compared by identity with the selected level's type.
     */
    private GlobalConstant.MedalLevelTypeEnum currentRequestMedalType;

    public MedalWearCancelWearTestPresenter(Context context, MedalWearCancelWearView view)
    {
        super(context, view);
    }

    protected void onInit(String medalId)
    {
        // isWearMeal calls equals on this id, so it has to be non-null before any status refresh
        // reaches that method.
        this.currentMedalId = medalId;
    }

    /**
     * 进行勋章佩戴
     */
    public void wearMedal(final GlobalConstant.MedalLevelTypeEnum medalType)
    {
        Log.e("TEST", "当前正在佩戴勋章: " + currentSelectedMedalLevel.getType().getDescription());

        // A busy handle is either the five-second delay task or the network request that replaced
        // it.
        if(!netRequestHandleForWearCancelWear.isIdle())
        {
            //如果已经是读取相同类型勋章，不进行重复请求
            if(currentRequestMedalType != null && currentRequestMedalType == medalType)
            {
                Log.e("TEST", "当前正在重复勋章相同类型勋章: " + currentSelectedMedalLevel.getType().getDescription());
                // Tapping wear again for the level already being worn keeps the running request
                // instead of restarting the delay.
                return;
            }
            // A pending wear of another level, or a pending cancel-wear, is dropped in favour of
            // this request.
            netRequestHandleForWearCancelWear.cancel();
        }
        // Set before the task starts so that the first refresh from onProgressUpdate already sees
        // this type and shows LOADING.
        currentRequestMedalType = medalType;

        netRequestHandleForWearCancelWear = new AsyncTaskRequestHandle(new AsyncTask()
        {
            @Override
            protected Object doInBackground(Object[] params)
            {
                // publishProgress makes onProgressUpdate run on the main thread straight away,
                // before the wait.
                publishProgress();
                // The real request is held back five seconds; if the task is cancelled meanwhile,
                // AsyncTask calls onCancelled instead of onPostExecute, so no network request is
                // sent.
                SystemClock.sleep(5000);
                return null;
            }

            @Override
            protected void onProgressUpdate(Object[] values)
            {
                MedalWearCancelWearTestPresenter.this.view.changeWearCancelWearButtonStatus(getActionButtonStatus());
            }

            @Override
            protected void onCancelled()
            {
                super.onCancelled();
                // The default onCancelled(Object) calls onCancelled(), so the type is cleared
                // whichever overload the platform invokes, while this task is still the current one.
                if(isCurrentTask(this))
                {
                    currentRequestMedalType = null;
                }
            }

            @Override
            protected void onCancelled(Object o)
            {
                super.onCancelled(o);
                // Example: a wear of level A is running and a wear of level B cancels A's task and
                // installs B's handle; when A's onCancelled arrives, isCurrentTask is false, so
                // B's type stays.
                if(isCurrentTask(this))
                {
                    currentRequestMedalType = null;
                }
            }

            @Override
            protected void onPostExecute(Object o)
            {
                // Replaces the delay task's handle with the network engine's handle, so isIdle,
                // cancel and the status checks follow the request from here on; medalType is the
                // value captured when wearMedal was called.
                netRequestHandleForWearCancelWear = AppNetworkEngineSingleton.getInstance.requestDomainBean(new MedalWearNetRequestBean(currentMedalId, medalType)
                    , new IRespondBeanAsyncResponseListener<MedalWearNetRespondBean>()
                    {
                        @Override
                        public void onBegin()
                        {
                            // Refreshes while currentRequestMedalType still holds this request's
                            // type.
                            MedalWearCancelWearTestPresenter.this.view.changeWearCancelWearButtonStatus(getActionButtonStatus());
                        }

                        @Override
                        public void onSuccess(MedalWearNetRespondBean bean)
                        {

                        }

                        @Override
                        public void onFailure(ErrorBean errorBean)
                        {
                            MedalWearCancelWearTestPresenter.this.view.toast("佩戴失败，请稍后重试");
                        }

                        @Override
                        public void onEnd()
                        {
                            // Clearing the type before the refresh means the first LOADING branch
                            // no longer matches this level.
                            currentRequestMedalType = null;
                            MedalWearCancelWearTestPresenter.this.view.changeWearCancelWearButtonStatus(getActionButtonStatus());
                        }
                    });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
    }

    /**
     * 取消佩戴
     */
    public void cancelWearMedal()
    {
        Log.e("TEST", "取消佩戴勋章: " + currentSelectedMedalLevel.getType().getDescription());

        // On this path, a busy handle with no type means a cancel-wear is already pending.
        if(!netRequestHandleForWearCancelWear.isIdle())
        {
            if(currentRequestMedalType == null)
            {
                Log.e("TEST", "当前正在取消佩戴勋章: " + currentSelectedMedalLevel.getType().getDescription());
                // A repeated cancel tap leaves the pending cancel-wear running.
                return;
            }
            // A pending wear request is dropped and the cancel-wear takes its place.
            netRequestHandleForWearCancelWear.cancel();
        }
        // A null type together with the busy handle installed below is what marks the state as
        // cancel-wear for getActionButtonStatus.
        currentRequestMedalType = null;

        netRequestHandleForWearCancelWear = new AsyncTaskRequestHandle(new AsyncTask()
        {
            @Override
            protected Object doInBackground(Object[] params)
            {
                publishProgress();
                // Same five-second hold-off as the wear path before the network request goes out.
                SystemClock.sleep(5000);
                return null;
            }

            @Override
            protected void onProgressUpdate(Object[] values)
            {
                MedalWearCancelWearTestPresenter.this.view.changeWearCancelWearButtonStatus(getActionButtonStatus());
            }

            @Override
            protected void onCancelled()
            {
                super.onCancelled();
                if(isCurrentTask(this))
                {
                    currentRequestMedalType = null;
                }
            }

            @Override
            protected void onCancelled(Object o)
            {
                super.onCancelled(o);
                if(isCurrentTask(this))
                {
                    currentRequestMedalType = null;
                }
            }

            @Override
            protected void onPostExecute(Object o)
            {
                // The cancel-wear request carries neither the medal id nor a level type.
                netRequestHandleForWearCancelWear = AppNetworkEngineSingleton.getInstance.requestDomainBean(new MedalCancelWearNetRequestBean()
                        , new IRespondBeanAsyncResponseListener<MedalCancelWearNetRespondBean>()
                        {
                            @Override
                            public void onBegin()
                            {
                                MedalWearCancelWearTestPresenter.this.view.changeWearCancelWearButtonStatus(getActionButtonStatus());
                            }

                            @Override
                            public void onSuccess(MedalCancelWearNetRespondBean bean)
                            {

                            }

                            @Override
                            public void onFailure(ErrorBean errorBean)
                            {
                                MedalWearCancelWearTestPresenter.this.view.toast("取消佩戴失败，请稍后重试");
                            }

                            @Override
                            public void onEnd()
                            {
                                // This path never sets currentRequestMedalType, so onEnd only
                                // refreshes the button.
                                MedalWearCancelWearTestPresenter.this.view.changeWearCancelWearButtonStatus(getActionButtonStatus());
                            }
                        });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
    }

    /**
     * 设置当前选择的勋章等级对象
     */
    protected void setCurrentSelectedMedalLevel(MedalLevel medalLevel)
    {
        this.currentSelectedMedalLevel = medalLevel;
        // Any change of selection re-evaluates the button at once.
        view.changeWearCancelWearButtonStatus(getActionButtonStatus());
    }

    /**
     * 返回当前会话中用于允许用户操作的主设置按钮的状态
     */
    private MedalWearCancelWearView.WearCancelWearButtonStatus getActionButtonStatus()
    {
        // The checks run in priority order: a pending wear of the selected level, then a pending
        // cancel-wear of the worn level, then whether the level was won and whether it is worn.
        MedalWearCancelWearView.WearCancelWearButtonStatus status = null;

        //正在请求佩戴用户选择的勋章
        if(currentRequestMedalType == currentSelectedMedalLevel.getType())
        {
            // Example: a wear of type X is pending and the user selects the X level, so this gives
            // LOADING; if they select a Y level instead, this branch fails and the later branches
            // decide.
            status = MedalWearCancelWearView.WearCancelWearButtonStatus.LOADING;
        }
        else
        {
            //正在取消佩戴，且当前佩戴的就是用户选择的勋章
            if(!netRequestHandleForWearCancelWear.isIdle() && currentRequestMedalType == null && isWearMeal(currentSelectedMedalLevel))
            {
                // While a cancel-wear runs, only the level that is currently worn shows LOADING;
                // other levels fall through.
                status = MedalWearCancelWearView.WearCancelWearButtonStatus.LOADING;
            }
            else if(currentSelectedMedalLevel.isDidWin())
            {
                if(isWearMeal(currentSelectedMedalLevel))
                {
                    status = MedalWearCancelWearView.WearCancelWearButtonStatus.CANCEL_WEAR;
                }
                else
                {
                    status = MedalWearCancelWearView.WearCancelWearButtonStatus.WEAR;
                }
            }
            else
            {
                // Levels not won (isDidWin false) can be neither worn nor removed.
                status = MedalWearCancelWearView.WearCancelWearButtonStatus.DISABLE;
            }
        }

        return status;
    }

    /**
     * 判断当前是否已佩戴此勋章
     */
    public boolean isWearMeal(MedalLevel medalLevel)
    {
        // Only the level's type is passed on; the medal id comes from currentMedalId.
        return isWearMeal(medalLevel.getType());
    }

    /**
     * 判断当前是否已佩戴此勋章
     */
    public boolean isWearMeal(GlobalConstant.MedalLevelTypeEnum type)
    {
        // The worn medal comes from the latest login response; without a response nothing counts
        // as worn.
        WearMedal wearMedal = LoginManageSingleton.getInstance.getLatestLoginNetRespondBean() == null ? null : LoginManageSingleton.getInstance.getLatestLoginNetRespondBean().getWearMedal();
        // True only when the worn medal has this presenter's medal id and exactly this level type;
        // a worn medal with the same id but another level gives false.
        return wearMedal != null && currentMedalId.equals(wearMedal.getMedalId()) && type == wearMedal.getType();
    }

    /**
     * 取消页面中所有可能有的网络请求
     */
    @Override
    public void cancelAllNetRequest()
    {
        // Covers whichever stage is live, the delay task or the network request, since both are
        // kept in this one field.
        netRequestHandleForWearCancelWear.cancel();
    }

    /**
     * Identity check used by the cancel callbacks so that a superseded task cannot clear the type
     * set by a newer request; it is false once the field holds a network handle.
     */
    private boolean isCurrentTask(AsyncTask task)
    {
        return netRequestHandleForWearCancelWear instanceof AsyncTaskRequestHandle
                && ((AsyncTaskRequestHandle) netRequestHandleForWearCancelWear).asyncTask == task;
    }

    /**
     * 内部类。适配用的请求句柄
     */
    public class AsyncTaskRequestHandle implements INetRequestHandle
    {
        /**
         * Adapts an AsyncTask to INetRequestHandle so the delay stage can sit in the same field as
         * a network request.
         */
        private AsyncTask asyncTask;

        public AsyncTaskRequestHandle(AsyncTask asyncTask)
        {
            this.asyncTask = asyncTask;
        }

        @Override
        public boolean isIdle()
        {
            // A task that finished without being cancelled still reports busy, so the field must
            // be replaced when the task completes, as onPostExecute does.
            return asyncTask == null || asyncTask.isCancelled();
        }

        @Override
        public void cancel()
        {
            // Cancelling with true asks AsyncTask to interrupt the worker; after that isCancelled
            // is true, so isIdle turns true at once.
            asyncTask.cancel(true);
        }
    }
}
