/*
 * Shows a star's message board: a paged list of messages, a way to write a new message, and reply
 * and reply-delete actions on each message. onCreate reads the star id and nickname from the
 * intent, connects the title bar, adapter callbacks and list listeners to the request methods, and
 * then starts loading the first page. List loading and the other actions each keep their own
 * request handle. A page load can therefore run alongside a write, reply or delete, but two
 * requests of the same kind cannot run at once. onDestroy cancels both handles.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.skyduck.xlistview.XListView;

import com.galvibex.AppRouter;
import com.belriria.hzt.adapter.GuestBookListAdapter;
import com.belriria.hzt.controls.InputField;
import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.tools.AppLayerTools;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.DeleteGuestBookReply.DeleteGuestBookReplyNetRequestBean;
import core_lib.domainbean_model.DeleteGuestBookReply.DeleteGuestBookReplyNetRespondBean;
import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.domainbean_model.GuestBookList.GuestBookListNetRequestBean;
import core_lib.domainbean_model.GuestBookList.GuestBookListNetRespondBean;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRequestBean;
import core_lib.domainbean_model.GuestBookReply.GuestBookReplyNetRespondBean;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.WriteGuestBook.WriteGuestBookNetRequestBean;
import core_lib.domainbean_model.WriteGuestBook.WriteGuestBookNetRespondBean;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.util.ArrayList;

/**
 * 明星的留言板: 全部留言 (分页), 写留言; 明星可以回复留言和删除自己的回复.
 */
public class MessageBoardActivity extends AppCompatActivity {

    /**
     * Constant names are the intent extra keys in both newActivityIntent and onCreate, so renaming
     * a constant changes the key on both sides together.
     */
    private enum IntentExtraKeyEnum {
        StarId, Nickname
    }

