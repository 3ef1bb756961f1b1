/*
 * One tipper of a post and the amount they tipped, with the tipper held as the same user profile
 * type that login returns; NewPosts keeps these in tipList.
 */
package core_lib.domainbean_model.NewPostsList;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;

/**
 * 帖子的一个打赏人和他打赏的海浪币数.
 */
public class NewTipInfo implements Serializable {

    private LoginNetRespondBean userInfo;
    private int tipTotal;

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    public int getTipTotal() {
        return tipTotal;
    }

    @Override
    public String toString() {
        return "NewTipInfo{" +
                "userInfo=" + userInfo +
                ", tipTotal=" + tipTotal +
                '}';
    }
}
