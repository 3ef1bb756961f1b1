/*
 * Combines the toast, progress dialog, preloading and list interfaces with this screen's own
 * actions: showing the unread total, scrolling to the top, supplying the selected talent ids, and
 * reacting to a successful follow.
 */
package cn.belriria.star.presenter.community_content_unfollow_list;

import cn.belriria.star.presenter.XXListView;
import cn.belriria.star.presenter.XXPreLoadingView;
import cn.belriria.star.presenter.XXProgressDialog;
import cn.belriria.star.presenter.XXToastView;

import java.util.Set;

public interface CommunityContentUnfollowListView extends XXToastView, XXProgressDialog, XXPreLoadingView, XXListView
{

    void displayUnreadNumberOfChannel(Integer total);

    void gotoListTop();

    Set<String> getFollowTalentList();

    void followTalentSuccess();
}
