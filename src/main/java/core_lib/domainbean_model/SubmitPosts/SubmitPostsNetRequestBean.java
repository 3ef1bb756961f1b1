/*
 * Carries the data for one post submission in one of two shapes, and the constructor chooses
 * which. One is a text-and-images post whose topic type the caller gives. The other is an audio
 * post whose type is always Audio. Fields the chosen constructor does not set keep their defaults,
 * so the getters should be read according to getTopicType.
 */
package core_lib.domainbean_model.SubmitPosts;

import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import core_lib.global_data_cache.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 在话题中发帖: 图文帖子 (Normal/Activity 话题) 或语音帖子 (Audio 话题).
 */
public final class SubmitPostsNetRequestBean {

    private final String topicId;
    private final String topicName;
    private final GlobalConstant.TopicTypeEnum topicType;
    private String text;
    /**
     * Starts as an empty list, so an audio post returns an empty list rather than null. The
     * text-and-images constructor replaces it with the caller's list reference, which is not
     * copied and may be null.
     */
    private List<LocalPhoto> imageList = new ArrayList<>();
    // 语音上传到服务器后得到的id
    private String audioIdFromServer;
    /**
     * Follows the same default rule as imageList: it stays empty for a text post and is replaced
     * by the caller's list reference for an audio post.
     */
    private List<Integer> audioSpectrum = new ArrayList<>();
    // 语音时长 (秒)
    private int audioLength;

    /**
     * 图文帖子.
     */
    public SubmitPostsNetRequestBean(String topicId, String topicName, GlobalConstant.TopicTypeEnum topicType, String text, List<LocalPhoto> imageList) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.topicType = topicType;
        this.text = text;
        this.imageList = imageList;
    }

    /**
     * 语音帖子.
     */
    public SubmitPostsNetRequestBean(String topicId, String topicName, String audioIdFromServer, List<Integer> audioSpectrum, int audioLength) {
        this.topicId = topicId;
        this.topicName = topicName;
        // The audio constructor takes no type argument and fixes the type here. For an audio post,
        // text stays null; for a text post, audioLength stays 0 and audioIdFromServer stays null.
        this.topicType = GlobalConstant.TopicTypeEnum.Audio;
        this.audioIdFromServer = audioIdFromServer;
        this.audioSpectrum = audioSpectrum;
        this.audioLength = audioLength;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public GlobalConstant.TopicTypeEnum getTopicType() {
        return topicType;
    }

    public String getText() {
        return text;
    }

    public List<LocalPhoto> getImageList() {
        return imageList;
    }

    public String getAudioIdFromServer() {
        return audioIdFromServer;
    }

    public List<Integer> getAudioSpectrum() {
        return audioSpectrum;
    }

    public int getAudioLength() {
        return audioLength;
    }

    @Override
    public String toString() {
        return "SubmitPostsNetRequestBean{" +
                "topicId='" + topicId + '\'' +
                ", topicName='" + topicName + '\'' +
                ", topicType=" + topicType +
                ", text='" + text + '\'' +
                ", imageList=" + imageList +
                ", audioIdFromServer='" + audioIdFromServer + '\'' +
                ", audioSpectrum=" + audioSpectrum +
                ", audioLength=" + audioLength +
                '}';
    }
}
