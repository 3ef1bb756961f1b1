/*
 * Read-only audio item filled by deserialization, holding a name, a stream URL, a cover image and
 * a length.
 */
package core_lib.domainbean_model.EventSubjectRecommendInfo;

import java.io.Serializable;

/**
 * 事件专题推荐的音频.
 */
public class AudioModel implements Serializable {

    private String audioName;
    private String audioUrl;
    private String coverImageUrl;
    // 音频长度, 单位秒
    private int audioLength;

    public String getAudioName() {
        return audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    /**
     * Length in whole seconds, so 185 means 3:05. An absent value reads as 0.
     */
    public int getAudioLength() {
        return audioLength;
    }

    @Override
    public String toString() {
        return "AudioModel{" +
                "audioName='" + audioName + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", audioLength=" + audioLength +
                '}';
    }
}
