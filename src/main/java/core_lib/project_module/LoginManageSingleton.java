/*
 * Holds the logged-in user as one LoginNetRespondBean, persisted as Gson JSON under a single
 * preferences key. init reads the user back and must run before any other method, because it sets
 * the preferences and the star id. Every getter answers from the in-memory bean and returns null
 * or false when nobody is logged in. The ownership checks all compare a user id with the current
 * user's id through isTargetUserLogin.
 */
package core_lib.project_module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.WriteRichMediaComment.RichMediaComment;
import core_lib.global_data_cache.GlobalConstant;

/**
 * 登录用户管理. 登录用户保存在本地, App 重启后 init 时读回.
 */
public enum LoginManageSingleton {
    getInstance;

    private static final String KEY_LOGIN_USER = "LoginUser";

    /**
     * The same Gson instance writes the bean in updateLoginUserInfo and parses it in init, so the
     * stored JSON goes through the same type adapters in both directions.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create();
    private SharedPreferences sharedPreferences;
    /**
     * 明星的用户ID, 用于判断当前登录的是否是明星本人.
     */
    private String starId;
    /**
     * 当前登录用户的最新信息, 没有登录用户时为 null.
     */
    private LoginNetRespondBean latestLoginNetRespondBean;

    public void init(Application application, String starId, String starName) {
        this.starId = starId;
        sharedPreferences = application.getSharedPreferences(LoginManageSingleton.class.getSimpleName(), Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(KEY_LOGIN_USER, null);
        // With no stored string there is no login user, and latestLoginNetRespondBean stays null.
        latestLoginNetRespondBean = json == null ? null : gson.fromJson(json, LoginNetRespondBean.class);
    }

    /**
     * 登录/注册/用户信息更新后, 保存当前登录用户的最新信息.
     */
    public void updateLoginUserInfo(LoginNetRespondBean loginNetRespondBean) {
        latestLoginNetRespondBean = loginNetRespondBean;
        // Passing null logs the user out: putString with null removes the key, so the next init
        // also finds no user.
        sharedPreferences.edit().putString(KEY_LOGIN_USER, loginNetRespondBean == null ? null : gson.toJson(loginNetRespondBean)).apply();
    }

    public LoginNetRespondBean getLatestLoginNetRespondBean() {
        return latestLoginNetRespondBean;
    }

    public boolean isHasLoginUser() {
        return latestLoginNetRespondBean != null;
    }

    /**
     * 没有登录用户时是游客; 服务器没有给出用户类型时按正常用户处理.
     */
    public GlobalConstant.UserTypeEnum getUserTypeEnum() {
        if (!isHasLoginUser()) {
            return GlobalConstant.UserTypeEnum.Guest;
        }
        GlobalConstant.UserTypeEnum userType = latestLoginNetRespondBean.getUserType();
        return userType == null ? GlobalConstant.UserTypeEnum.Normal : userType;
    }

    /**
     * 当前登录的是否是明星本人.
     */
    public boolean isStarLogin() {
        // A null starId always gives false.
        return isTargetUserLogin(starId);
    }

    /**
     * 当前登录的是否是 targetUserId 这个用户.
     */
    public boolean isTargetUserLogin(String targetUserId) {
        // targetUserId is the receiver of equals, so a null target returns false instead of
        // throwing, and a logged-in user with a null id never matches.
        return isHasLoginUser() && targetUserId != null && targetUserId.equals(latestLoginNetRespondBean.getUserId());
    }

    public boolean isCurrentLoginUserPosts(NewPosts posts) {
        // getPublisher is dereferenced, so the posts must carry a publisher; the same holds for
        // comments and guest books below.
        return isTargetUserLogin(posts.getPublisher().getUserId());
    }

    public boolean isCurrentLoginUserComment(RichMediaComment comment) {
        return isTargetUserLogin(comment.getPublisher().getUserId());
    }

    public boolean isCurrentLoginUserGuestBook(GuestBook guestBook) {
        return isTargetUserLogin(guestBook.getPublisher().getUserId());
    }

    public String getStarId() {
        return starId;
    }

    public String getUserId() {
        return isHasLoginUser() ? latestLoginNetRespondBean.getUserId() : null;
    }

    public String getNickname() {
        return isHasLoginUser() ? latestLoginNetRespondBean.getNickname() : null;
    }

    public String getUserIconUrl() {
        return isHasLoginUser() ? latestLoginNetRespondBean.getUserIconUrl() : null;
    }

    public GlobalConstant.UserLevelEnum getLevel() {
        return isHasLoginUser() ? latestLoginNetRespondBean.getLevel() : null;
    }

    public GlobalConstant.VIPLevelEnum getVipLevel() {
        return isHasLoginUser() ? latestLoginNetRespondBean.getVipLevel() : null;
    }

    public String getXiaoWeiBa() {
        return isHasLoginUser() ? latestLoginNetRespondBean.getXiaoWeiBa() : null;
    }

    public boolean isGoodCodeNumber() {
        // && short-circuits, so with no user this returns false without touching the bean.
        return isHasLoginUser() && latestLoginNetRespondBean.isGoodCodeNumber();
    }
}
