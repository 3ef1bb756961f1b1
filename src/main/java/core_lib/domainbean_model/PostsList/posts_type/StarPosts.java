/*
 * Star post that adds audio fields to Posts, an int length and an AVElement; neither has a setter
 * here.
 */
package core_lib.domainbean_model.PostsList.posts_type;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;
import core_lib.domainbean_model.PostsList.Posts;

/**
 * 明星的帖子 (语音帖子有语音时长, 单位秒).
 */
public class StarPosts extends Posts {

    private int audioLength;
    // 语音帖子的语音 (地址和时长)
    private AVElement audio;

    public int getAudioLength() {
        return audioLength;
    }

    public AVElement getAudio() {
        return audio;
    }
}
