/*
 * Covers the two ways a jump target reaches HZTBanner. It can be wrapped from the ad SDK's Banner,
 * whose category is a numeric code, or parsed by Gson inside a PushModel. SdkBanner only fills the
 * superclass fields, so a test can build one directly. Both tests check the type and the fields
 * taken from the content, and whether isValid accepts the result.
 */
package core_lib.domainbean_model.Homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.UserPushSettings.PushModel;
import core_lib.global_data_cache.GlobalConstant;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /** 启动广告的运营位 (广告SDK的 Banner, category 是数字码) */
    private static class SdkBanner extends cn.belriria.adsdk.domainbean_model.AppLaunchAd.Banner {
        SdkBanner(int category, String content) {
            this.category = category;
            this.coverImageUrl = "http://127.0.0.1/cover.png";
            this.content = content;
        }
    }

    @Test
    public void sdkBannerBecomesTopicJumpWithIdNameAndTypeFromContent() {
        // The content t1|话题|2 splits into id, name and topic-type code, and code 2 maps to
        // TopicTypeEnum.Audio.
        HZTBanner banner = new HZTBanner(new SdkBanner(GlobalConstant.BanderTypeEnum.TopicPostsList.getCode(), "t1|话题|2"));

        assertEquals(GlobalConstant.BanderTypeEnum.TopicPostsList, banner.getType());
        assertEquals("t1", banner.getTopicId());
        assertEquals("话题", banner.getTopicName());
        assertEquals(GlobalConstant.TopicTypeEnum.Audio, banner.getTopicType());
        assertEquals("http://127.0.0.1/cover.png", banner.getCoverImageUrl());
        assertTrue(banner.isValid());

        // A topic banner without the third part is invalid, as is an unknown category such as 99.
        // A star home page is valid with null content.
        assertFalse(new HZTBanner(new SdkBanner(GlobalConstant.BanderTypeEnum.TopicPostsList.getCode(), "t1|话题")).isValid());
        assertFalse(new HZTBanner(new SdkBanner(99, "x")).isValid());
        assertTrue(new HZTBanner(new SdkBanner(GlobalConstant.BanderTypeEnum.StarHomePage.getCode(), null)).isValid());
    }

    @Test
    public void pushJumpFromServerCodesOpensThePostsDetailOfItsType() {
        // pushType 2 maps to PushTypeEnum.Single. In jump, category 4 with content p1 gives a
        // posts jump whose id is p1.
        PushModel pushModel = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create()
                .fromJson("{pushType:2, userId:'u1', jump:{category:4, coverImageUrl:'', content:'p1'}}", PushModel.class);

        assertEquals(GlobalConstant.PushTypeEnum.Single, pushModel.getPushType());
        assertEquals("p1", pushModel.getJump().getPostsId());
        assertEquals(GlobalConstant.PostsTypeEnum.User, pushModel.getJump().getPostsType());
        assertTrue(pushModel.getJump().isValid());
    }
}
