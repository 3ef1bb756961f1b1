/*
 * Renders the header of a post detail screen from a NewPosts model. bind fills the title first,
 * then the publisher row, then the rich-media body, then the tag rows, adding one child view per
 * content element to the content container. The audio and video players created along the way are
 * kept in fields, so the host can later play, reset, release or unbind them and pass back presses
 * to the video. Image taps and channel-tag taps go to listeners the host sets through the setters.
 * A tap on the publisher row opens that user's home page.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.utils.SimpleDensityTools;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.belriria.hzt.UserHomePageActivity;
import cn.belriria.core.views.BaseControl;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.PostsChannel;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.global_data_cache.GlobalConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewPostsDetailHeaderView extends BaseControl<NewPosts> {

    @BindView(R.id.title_textView)
    TextView titleTextView;
    @BindView(R.id.right_arrow_icon)
    ImageView rightArrowIcon;
    @BindView(R.id.posts_publisher_userIcon_imageView)
    CircleImageView postsPublisherUserIconImageView;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.posts_publisher_nickname_textView)
    TextView postsPublisherNicknameTextView;
    @BindView(R.id.posts_publisher_current_achievement_icon)
    ImageView postsPublisherCurrentAchievementIcon;
    @BindView(R.id.posts_publisher_info_layout)
    LinearLayout postsPublisherInfoLayout;
    @BindView(R.id.posts_publisher_layout)
    RelativeLayout postsPublisherLayout;
    @BindView(R.id.posts_content_container)
    LinearLayout postsContentContainer;
    @BindView(R.id.tag_icon)
    ImageView tagIcon;
    @BindView(R.id.tag_layout)
    TagContainerLayout tagLayout;
    @BindView(R.id.tag_relativeLayout)
    RelativeLayout tagRelativeLayout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.channel_tag_icon)
    ImageView channelTagIcon;
    @BindView(R.id.channel_tag_layout)
    TagContainerLayout channelTagLayout;
    @BindView(R.id.channel_tag_relativeLayout)
    RelativeLayout channelTagRelativeLayout;

    /**
     * Receives image taps from the body; while it is null, taps are ignored.
     */
    private OnImageClickListener onImageClickListener;

    /**
     * Holds the player built for the most recent Audio element; each Audio element overwrites it,
     * so the public audio methods and unbind reach only the last one.
     */
    private NewPlayAudioView playAudioView;
    /**
     * Holds the player built for the most recent Video element, in the same way as the audio
     * field.
     */
    private NewPlayVideoView playVideoView;

    /**
     * Receives taps on channel tags; while it is null, taps are ignored.
     */
    private OnChannelTagClickListener onChannelTagClickListener;

    /**
     * Log tag taken from the runtime class name, used by the image-size debug log.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * The layout is inflated with this view as its root, so its children attach directly to this
     * control. ButterKnife.bind must run after inflation, because the annotated views only exist
     * from then on.
     */
    public NewPostsDetailHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.control_new_posts_detail_headerview, this);
        ButterKnife.bind(this);
    }


    /**
     * Fills every section in a fixed order. Each helper reads the model without null checks, so
     * the publisher, contents, tags and channels are expected to be present.
     */
    @Override
    public void bind(final NewPosts postsModel) {

        titleTextView.setText(postsModel.getTitle());

        initPostsPublisherInfo(postsModel);
        initPostsContents(postsModel);
        initPostsTagList(postsModel);
    }

    /**
     * Returns true only when a video player exists and reports that it handled the back press;
     * otherwise the host should handle back itself.
     */
    public boolean onBackPressed() {

        return playVideoView != null && playVideoView.onBackPressed();
    }

    /**
     * Passes unbind on to the media players created by bind. A player that was never created is
     * skipped.
     */
    @Override
    public void unbind() {
        if (playAudioView != null) {
            playAudioView.unbind();
        }
        if (playVideoView != null) {
            playVideoView.unbind();
        }
    }

    public void playAudio() {
        if (playAudioView != null) {
            playAudioView.startPlay();
        }
    }

    public void releaseVideo() {
        if (playVideoView != null) {
            playVideoView.releaseVideo();
        }
    }

    public void resetAudio() {
        if (playAudioView != null) {
            playAudioView.resetAudio();
        }
    }

    /**
     * Makes the publisher row clickable and fills the avatar, VIP badge, nickname with level icon,
     * and worn-achievement icon.
     */
    private void initPostsPublisherInfo(final NewPosts postsModel) {

        postsPublisherLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoUserHomePageActivity();
            }

            private void gotoUserHomePageActivity() {
                try {
                    // Building the intent can throw SimpleIllegalArgumentException, which is
                    // caught below; the activity is then not started.
                    Intent intent = UserHomePageActivity.newIntentWithUserId(getContext(), postsModel.getPublisher().getUserId());
                    getContext().startActivity(intent);

                    // Resets the body's audio player once the user's home page has been launched.
                    resetAudio();

                } catch (SimpleIllegalArgumentException e) {
                    // Shows the failure message to the user instead of opening the page.
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        Glide.with(getContext()).load(postsModel.getPublisher().getUserIconUrl()).centerCrop()
                .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(postsPublisherUserIconImageView);

        // A VIP level code of 0 or less hides the badge. A positive code shows it.
        if (postsModel.getPublisher().getVipLevel().getCode() > 0) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        // The badge resource is set even when the badge is hidden. If that resource is an
        // animation drawable, it is started here so the badge animates.
        vipIcon.setImageResource(postsModel.getPublisher().getVipLevel().getVipCircleSmallResId());
        Drawable drawable = vipIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }

        postsPublisherNicknameTextView.setText(postsModel.getPublisher().getNickname());
        // The level icon is placed at the end (right) of the nickname text, at its intrinsic size.
        Drawable userLevelIcon = ContextCompat.getDrawable(getContext(), postsModel.getPublisher().getLevel().getIcon());
        postsPublisherNicknameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, userLevelIcon, null);

        // A publisher without a worn achievement has the icon hidden instead of showing the
        // placeholder.
        if (postsModel.getPublisher().getWearAchievement() != null) {
            postsPublisherCurrentAchievementIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(postsModel.getPublisher().getWearAchievement().getIcon()).centerCrop()
                    .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.achievement_default).into(postsPublisherCurrentAchievementIcon);
        } else {
            postsPublisherCurrentAchievementIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the content elements in order and appends one child view per element, so the on-screen
     * order matches the model list. Media types without a case add nothing.
     */
    private void initPostsContents(final NewPosts postsModel) {

        for (final RichMediaElement element : postsModel.getContents()) {
            switch (element.getMediaType()) {
                case Text:
                    // Inflated without attaching, so the layout params from the container apply
                    // and the view is added once below.
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.posts_content_of_text, postsContentContainer, false);
                    textView.setText(element.getText());
                    postsContentContainer.addView(textView);
                    break;
                case Image:
                case GIF:
                    View rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.posts_content_of_image, postsContentContainer, false);
                    ImageView imageView = (ImageView) rootLayout.findViewById(R.id.imageView);
                    ImageView isGifIcon = (ImageView) rootLayout.findViewById(R.id.is_gif_icon);
                    // Images span the screen width minus 20dp of margin on each side. For example,
                    // a 1080px screen at density 3 gives 1080 - 120 = 960px.
                    int width = OtherTools.getScreenWidthPixels() - SimpleDensityTools.dpToPx(20 * 2);
                    int height = 0;
                    String url = "";
                    if (element.getMediaType() == GlobalConstant.RichMediaTypeEnum.GIF) {
                        if (element.getGif().getHeight() != 0 && element.getGif().getWidth() != 0) {
                            // The height keeps the source aspect ratio. Multiplying before
                            // dividing avoids integer truncation, e.g. a 600x400 GIF at width 960
                            // gives 400 * 960 / 600 = 640. Only this branch sets the URL (the
                            // cover image, not the animated file).
                            height = element.getGif().getHeight() * width / element.getGif().getWidth();
                            url = element.getGif().getGifCoverImage();
                        } else {
                            // When either source dimension is 0, the box falls back to a 4:3
                            // shape, e.g. 960 * 75 / 100 = 720, and the URL is not set.
                            height = width * 75 / 100;
                        }
                        isGifIcon.setVisibility(View.VISIBLE);
                    } else {
                        // Still images use the medium-size variant for both the aspect ratio and
                        // the URL, with the same zero-dimension fallback as GIFs.
                        if (element.getImage().getMediumImage().getHeight() != 0 && element.getImage().getMediumImage().getWidth() != 0) {
                            height = element.getImage().getMediumImage().getHeight() * width / element.getImage().getMediumImage().getWidth();
                            url = element.getImage().getMediumImage().getImageUrl();
                        } else {
                            height = width * 75 / 100;
                        }
                        isGifIcon.setVisibility(View.GONE);
                    }
                    // The box is sized before loading, so the view holds its computed space while
                    // the placeholder shows.
                    imageView.getLayoutParams().width = width;
                    imageView.getLayoutParams().height = height;

                    DebugLog.e(TAG, "图片信息 : width = " + width + ", height = " + height + ", url = " + url);
                    Glide.with(getContext()).load(url).crossFade()
                            .placeholder(R.color.default_images).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated taps in quick succession are dropped, so the viewer opens
                            // only once.
                            if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                                if (onImageClickListener != null) {
                                    try {
                                        // Passes the tapped image's index within the post's image
                                        // list, along with that list. If the lookup throws, the
                                        // tap is only logged.
                                        onImageClickListener.onImageClick(postsModel.getImageIndex(element), postsModel.getImageList());
                                    } catch (SimpleIllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                    postsContentContainer.addView(rootLayout);
                    break;
                case Audio:
                    // A new player is made for every Audio element and starts playing as soon as
                    // it is added.
                    playAudioView = new NewPlayAudioView(getContext());
                    playAudioView.bind(element.getAudio());
                    postsContentContainer.addView(playAudioView);

                    playAudioView.startPlay();

                    break;
                case Video:
                    // Video players are added but not started here.
                    playVideoView = new NewPlayVideoView(getContext());
                    playVideoView.bind(element.getVideo());
                    postsContentContainer.addView(playVideoView);
                    break;
            }
        }
    }

    /**
     * Fills the plain tag row and the channel tag row. Tag names are copied in model order, so a
     * tag's position in the row is its index in the model list.
     */
    private void initPostsTagList(final NewPosts postsModel) {

        final List<String> tagList = new ArrayList<>();
        for (int i = 0; i < postsModel.getTags().size(); ++i) {
            tagList.add(postsModel.getTags().get(i).getName());
        }
        // The plain tag row is always filled, even with an empty list.
        tagLayout.setTags(tagList);

        // With no channels, the channel row and divider keep their layout visibility. With
        // channels, the row is shown and the divider hidden.
        if (postsModel.getChannels().size() > 0) {
            final List<String> channelTagList = new ArrayList<>();
            for (int i = 0; i < postsModel.getChannels().size(); ++i) {
                channelTagList.add(postsModel.getChannels().get(i).getName());
            }
            channelTagRelativeLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            channelTagLayout.setTags(channelTagList);
            channelTagLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    if (onChannelTagClickListener != null) {
                        // The clicked position indexes straight into the model's channel list.
                        // This relies on the tag order built above.
                        onChannelTagClickListener.onTagClick(postsModel.getChannels().get(position));
                    }
                }

                @Override
                public void onTagLongClick(int position, String text) {

                }

                @Override
                public void onTagCrossClick(int position) {

                }
            });
        }
    }

    /**
     * Called with the tapped image's index and the post's full image list.
     */
    public interface OnImageClickListener {
        void onImageClick(int position, List<BigPictureModel> pictureList);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Called with the channel whose tag was tapped.
     */
    public interface OnChannelTagClickListener {
        void onTagClick(PostsChannel channel);
    }

    public void setOnChannelTagClickListener(OnChannelTagClickListener onChannelTagClickListener) {
        this.onChannelTagClickListener = onChannelTagClickListener;
    }
}
