/*
 * Serializable star homepage holding the star's profile and an optional taoLover profile, both as
 * LoginNetRespondBean. It also holds the newest guestbook messages and the weekly flower summary.
 * The message list and the flower summary start as empty instances, so their getters do not return
 * null when the reply omits them. Both profiles stay null in that case, and a null taoLover is the
 * normal case when there is none.
 */
package core_lib.domainbean_model.StarHomePageDetail;

import core_lib.domainbean_model.GuestBookList.GuestBook;
import core_lib.domainbean_model.Login.LoginNetRespondBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StarHomePageDetailNetRespondBean implements Serializable {

    // 明星的信息
    private LoginNetRespondBean userInfo;
    // 明星的陪伴者, 没有时为空
    private LoginNetRespondBean taoLover;
    // 留言板上最新的留言
    private List<GuestBook> messageBoard = new ArrayList<>();
    private FlowerListThisWeek flowerListThisWeek = new FlowerListThisWeek();

    public LoginNetRespondBean getUserInfo() {
        return userInfo;
    }

    public LoginNetRespondBean getTaoLover() {
        return taoLover;
    }

    public List<GuestBook> getMessageBoard() {
        return messageBoard;
    }

    public FlowerListThisWeek getFlowerListThisWeek() {
        return flowerListThisWeek;
    }

    @Override
    public String toString() {
        return "StarHomePageDetailNetRespondBean{" +
                "userInfo=" + userInfo +
                ", taoLover=" + taoLover +
                ", messageBoard=" + messageBoard +
                ", flowerListThisWeek=" + flowerListThisWeek +
                '}';
    }
}
