/*
 * Holds the app's shared jump logic: a login check before actions that need a user, and navigation
 * for banners and footprints. bannerJump reads the banner's type. Post banners first fetch the
 * post details over the network and open the detail screen in the callback; other types open their
 * screen at once. Errors from the intent factories are logged and never reach the caller.
 */
package com.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.DebugLog;

import com.belriria.hzt.LoginRegisterEntryActivity;
import com.belriria.hzt.PostsDetailsActivity;
import com.belriria.hzt.StarHomePageActivity;
import com.belriria.hzt.StarResourceLibraryActivity;
import com.belriria.hzt.TopicPostsListActivity;
import com.belriria.hzt.TravelListActivity;

import core_lib.domainbean_model.FootPrintList.FootPrint;
import core_lib.domainbean_model.Homepage.Banner;
import core_lib.domainbean_model.PostsDetail.PostsDetailNetRequestBean;
import core_lib.domainbean_model.PostsDetail.PostsDetailNetRespondBean;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.LoginManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 应用层的公共逻辑: 需要登录的操作前的检查, 运营位 (banner) 和足迹的跳转.
 */
public final class AppLayerTools {

    private static final String TAG = AppLayerTools.class.getSimpleName();

    private AppLayerTools() {
        // Throwing here stops instances even from reflection that gets past the private
        // constructor.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 游客 (没有登录用户) 要先登录, 才能进行需要登录的操作: 这时打开登录注册入口.
     *
     * @return true: 需要先登录, 调用者不再继续.
     */
    public static boolean isNeedJumpToLoginActivity(Activity activity) {
        // Only the Guest user type is sent to the login screen. Every other type lets the caller
        // go on.
        if (LoginManageSingleton.getInstance.getUserTypeEnum() != GlobalConstant.UserTypeEnum.Guest) {
            return false;
        }
        activity.startActivity(new Intent(activity, LoginRegisterEntryActivity.class));
        return true;
    }

    /**
     * 运营位的跳转; 无效的运营位不跳转.
     */
    public static void bannerJump(Context context, Banner banner) {
        // Null and invalid banners return before anything is logged or requested.
        if (banner == null || !banner.isValid()) {
            return;
        }
        DebugLog.i(TAG, "bannerJump: " + banner);
        try {
            // This try covers only the code that runs now. The network callback below runs later
            // and needs its own try.
            switch (banner.getType()) {
                case NewsDetail:
                case ImagesDetail:
                case StarWeiboDetail:
                case FansPostsDetail:
                    // 运营位只带帖子 id: 先请求帖子详情, 再打开详情页
                    final Context finalContext = context;
                    // The banner's post type is converted by its name, so PostsListTypeEnum must
                    // have a constant with the same name, or valueOf throws.
                    PostsDetailNetRequestBean netRequestBean = new PostsDetailNetRequestBean(banner.getPostsId(),
                            GlobalConstant.PostsListTypeEnum.valueOf(banner.getPostsType().name()), null);
                    // The listener holds the context until the response arrives, and the detail
                    // screen opens from that callback.
                    AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<PostsDetailNetRespondBean>() {
                        @Override
                        public void onSuccess(PostsDetailNetRespondBean respondBean) {
                            // This catch is separate from the outer one, because onSuccess runs
                            // after bannerJump has returned.
                            try {
                                finalContext.startActivity(PostsDetailsActivity.newActivityIntentWithPostsModel(finalContext, respondBean.getPosts(), false, false));
                            } catch (SimpleIllegalArgumentException e) {
                                DebugLog.e(TAG, e.getLocalizedMessage());
                            }
                        }

                        @Override
                        public void onFailure(ErrorBean error) {
                            // On failure the server's message is shown as a toast, and no screen
                            // opens.
                            Toast.makeText(finalContext, error.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                case TopicPostsList:
                    context.startActivity(TopicPostsListActivity.newActivityIntent(context, banner.getTopicId(), banner.getTopicName(), banner.getTopicType()));
                    break;
                case StarHomePage:
                    // The star id is read from the login state, not from the banner.
                    context.startActivity(StarHomePageActivity.newIntentWithStarId(context, LoginManageSingleton.getInstance.getStarId()));
                    break;
                case StarSourceCenter:
                    context.startActivity(StarResourceLibraryActivity.newActivityIntent(context, LoginManageSingleton.getInstance.getStarId()));
                    break;
                // Any other banner type does nothing.
                default:
                    break;
            }
        } catch (SimpleIllegalArgumentException e) {
            DebugLog.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * 足迹的跳转.
     */
    public static void footprintJump(Context context, FootPrint footPrint) {
        DebugLog.i(TAG, "footprintJump: " + footPrint);
        // footPrint must not be null, because getType is called on it before any check.
        switch (footPrint.getType()) {
            case Activity:
                try {
                    // The data of an Activity footprint must be a Posts, or the cast throws.
                    context.startActivity(PostsDetailsActivity.newActivityIntentWithPostsModel(context, (Posts) footPrint.getData(), false, false));
                } catch (SimpleIllegalArgumentException e) {
                    DebugLog.e(TAG, e.getLocalizedMessage());
                }
                break;
            case Travel:
                // The travel list opens with no arguments, whatever the footprint's data.
                context.startActivity(new Intent(context, TravelListActivity.class));
                break;
            default:
                break;
        }
    }
}