    /**
     * Rejects a null context or an empty starId with SimpleIllegalArgumentException; nickname is
     * stored as given without any check.
     */
    public static Intent newActivityIntent(Context context, String starId, String nickname) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(starId)) {
            throw new SimpleIllegalArgumentException("入参 context/starId 为空");
        }
        Intent intent = new Intent(context, MessageBoardActivity.class);
        intent.putExtra(IntentExtraKeyEnum.StarId.name(), starId);
        intent.putExtra(IntentExtraKeyEnum.Nickname.name(), nickname);
        return intent;
    }

    private String starId;
    private XListView listView;
    private PreloadingView preloadingView;
    private GuestBookListAdapter adapter;
    private InputField inputField;
    /**
     * Both handles start as nil objects, so isIdle and cancel can be called on them before the
     * first request. Each is then replaced by the handle of the latest request of its kind.
     */
    private INetRequestHandle netRequestHandleForGuestBookList = new NetRequestHandleNilObject();
    private INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_board);
        starId = getIntent().getStringExtra(IntentExtraKeyEnum.StarId.name());
        String nickname = getIntent().getStringExtra(IntentExtraKeyEnum.Nickname.name());
        inputField = new InputField(this);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(nickname + "的留言板");
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check reports true, the write input is not opened at all.
                if (AppLayerTools.isNeedJumpToLoginActivity(MessageBoardActivity.this)) {
                    return;
                }
                // Submitted content goes to requestWriteGuestBook, and the input is closed only
                // from that request's success callback.
                inputField.show("写留言", starId, new InputField.OnSubmitButtonClickListener() {
                    @Override
                    public void onSubmitButtonClick(String content) {
                        requestWriteGuestBook(content);
                    }
                });
            }
        });

        adapter = new GuestBookListAdapter(this, new ArrayList<GuestBook>());
        adapter.setStarNickname(nickname);
        adapter.setHideTopDivider(true);
        adapter.setOnUserIconClickListener(new GuestBookListAdapter.OnUserIconClickListener() {
            @Override
            public void onUserIconClick(LoginNetRespondBean publisher) {
                AppRouter.gotoUserHomepage().withUserId(publisher.getUserId()).navigation(MessageBoardActivity.this);
            }
        });
        adapter.setOnGuestBookReplyListener(new GuestBookListAdapter.OnGuestBookReplyListener() {
            @Override
            public void onGuestBookReply(final GuestBook guestBook) {
                // The reply prompt names the message's publisher, and the message id is passed
                // where the write input passes the star id.
                inputField.show("回复" + guestBook.getPublisher().getNickname() + " :", guestBook.getGuestBookId(),
                        new InputField.OnSubmitButtonClickListener() {
                            @Override
                            public void onSubmitButtonClick(String reply) {
                                requestGuestBookReply(guestBook, reply);
                            }
                        });
            }
        });
        adapter.setOnDeleteGuestBookReplyListener(new GuestBookListAdapter.OnDeleteGuestBookReplyListener() {
            @Override
            public void onDeleteGuestBookReply(final GuestBook guestBook) {
                // Deletion goes through request, so it is ignored while another action is running.
                // On success, the reply is removed from the local GuestBook and the list is
                // redrawn without reloading from the server.
                request(new DeleteGuestBookReplyNetRequestBean(guestBook.getGuestBookId()), new IRespondBeanAsyncResponseListener<DeleteGuestBookReplyNetRespondBean>() {
                    @Override
                    public void onSuccess(DeleteGuestBookReplyNetRespondBean netRespondBean) {
                        guestBook.starDeleteReply();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        listView = (XListView) findViewById(R.id.listView);
        // Pull refresh reloads page one and load-more appends. Load-more and auto-load are
        // switched off later, once a response reports the last page.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMore(true);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                requestGuestBookList(true);
            }

            @Override
            public void onLoadMore() {
                requestGuestBookList(false);
            }
        });

        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGuestBookList(true);
            }
        });
        // The preloading view covers the list until the first page arrives. The failure path of
        // requestGuestBookList uses its loading state to choose between an in-view error and a
        // toast.
        preloadingView.showLoading();
        requestGuestBookList(true);
    }

    /**
     * Loads one page of messages for starId. A call made while the previous list request is still
     * running is dropped, so a refresh and a load-more never overlap.
     */
    private void requestGuestBookList(final boolean isFirstPage) {
        if (!netRequestHandleForGuestBookList.isIdle()) {
            return;
        }
        // Offset is the number of items already in the adapter. For example, with 40 messages
        // shown, load-more asks from offset 40, while the first page always asks from 0.
        int offset = isFirstPage ? 0 : adapter.getCount();
        netRequestHandleForGuestBookList = AppNetworkEngineSingleton.getInstance.requestDomainBean(new GuestBookListNetRequestBean(offset, starId),
                new IRespondBeanAsyncResponseListener<GuestBookListNetRespondBean>() {
                    @Override
                    public void onSuccess(GuestBookListNetRespondBean netRespondBean) {
                        if (isFirstPage) {
                            // The first page replaces the whole data source, so a refresh drops
                            // everything that load-more appended before.
                            adapter.changeDataSource(netRespondBean.getList());
                        } else {
                            adapter.appendDataSourceAtEnd(netRespondBean.getList());
                        }
                        // All three list flags follow isLastPage: on the last page, load-more and
                        // auto-load turn off and the last-record marker is shown.
                        listView.setPullLoadEnable(!netRespondBean.isLastPage());
                        listView.setAutoLoadMore(!netRespondBean.isLastPage());
                        listView.setLastRecord(netRespondBean.isLastPage());
                        preloadingView.hide();
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // If the preloading view is still loading, no page has been shown yet, so
                        // the error goes into that view with its retry button. Later failures only
                        // toast and keep the current list.
                        if (preloadingView.isLoading()) {
                            preloadingView.showError(errorBean.getMsg());
                        } else {
                            Toast.makeText(MessageBoardActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Both indicators are stopped whichever one started the request. This also
                        // clears the indicator of a pull gesture that the busy check dropped.
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                });
    }

    private void requestGuestBookReply(final GuestBook guestBook, final String reply) {
        request(new GuestBookReplyNetRequestBean(guestBook.getGuestBookId(), reply), new IRespondBeanAsyncResponseListener<GuestBookReplyNetRespondBean>() {
            @Override
            public void onSuccess(GuestBookReplyNetRespondBean netRespondBean) {
                // The input closes only on success; on failure, request toasts the error and the
                // input is left open.
                inputField.dismissForSubmitSuccess();
                // The reply is added to the local GuestBook and the list redrawn, without a
                // reload.
                guestBook.starAddReply(reply);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestWriteGuestBook(String content) {
        request(new WriteGuestBookNetRequestBean(starId, content), new IRespondBeanAsyncResponseListener<WriteGuestBookNetRespondBean>() {
            @Override
            public void onSuccess(WriteGuestBookNetRespondBean netRespondBean) {
                inputField.dismissForSubmitSuccess();
                // The new message is not inserted locally; the list view's forceRefresh is used
                // instead.
                listView.forceRefresh();
            }
        });
    }

    /**
     * 留言板上的操作 (写留言, 回复, 删除回复): 一次一个, 进行中显示进度框, 失败时提示.
     */
    private <Q, R> void request(Q netRequestBean, final IRespondBeanAsyncResponseListener<R> listener) {
        // Only one action runs at a time. A call that arrives while netRequestHandle is busy is
        // dropped without a message, so a quick second tap on submit sends nothing extra.
        if (!netRequestHandle.isIdle()) {
            return;
        }
        // The wrapper shows the progress dialog on begin, toasts failures, and dismisses the
        // dialog on end. Only onSuccess is forwarded, so callers never receive failure or end
        // callbacks.
        netRequestHandle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<R>() {
            @Override
            public void onBegin() {
                SimpleProgressDialogTools.show(MessageBoardActivity.this);
            }

            @Override
            public void onSuccess(R netRespondBean) {
                listener.onSuccess(netRespondBean);
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                Toast.makeText(MessageBoardActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(MessageBoardActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both request kinds are cancelled before the progress dialog helper is destroyed for this
        // activity.
        netRequestHandleForGuestBookList.cancel();
        netRequestHandle.cancel();
        SimpleProgressDialogTools.destroy(this);
    }
}
