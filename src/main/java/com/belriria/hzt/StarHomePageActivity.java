/*
 * Shows a star's home page: a title bar that fades in on scroll, a header with the star's details
 * and an audio, video and flower area, a guest book header with the latest message, and a paged
 * list of the star's posts. onCreate reads the star id from the intent, builds the adapter over
 * the cached posts list, adds both headers, sets up the list and then requests the star detail. A
 * successful detail request binds both headers and, when no posts are cached, chains into the
 * first page of posts. Many listeners read the stored detail response. Each request keeps its own
 * handle, which guards against overlapping calls and is cancelled in onDestroy. Local broadcasts
 * update the online badge and reload the list after a post is submitted.
 */
package com.belriria.hzt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.domain_layer.model.ListRequestDirectionEnum;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.utils.SimpleRequestCodeMaker;
import cn.skyduck.xlistview.XListView;

import com.galvibex.AppRouter;
import com.galvibex.postcard.UserHomepagePostcard;
import com.controls.arc_menu.ArcMenu;
import com.belriria.hzt.adapter.StarActivityListAdapter;
import com.belriria.hzt.controls.GiveFlowerPopupWindow;
import com.belriria.hzt.controls.GivePeibanzhixinGuidePopupWindow;
import com.belriria.hzt.controls.GivePropSuccessedAnimationPopupWindow;
import com.belriria.hzt.controls.GuestBookListHeaderView;
import com.belriria.hzt.controls.InputField;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.StarHomePageHeaderView;
import com.share.Private.ShareSceneEnum;
import com.share.ShareControl.ShareView;
import com.tools.AppLayerConstant;
import com.tools.AppLayerTools;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.DeleteGuestBookReply.DeleteGuestBookReplyNetRequestBean;
import core_lib.domainbean_model.DeleteGuestBookReply.DeleteGuestBookReplyNetRespondBean;
import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRequestBean;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.PostsList.Album;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.PostsListNetRequestBean;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRequestBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRespondBean;
import core_lib.engine_helper.project.CacheManageSingletonForHZT;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.FirstMarkManage;
import core_lib.project_module.HeartbeatManageSingleton;
import core_lib.project_module.LoginManageSingleton;
import core_lib.project_module.SimpleAudioManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;
import core_lib.toolutils.ToolsForThisProject;

import java.util.List;

/**
 * Handles all of its own click, scroll, network and broadcast callbacks through anonymous or inner
 * classes, so they all touch the same view and response fields on the main thread.
 */
public class StarHomePageActivity extends AppCompatActivity {

    /**
     * Log tag used only by the DebugLog calls in onStart and onStop.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Request code built from this activity with index 0; onActivityResult compares against it to
     * keep results of the submit-post screens away from the share view.
     */
    private final int RequestCodeForGotoSubmitPostsActivity = SimpleRequestCodeMaker.requestCodeMaker(this, 0);

