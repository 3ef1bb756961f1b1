/*
 * Listens to the shared audio manager and sends the launch presenter on to the main screen as soon
 * as playback reaches IDLE, unless the presenter is currently showing a launch ad image.
 */
package cn.belriria.star.presenter.launch.luhan;

import core_lib.project_module.SimpleAudioManageSingleton;

class LHLaunchAudioStateListener implements SimpleAudioManageSingleton.OnAudioPlayStateChangeListener {

    final LHLaunchPresenter presenter;

    LHLaunchAudioStateListener(LHLaunchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void stateChangeListener(SimpleAudioManageSingleton.AudioPlayerState state) {
        if (state == SimpleAudioManageSingleton.AudioPlayerState.IDLE && presenter.isShowingADImage == false) {
            presenter.gotoMainActivity();
        }
    }
}
