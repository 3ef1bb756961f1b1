/*
 * An audio player resource whose audio belongs to an event subject. createInstance validates an
 * audio model and builds the resource, passing the event subject id to the parent as the resource
 * id. gotoAudioSourceActivity later opens that event's detail screen from the player.
 */
package com.zenbevio;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.belriria.audioplayer.model.AudioPlayerResource;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import com.event_subject.activity.EventSubjectDetailActivity;

import core_lib.domainbean_model.EventSubjectRecommendInfo.AudioModel;

/**
 * 音频播放器资源，该类型音频 underlying 的是 事件专题。
 */
public class AudioPlayerResourceOfEvent extends AudioPlayerResource {

    private final String eventSubjectId;
    private final String eventSubjectName;

    /**
     * Private, so instances are made only through createInstance, after its checks.
     */
    private AudioPlayerResourceOfEvent(String resourceId, int audioLength, String audioUrl, String coverImageUrl, String audioName, String eventSubjectId, String eventSubjectName) {
        super(resourceId, "", audioLength, audioUrl, coverImageUrl, audioName);

        this.eventSubjectId = eventSubjectId;
        this.eventSubjectName = eventSubjectName;
    }

    public static AudioPlayerResourceOfEvent createInstance(AudioModel audioModel, String eventSubjectId, String eventSubjectName) throws SimpleIllegalArgumentException {
        // The checks run in order and the first failure throws: a null model, an empty subject id,
        // then an empty audio URL. An empty subject name is accepted.
        if (audioModel == null) {
            throw new SimpleIllegalArgumentException("入参 audioModel 为空.");
        }
        if (TextUtils.isEmpty(eventSubjectId)) {
            throw new SimpleIllegalArgumentException("入参 eventSubjectId 为空.");
        }
        if (TextUtils.isEmpty(audioModel.getAudioUrl())) {
            throw new SimpleIllegalArgumentException("入参 audioModel.getAudioUrl() 为空.");
        }

        // eventSubjectId is passed twice: as the parent's resource id and as the subject to open
        // later.
        AudioPlayerResourceOfEvent instance = new AudioPlayerResourceOfEvent(eventSubjectId, audioModel.getAudioLength(), audioModel.getAudioUrl(), audioModel.getCoverImageUrl(), audioModel.getAudioName(), eventSubjectId, eventSubjectName);
        return instance;
    }

    @Override
    public void gotoAudioSourceActivity(Context context) {
        try {
            // If building the intent throws, its message is shown as a short toast and no activity
            // starts.
            context.startActivity(
                   EventSubjectDetailActivity.newActivityIntent(context, eventSubjectId, eventSubjectName)
            );
        } catch (SimpleIllegalArgumentException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public String toString() {
        return "AudioPlayerResourceOfEvent{" +
                "eventSubjectId='" + eventSubjectId + '\'' +
                ", eventSubjectName='" + eventSubjectName + '\'' +
                '}';
    }
}