    /**
     * Read from the intent in onCreate and then sent with the detail request, the posts list
     * request and the message board intent.
     */
    private String starId;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.titlebar_layout)
    RelativeLayout titlebarLayout;

    @BindView(R.id.titlebar_left_button)
    TextView titlebarLeftButton;

    @BindView(R.id.titlebar_title_textView)
    TextView titlebarTitleTextView;

    @BindView(R.id.titlebar_right_button)
    TextView titlebarRightButton;

    @BindView(R.id.titlebar_background)
    ImageView titlebarBackground;

    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    @BindView(R.id.listView)
    XListView listView;

    @BindView(R.id.add_audio_posts)
    ImageView addAudioPosts;

    @BindView(R.id.add_normal_posts)
    ImageView addNormalPosts;

    /**
     * Shown and wired only when a star account is logged in; otherwise it is hidden in
     * initWriteStarActivityButton.
     */
    @BindView(R.id.add_new_posts_menu)
    ArcMenu addNewPostsMenu;

    /**
     * Overlay that is visible only while the arc menu is open; tapping it closes the menu.
     */
    @BindView(R.id.arcmenu_background_layer)
    RelativeLayout arcmenuBackgroundLayer;

    /**
     * Wraps the cached star posts list object directly, so list requests only need
     * notifyDataSetChanged to show new rows.
     */
    private StarActivityListAdapter starActivityListAdapter;

    /**
     * One input field is reused for every guest book reply; each show call passes a new prompt and
     * submit listener.
     */
    private InputField inputFieldForGuestBookReply;

    /**
     * Built lazily, either on the first share tap or on the first activity result that is not for
     * the submit screens.
     */
    private ShareView shareView;
    /**
     * Creates the share view on first use with the posts-detail scene and returns the same
     * instance afterwards.
     */
    private ShareView getShareView(){
        if(shareView == null){
            shareView = new ShareView(this, ShareSceneEnum.PostsDetail);
        }
        return  shareView;
    }


    /**
     * Added to the list in this order, so the star header sits just after the list's own header;
     * getScrollY depends on it being at position 1.
     */
    private StarHomePageHeaderView startHomePageHeaderView;
    private GuestBookListHeaderView guestBookListHeaderView;

    /**
     * Throws SimpleIllegalArgumentException when context is null or starId is null or empty, so
     * callers must catch it before starting the screen.
     */
    public static Intent newIntentWithStarId(Context context, String starId) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(starId)) {
            throw new SimpleIllegalArgumentException("入参 context/starId 为空");
        }
        Intent intent = new Intent(context, StarHomePageActivity.class);
        // 与 UserHomepagePostcard 的参数同名: onCreate 用 UserHomepagePostcard.getArguments 读出 starId
        intent.putExtra("UserId", starId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_home_page);
        ButterKnife.bind(this);
        UserHomepagePostcard.Arguments userHomepagePostcard = UserHomepagePostcard.getArguments(getIntent());
        starId = userHomepagePostcard.getUserId();

        // Created once here and reused for each reply, so its callback is replaced on every show.
        inputFieldForGuestBookReply = new InputField(this);

        titlebarLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter must exist before initListView, and initHeaderView must add the headers
        // before initListView calls setAdapter.
        initStarActivityListAdapter();
        initHeaderView();
        initListView();

        initWriteStarActivityButton();

        // The intro audio plays only on the first visit. The flag is cleared straight away, so
        // later visits skip it even if playback never finished.
        if(FirstMarkManage.getInstance.isFirstEnterStarHomepageActivity()){
            SimpleAudioManageSingleton.getInstance.start(R.raw.huangzitao);
            FirstMarkManage.getInstance.setFirstEnterStarHomepageActivity(false);
        }

        // Retry logic: while the detail response is still null the detail is requested again; once
        // it exists, only the first posts page is requested again.
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(starHomePageDetailNetRespondBean == null){
                    requestStarHomePageDetail();
                }else {
                    requestFirstPageStarActivityList();
                }
            }
        });
        // The loading view stays up until the detail request and, when needed, the first posts
        // page finish; either can replace it with an error.
        preloadingView.showLoading();
        requestStarHomePageDetail();


        // Registered for the whole life of the activity and unregistered in onDestroy, so
        // broadcasts also arrive while the screen is in the background.
        registerReceiver();

    }

    @Override
    protected void onResume() {
        super.onResume();
        starActivityListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every pending request is cancelled when the screen is destroyed.
        netRequestHandleForStarHomePageDetail.cancel();
        netRequestHandleForGuestBookReply.cancel();
        netRequestHandleForDeleteGuestBookReply.cancel();
        netRequestHandleForStarActivityList.cancel();
        // Releases any progress dialog still tied to this activity, such as one left open by a
        // reply or delete request.
        SimpleProgressDialogTools.destroy(this);
        unregisterReceiver();
    }


    /**
     * Wires pull-to-refresh, auto load-more, item clicks and title bar fading, then sets the
     * adapter. Paging starts enabled and is turned off only when the cache already holds the last
     * page.
     */
    private void initListView(){
        listView.setHeaderAndFooterBGColor(R.color.main_background_color_gray);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the star detail and the posts list at the same time.
                // Each call checks its own handle, so one busy request does not block the other.
                refreshStarHomePageDetail();
                requestStarActivityList(ListRequestDirectionEnum.Refresh);
            }

            @Override
            public void onLoadMore() {
                requestStarActivityList(ListRequestDirectionEnum.LoadMore);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Ignores taps that come too soon after the last one, so the details screen is not
                // opened twice.
                if(FastDoubleClickTestTools.isFastDoubleClick()){
                    return;
                }
                // Uses the parent's adapter rather than starActivityListAdapter, so the position
                // already counts the header rows; header rows give back null here and are skipped.
                Posts posts = (Posts)parent.getAdapter().getItem(position);
                if(posts == null){
                    return;
                }
                gotoStarActivityDetailsActivity(posts);
            }

            // Opens post details with both flags false; the comment button path passes true as the
            // last flag instead.
            private void gotoStarActivityDetailsActivity(Posts posts){
                try {
                    Intent intent = PostsDetailsActivity.newActivityIntentWithPostsModel(StarHomePageActivity.this,
                            posts, false, false);
                    startActivity(intent);
                    return;
                }catch (Exception e){
                    // Any failure while building the intent, including an argument error, is shown
                    // as a toast instead of being thrown.
                    Toast.makeText(StarHomePageActivity.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        listView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll callback and turns the header's scroll offset into the
                // title bar alpha.
                changeTitleBarBackgroundAlpha(getScrollY());
            }
        });
        // Paging defaults to enabled; the cache check below may turn it off before the first
        // request.
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(starActivityListAdapter);

        // When the cache already holds posts and says the last page was reached, load-more is
        // disabled and the end marker shown. An empty cache leaves paging enabled.
        if(((PostsListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.StarPostsList)).getList().size()>0){
            if(((PostsListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.StarPostsList)).isLastPage()){
                listView.setPullLoadEnable(false);
                listView.setAutoLoadMore(false);
                listView.setLastRecord(true);
            }
        }

    }

    /**
     * Builds the star header and the guest book header, wires their buttons and adds them to the
     * list in that order.
     */
    private void initHeaderView(){
        startHomePageHeaderView = new StarHomePageHeaderView(this);
        startHomePageHeaderView.setOnAudioButtonClickListener(new StarHomePageHeaderView.OnAudioButtonClickListener() {
            @Override
            public void onAudioButtonClick() {
                // Toggles playback of the same raw audio resource used for the first-visit intro.
                SimpleAudioManageSingleton.getInstance.switchPlay(R.raw.huangzitao);
            }
        });
        startHomePageHeaderView.setOnVideoButtonClickListener(new StarHomePageHeaderView.OnVideoButtonClickListener() {
            @Override
            public void onVideoButtonClick(String video) {
                // Checks the video field of the stored detail response, not the callback argument;
                // when that field is empty a toast is shown and the argument is never played.
                if(TextUtils.isEmpty(starHomePageDetailNetRespondBean.getUserInfo().getVideo())){
                    Toast.makeText(StarHomePageActivity.this, "没有可以播放的视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                gotoPlayVideoActivity(video);
            }
            private void gotoPlayVideoActivity(String url){
                AppRouter.gotoPlayNetVideo()
                        .withUrl(url)
                        .navigation(StarHomePageActivity.this);
            }
        });
        startHomePageHeaderView.setOnGiverFlowerButtonClickListener(new StarHomePageHeaderView.OnGiverFlowerButtonClickListener() {
            @Override
            public void onGiverFlowerButtonClickListener() {
                showGiveFlowerPopupWindow();
            }

            private void showGiveFlowerPopupWindow(){
                // Returns without opening the popup whenever AppLayerTools reports that the user
                // has to log in first.
                if(AppLayerTools.isNeedJumpToLoginActivity(StarHomePageActivity.this)){
                    return;
                }
                // The fixed id string is passed unchanged to the popup together with the success
                // callback.
                GiveFlowerPopupWindow giveFlowerPopupWindow = new GiveFlowerPopupWindow(StarHomePageActivity.this,
                        "56f0b5af825275606fe391e1",
                        new GiveFlowerPopupWindow.OnGiveSuccessListener() {
                    @Override
                    public void onGiveSuccessed() {
                        // After a successful gift, a success animation plays; when it finishes the
                        // list is force-refreshed so the page reloads.
                        GivePropSuccessedAnimationPopupWindow givePropSuccessedAnimationPopupWindow =
                                new GivePropSuccessedAnimationPopupWindow(StarHomePageActivity.this,
                                        new GivePropSuccessedAnimationPopupWindow.OnAnimationFinishListener() {
                            @Override
                            public void onFinish() {
                                listView.forceRefresh();
                            }
                        });
                        givePropSuccessedAnimationPopupWindow.show();
                    }
                });
                giveFlowerPopupWindow.show();
            }
        });
        startHomePageHeaderView.setOnGotoFlowerListButtonClickListener(new StarHomePageHeaderView.OnGotoFlowerListButtonClickListener() {
            @Override
            public void onGotoFlowerListButtonClickListener() {
                gotoGiveFlowerListActivity();
            }

            private void gotoGiveFlowerListActivity(){
                Intent intent = new Intent(StarHomePageActivity.this, GiveFlowerListActivity.class);
                startActivity(intent);
            }
        });
        startHomePageHeaderView.setOnGotoFootprintListButtonClickListener(new StarHomePageHeaderView.OnGotoFootprintListButtonClickListener() {
            @Override
            public void onGotoFootprintListButtonClickListener() {
                // Footprint list intent errors are only printed; the tap then does nothing
                // visible.
                try {
                    Intent intent = FootprintListActivity.newIntent(StarHomePageActivity.this);
                    startActivity(intent);
                }catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        startHomePageHeaderView.setOnGoToWantLoverButtonClickListener(new StarHomePageHeaderView.OnGoToWantLoverButtonClickListener() {
            @Override
            public void onGoToWantLoverButtonClickListener() {
                // Same login gate as the flower button: the guide popup opens only for a logged-in
                // user.
                if(AppLayerTools.isNeedJumpToLoginActivity(StarHomePageActivity.this)){
                    return;
                }
                GivePeibanzhixinGuidePopupWindow givePeibanzhixinGuidePopupWindow = new GivePeibanzhixinGuidePopupWindow(StarHomePageActivity.this);
                givePeibanzhixinGuidePopupWindow.show();
            }
        });
        startHomePageHeaderView.setOnLoverIconClickListener(new StarHomePageHeaderView.OnLoverIconClickListener() {
            @Override
            public void onLoverIconClickListener(String userId) {
                // Opens the homepage of the user id handed over by the star header's lover icon.
                AppRouter.gotoUserHomepage()
                        .withUserId(userId)
                        .navigation(StarHomePageActivity.this);
            }
        });
        listView.addHeaderView(startHomePageHeaderView);

        // Guest book header: message board link, publisher icons, reply and delete actions for the
        // latest message.
        guestBookListHeaderView = new GuestBookListHeaderView(this);
        guestBookListHeaderView.setOnGotoMessageBoardButtonClickListener(new GuestBookListHeaderView.OnGotoMessageBoardButtonClickListener() {
            @Override
            public void onGotoMessageBoardButtonClickListener() {
                gotoMessageBoardActivity();
            }

            private void gotoMessageBoardActivity(){
                try {
                    // Reads the nickname from the stored detail response, so this path expects the
                    // detail request to have succeeded already.
                    Intent intent = MessageBoardActivity.newActivityIntent(StarHomePageActivity.this,starId,
                            starHomePageDetailNetRespondBean.getUserInfo().getNickname());
                    startActivity(intent);
                } catch (SimpleIllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        guestBookListHeaderView.setOnUserIconClickListener(new GuestBookListHeaderView.OnUserIconClickListener() {
            @Override
            public void onUserIconClick(LoginNetRespondBean userInfo) {
                // Opens the homepage of the message publisher whose icon was tapped.
                AppRouter.gotoUserHomepage()
                        .withUserId(userInfo.getUserId())
                        .navigation(StarHomePageActivity.this);
            }
        });
        guestBookListHeaderView.setOnGuestBookReplyListener(new GuestBookListHeaderView.OnGuestBookReplyListener() {
            @Override
            public void onGuestBookReply(final GuestBook guestBook) {
                // Prompts with the publisher's nickname and passes the guest book id; the captured
                // guestBook is the one the reply request updates.
                inputFieldForGuestBookReply.show("回复"+ guestBook.getPublisher().getNickname()+" :", guestBook.getGuestBookId(),
                        new InputField.OnSubmitButtonClickListener() {
                    @Override
                    public void onSubmitButtonClick(String s) {
                        requestGuestBookReply(guestBook,s);
                    }
                });
            }
        });
        guestBookListHeaderView.setOnDeleteGuestBookReplyListener(new GuestBookListHeaderView.OnDeleteGuestBookReplyListener() {
            @Override
            public void onDeleteGuestBookReply(GuestBook guestBook) {
                // Deleting goes through requestDeleteGuestBookReply, which ignores taps while an
                // earlier delete is still running.
                requestDeleteGuestBookReply(guestBook);
            }
        });
        listView.addHeaderView(guestBookListHeaderView);
    }

    /**
     * The adapter receives the list object held in the cache under StarPostsList. The list
     * requests never pass their results to the adapter, so its rows always come from this cached
     * list.
     */
    private void initStarActivityListAdapter(){
        starActivityListAdapter = new StarActivityListAdapter(this,
                ((PostsListNetRespondBean) CacheManageSingletonForHZT.getInstance.getCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.StarPostsList)).getList());
        starActivityListAdapter.setOnImageClickListener(new StarActivityListAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<Album> albumList, int position, View view) {
                gotoBigPictureShowActivity(albumList,position,view);
            }

            private void gotoBigPictureShowActivity(List<Album> albumList, int position, View view){
                try {
                    // Opens the full-size picture viewer at the tapped index using small
                    // thumbnails; argument errors become a toast.
                    BigPictureShowForPostsActivity.gotoBigPictureShowActivity(StarHomePageActivity.this,
                            view,albumList,position,false, BigPictureShowForPostsActivity.ThumbnailImageTypeEnum.Small);
                }catch (SimpleIllegalArgumentException e){
                    Toast.makeText(StarHomePageActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        starActivityListAdapter.setOnCommentClickListener(new StarActivityListAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(Posts posts) {
                // Commenting needs a logged-in user; otherwise the tap stops here.
                if(AppLayerTools.isNeedJumpToLoginActivity(StarHomePageActivity.this)){
                    return;
                }
                gotoPostsDetailsActivityAndAutoOpenWriteCommentView(posts);
            }

            private void gotoPostsDetailsActivityAndAutoOpenWriteCommentView(Posts posts){
                try {
                    // The last flag is true on this path only, unlike a plain item tap.
                    Intent intent = PostsDetailsActivity.newActivityIntentWithPostsModel(StarHomePageActivity.this,
                            posts, false, true);
                    startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(StarHomePageActivity.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        starActivityListAdapter.setOnShareClickListener(new StarActivityListAdapter.OnShareClickListener() {
            @Override
            public void onShareClick(Posts posts) {
                // Stops any audio or video playing in the list before the share panel opens.
                ToolsForThisProject.resetAllMediaPlaying();
                getShareView().show(posts);
            }
        });
        // Turns off the adapter's top spacing because the headers already sit above the first
        // post.
        starActivityListAdapter.setHideTopSpace(true);
    }

    /**
     * Sets up the arc menu for writing posts. Only a star login sees it; both menu items open a
     * submit screen for a fixed star topic.
     */
    private void initWriteStarActivityButton(){

        /// 只允许主播登录时,才能主播主页上进行写入动态的操作
        if(LoginManageSingleton.getInstance.isStarLogin()){
            addNewPostsMenu.setVisibility(View.VISIBLE);
            addNewPostsMenu.setOnMenuItemClickListener(new ArcMenu.OnMenuItemClickListener() {
                @Override
                public void onClick(View view, int pos) {
                    // Debounces menu taps, then checks login again before choosing a post type
                    // from the tapped view's id.
                    if(FastDoubleClickTestTools.isFastDoubleClick()){
                        return;
                    }
                    if(!AppLayerTools.isNeedJumpToLoginActivity(StarHomePageActivity.this)){
                        // Maps the tapped item's id to a post type; any other id returns without
                        // opening anything.
                        GlobalConstant.TopicTypeEnum typeEnum = null;
                        switch (view.getId()){
                            case R.id.add_normal_posts:
                                typeEnum = GlobalConstant.TopicTypeEnum.Normal;
                                break;
                            case R.id.add_audio_posts:
                                typeEnum = GlobalConstant.TopicTypeEnum.Audio;
                                break;
                            default:
                                return;
                        }
                        gotoWritePostsActivity(typeEnum);
                    }
                }
                private void gotoWritePostsActivity(GlobalConstant.TopicTypeEnum typeEnum){
                    // Stops media playback first, then builds the intent for the chosen type; a
                    // type with no case leaves the intent null and nothing starts.
                    ToolsForThisProject.resetAllMediaPlaying();
                    Intent intent = null;
                    switch (typeEnum){
                        case Normal:
                            intent = SubmitPostsActivity.newActivityIntentForStar(StarHomePageActivity.this
                                    , AppLayerConstant.StarTopicEnum.Star_Normal_Topic.getId()
                                    , AppLayerConstant.StarTopicEnum.Star_Normal_Topic.getName()
                                    , GlobalConstant.TopicTypeEnum.Normal);
                            break;
                        case Audio:
                            intent = SubmitAudioPostsActivity.newActivityIntentForStar(StarHomePageActivity.this
                                    , AppLayerConstant.StarTopicEnum.Star_Audio_Topic.getId()
                                    , AppLayerConstant.StarTopicEnum.Star_Audio_Topic.getName());
                            break;
                        default:
                            break;
                    }
                    if(intent != null){
                        // Starts the submit screen for a result with the shared request code, so
                        // onActivityResult ignores its result; the new screen slides in from the
                        // bottom.
                        startActivityForResult(intent,RequestCodeForGotoSubmitPostsActivity);
                        overridePendingTransition(R.anim.slide_bottom_in,0);
                    }
                }
            });
            addNewPostsMenu.setOnMenuItemsSatusListener(new ArcMenu.OnMenuItemsSatusListener() {
                @Override
                public void onStatus(ArcMenu.Status status) {
                    // Keeps the dimming overlay in step with the menu: visible when open, gone
                    // when closed.
                    switch (status){
                        case OPEN:
                            arcmenuBackgroundLayer.setVisibility(View.VISIBLE);
                            break;
                        case CLOSE:
                            arcmenuBackgroundLayer.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The overlay starts hidden, matching a menu that starts closed.
            arcmenuBackgroundLayer.setVisibility(View.GONE);
            arcmenuBackgroundLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the overlay closes the menu, and the status listener then hides the
                    // overlay.
                    addNewPostsMenu.closeMenu(0);
                }
            });
        }else {
            // 非主播模式,隐藏按钮
            addNewPostsMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the title bar's right button to show the star's online state. The drawable gets
     * bounds from its minimum size, because setCompoundDrawables draws nothing without bounds. The
     * text switches between online and offline labels.
     */
    private void changeStarOnlineState(boolean isOnline){
        int drawableId = isOnline? R.drawable.shape_star_home_online_circular: R.drawable.shape_star_home_offline_circular;
        Drawable drawable= getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titlebarRightButton.setCompoundDrawables(drawable, null, null, null);
        titlebarRightButton.setText(isOnline?"在线中":"离线中");
    }

    /**
     * A height in dp; it scales the offset in getScrollY and, converted to pixels, sets the
     * distance at which the title bar becomes fully opaque.
     */
    private static final int PUSH_ON_STATUS_BAR_CHANGE_COLOR_HEIGHT = 200;
    /**
     * Position 1 is the star header. While it is first visible, the result is the absolute value
     * of its top, so a top of -150 gives 150. Past it, the result is 200 times that value. At
     * position 0 the result is 0.
     */
    private int getScrollY() {
        if (listView.getFirstVisiblePosition() == 1) {
            // 主页头部布局是第一个可见项
            return Math.abs(startHomePageHeaderView.getTop());
        }
        int top = 0;
        if (listView.getFirstVisiblePosition() > 1) {
            // 已经完全滑动隐藏了头部布局
            top = PUSH_ON_STATUS_BAR_CHANGE_COLOR_HEIGHT * Math.abs(startHomePageHeaderView.getTop());
        }
        return top;
    }

    /**
     * 改变titlebar透明度
     */
    private void changeTitleBarBackgroundAlpha(int scrollY){
        // Alpha grows linearly with scroll. For example, if dpToPx(200) returns 600, a scroll of
        // 150 gives 150 × (1/600) = 0.25, and a scroll of 0 leaves the title bar transparent.
        float alpha = scrollY * (1.0f / SimpleDensityTools.dpToPx(PUSH_ON_STATUS_BAR_CHANGE_COLOR_HEIGHT));
        titlebarBackground.setAlpha(alpha);
        titlebarTitleTextView.setAlpha(alpha);
    }

    ///========================================网络请求=====================================================///

    private StarHomePageDetailNetRespondBean starHomePageDetailNetRespondBean;
    /**
     * Starts as a nil handle that reports idle, so the first call proceeds; the refresh path
     * shares this handle, so the two detail calls never overlap.
     */
    private INetRequestHandle netRequestHandleForStarHomePageDetail = new NetRequestHandleNilObject();
    /**
     * Initial load of the star detail. It drives the loading view and, when needed, starts the
     * first posts page.
     */
    private void requestStarHomePageDetail(){
        if(!netRequestHandleForStarHomePageDetail.isIdle()){
            return;
        }
        StarHomePageDetailNetRequestBean requestBean = new StarHomePageDetailNetRequestBean(starId);
        netRequestHandleForStarHomePageDetail = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<StarHomePageDetailNetRespondBean>() {
            @Override
            public void onSuccess(StarHomePageDetailNetRespondBean netRespondBean) {
                // The first message board entry becomes the guest book header's message; an empty
                // board binds null.
                String starNickname = netRespondBean.getUserInfo().getNickname();
                GuestBook currentGuestBook = null;
                if(netRespondBean.getMessageBoard().size()>0){
                    currentGuestBook = netRespondBean.getMessageBoard().get(0);
                }
                boolean hztOnlineStatus = netRespondBean.getUserInfo().isOnline();

                // Stored before binding because reply, delete, video and message board actions
                // read it later.
                starHomePageDetailNetRespondBean = netRespondBean;
                titlebarTitleTextView.setText(starNickname);
                startHomePageHeaderView.bind(netRespondBean);
                guestBookListHeaderView.bind(currentGuestBook,starNickname);
                changeStarOnlineState(hztOnlineStatus);

                // Without cached posts, the first page is requested and that request hides the
                // loading view; with a cache, the adapter already has rows, so the loading view is
                // hidden now.
                if(!CacheManageSingletonForHZT.getInstance.isHasCacheByTag(CacheManageSingletonForHZT.CacheTagEnum.StarPostsList)){
                    requestFirstPageStarActivityList();
                }else {
                    preloadingView.hide();
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // The error appears on the loading view; since the detail is still null, its
                // refresh button retries this request.
                preloadingView.showError(errorBean.getMsg());
            }
        });
    }

    /**
     * Same binding as the initial detail request but for pull-to-refresh: the loading view and the
     * posts request are left alone, and failures only show a toast.
     */
    private void refreshStarHomePageDetail(){
        if(!netRequestHandleForStarHomePageDetail.isIdle()){
            return;
        }
        StarHomePageDetailNetRequestBean requestBean = new StarHomePageDetailNetRequestBean(starId);
        netRequestHandleForStarHomePageDetail = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<StarHomePageDetailNetRespondBean>() {
            @Override
            public void onSuccess(StarHomePageDetailNetRespondBean netRespondBean) {
                starHomePageDetailNetRespondBean = netRespondBean;
                titlebarTitleTextView.setText(netRespondBean.getUserInfo().getNickname());
                startHomePageHeaderView.bind(netRespondBean);
                // Binds the first message or null when the board is empty, the same rule as the
                // initial load.
                guestBookListHeaderView.bind(netRespondBean.getMessageBoard().size()>0?netRespondBean.getMessageBoard().get(0):null
                        ,starHomePageDetailNetRespondBean.getUserInfo().getNickname());

                changeStarOnlineState(netRespondBean.getUserInfo().isOnline());
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                Toast.makeText(StarHomePageActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private INetRequestHandle netRequestHandleForGuestBookReply = new NetRequestHandleNilObject();
    /**
     * Sends a reply for one guest book entry and, on success, updates the local model and rebinds
     * the header instead of refetching the detail.
     */
    private void requestGuestBookReply(final GuestBook guestBook, final String reply){
        // This has no idle check. A second submit starts another request and replaces the handle,
        // so onDestroy cancels only the most recent one.
        GuestBookReplyNetRequestBean requestBean = new GuestBookReplyNetRequestBean(guestBook.getGuestBookId(),reply);
        netRequestHandleForGuestBookReply = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<GuestBookReplyNetRespondBean>() {
            @Override
            public void onBegin() {
                // A modal progress dialog covers the request; onEnd dismisses it on both success
                // and failure.
                SimpleProgressDialogTools.show(StarHomePageActivity.this);
            }
            @Override
            public void onSuccess(GuestBookReplyNetRespondBean netRespondBean) {
                // Closes the input, adds the reply to the captured entry and rebinds the header
                // with the star's nickname from the stored detail.
                inputFieldForGuestBookReply.dismissForSubmitSuccess();
                String starNickname = starHomePageDetailNetRespondBean.getUserInfo().getNickname();
                guestBook.starAddReply(reply);
                guestBookListHeaderView.bind(guestBook,starNickname);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                Toast.makeText(StarHomePageActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(StarHomePageActivity.this);
            }
        });
    }

    private INetRequestHandle netRequestHandleForDeleteGuestBookReply = new NetRequestHandleNilObject();
    /**
     * Deletes the reply on one guest book entry; taps are ignored while a delete is running.
     */
    private void requestDeleteGuestBookReply(final GuestBook guestBook){
        if(!netRequestHandleForDeleteGuestBookReply.isIdle()){
            return;
        }
        DeleteGuestBookReplyNetRequestBean requestBean = new DeleteGuestBookReplyNetRequestBean(guestBook.getGuestBookId());
        netRequestHandleForDeleteGuestBookReply = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<DeleteGuestBookReplyNetRespondBean>() {
            @Override
            public void onBegin() {
                SimpleProgressDialogTools.show(StarHomePageActivity.this);
            }
            @Override
            public void onSuccess(DeleteGuestBookReplyNetRespondBean netRespondBean) {
                String starNickname = starHomePageDetailNetRespondBean.getUserInfo().getNickname();
                // Clears the reply on the local model and rebinds the header, so the change shows
                // without another detail request.
                guestBook.starDeleteReply();
                guestBookListHeaderView.bind(guestBook,starNickname);
            }
            @Override
            public void onFailure(ErrorBean errorBean) {
                Toast.makeText(StarHomePageActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(StarHomePageActivity.this);
            }
        });
    }

    private INetRequestHandle netRequestHandleForStarActivityList = new NetRequestHandleNilObject();
    /**
     * The first page is requested with the LoadMore direction, so a one-page result turns paging
     * off in the LoadMore branch.
     */
    private void requestFirstPageStarActivityList(){
        requestStarActivityList(ListRequestDirectionEnum.LoadMore);
    }
    /**
     * Loads a posts page for this star in the given direction. The idle check drops calls while a
     * page is still loading, such as an auto load-more during a refresh.
     */
    private void requestStarActivityList(final ListRequestDirectionEnum listRequestDirectionEnum){
        if(!netRequestHandleForStarActivityList.isIdle()){
            return;
        }
        PostsListNetRequestBean requestBean = PostsListNetRequestBean.newPostsListNetRequestBeanOfStar(starId,listRequestDirectionEnum);
        netRequestHandleForStarActivityList = AppNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<PostsListNetRespondBean>() {
            @Override
            public void onSuccess(PostsListNetRespondBean netRespondBean) {
                // The response is not passed to the adapter; it only redraws from the cached list
                // it wraps.
                starActivityListAdapter.notifyDataSetChanged();
                switch (listRequestDirectionEnum){
                    // A refresh that is not the last page turns paging back on, undoing an earlier
                    // end-of-list state; a refresh that is the last page leaves the paging flags
                    // as they were.
                    case Refresh:
                        if(!netRespondBean.isLastPage()){
                            listView.setPullLoadEnable(true);
                            listView.setAutoLoadMore(true);
                            listView.setLastRecord(false);
                        }
                        break;
                    case LoadMore:
                        // Load-more that reaches the last page disables further loading and shows
                        // the end marker.
                        if(netRespondBean.isLastPage()){
                            listView.setPullLoadEnable(false);
                            listView.setAutoLoadMore(false);
                            listView.setLastRecord(true);
                        }
                        break;
                    default:
                        break;
                }
                // Hiding is needed on the first-page path started by the detail request; on later
                // pages the loading view is already hidden.
                preloadingView.hide();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // During the initial load the error goes to the loading view, whose refresh button
                // now retries the first page because the detail is set; later failures only toast.
                if(preloadingView.isLoading()){
                    preloadingView.showError(errorBean.getMsg());
                }else {
                    Toast.makeText(StarHomePageActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEnd() {
                // Both indicators are stopped whatever the direction, so neither spinner stays
                // visible after success or failure.
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == RequestCodeForGotoSubmitPostsActivity){
            return;
        }
        getShareView().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs lifecycle start for debugging under this class's tag.
        DebugLog.e(TAG,"onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs lifecycle stop before the audio singleton is reset.
        DebugLog.e(TAG,"onStop");

        // Queued audio is reset when the screen stops.
        SimpleAudioManageSingleton.getInstance.reset();
    }

    ///////////////////  广播相关  /////////////////////////
    private BroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();
    /**
     * Listens on the local broadcast manager for two actions only: star online status changes and
     * successful post submissions.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalConstant.LocalBroadcastAction.HztOnlineStatusChange.name());
        intentFilter.addAction(GlobalConstant.LocalBroadcastAction.SubmitPostsSuccess.name());
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
    }
    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
    /**
     * Reacts to the two registered actions; the online state comes from HeartbeatManageSingleton,
     * not from intent extras.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GlobalConstant.LocalBroadcastAction.HztOnlineStatusChange.name())) {//更新星播在线状态
                // Re-reads the online state from the heartbeat singleton and redraws the title bar
                // badge.
                changeStarOnlineState(HeartbeatManageSingleton.getInstance.isHztOnline());
            } else if (intent.getAction().equals(GlobalConstant.LocalBroadcastAction.SubmitPostsSuccess.name())) {//发布动态成功后，刷新列表
                // Forces a list refresh so a post the star just submitted shows up in the list.
                listView.forceRefresh();
            }
        }
    }

}
