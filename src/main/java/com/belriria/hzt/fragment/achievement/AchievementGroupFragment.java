/*
 * Shows the medal the user wears in place of the achievement content: the icon is cleared and the
 * text reports either no medal or the worn medal's id.
 */
package com.belriria.hzt.fragment.achievement;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

/**
 * 勋章: the medal that the logged-in user wears, from the same user info as the achievement tab.
 */
public class AchievementGroupFragment extends AchievementFragment {

    public static AchievementGroupFragment newInstance() {
        return new AchievementGroupFragment();
    }

    @Override
    protected void bind(LoginNetRespondBean userInfo) {
        iconImageView.setImageDrawable(null);
        // getWearMedal is read twice; a null result picks the no-medal text, otherwise the medal
        // id is appended to the label.
        contentTextView.setText(userInfo.getWearMedal() == null ? "暂未佩戴勋章" : "当前佩戴的勋章: " + userInfo.getWearMedal().getMedalId());
    }
}
