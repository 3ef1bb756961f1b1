/*
 * A view whose presenter sets the medal wear button to one of four states and can show toasts.
 */
package cn.belriria.star.presenter.medal_wear_cancelwear;

import cn.belriria.star.presenter.XXToastView;

public interface MedalWearCancelWearView extends XXToastView {

    void changeWearCancelWearButtonStatus(WearCancelWearButtonStatus status);

    /**
     * 佩戴/取消佩戴按钮的状态
     */
    enum WearCancelWearButtonStatus {
        LOADING,
        CANCEL_WEAR,
        WEAR,
        DISABLE
    }
}
