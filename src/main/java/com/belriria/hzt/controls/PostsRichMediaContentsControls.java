/*
 * Renders the content elements of a NewPosts in order inside one vertical LinearLayout, one view
 * per element: an inflated text view, an inflated image layout, or an audio or video player built
 * in code. bind() first releases the players of the previous binding and empties the container, so
 * the control can be bound again to another post. A tap on an image reports the image's index
 * among the post's images and the post's image list to the listener.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;
import cn.belriria.core.utils.SimpleDensityTools;
import cn.belriria.core.views.BaseControl;

import com.belriria.hzt.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import core_lib.domainbean_model.NewPostsList.BigPictureModel;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.NewPostsList.RichMediaElement.RichMediaElement;
import core_lib.global_data_cache.GlobalConstant;

import java.util.List;

/**
 * 帖子的富媒体内容: 按 getContents() 的顺序显示文字, 图片 (GIF 显示封面和标记), 音频和视频.
 */
public class PostsRichMediaContentsControls extends BaseControl<NewPosts> {

    private final LinearLayout container;
    /**
     * Hold the player views made by the latest bind so that unbind() can release them; each new
     * audio or video element replaces the one held before.
     */
    private NewPlayAudioView playAudioView;
    private NewPlayVideoView playVideoView;
    private OnImageClickListener onImageClickListener;

    public PostsRichMediaContentsControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The container fills the width and wraps its height; all content goes into it, not into
        // the control itself.
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bind(final NewPosts postsModel) {
        // The old players are unbound before removeAllViews drops their views from the container.
        unbind();
        container.removeAllViews();
        for (final RichMediaElement element : postsModel.getContents()) {
            switch (element.getMediaType()) {
                case Text:
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.posts_content_of_text, container, false);
                    textView.setText(element.getText());
                    container.addView(textView);
                    break;
                case Image:
                // GIF falls through to the image case: it shows the GIF's cover image with the GIF
                // mark, not the animation.
                case GIF:
                    View rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.posts_content_of_image, container, false);
                    ImageView imageView = (ImageView) rootLayout.findViewById(R.id.imageView);
                    boolean isGif = element.getMediaType() == GlobalConstant.RichMediaTypeEnum.GIF;
                    rootLayout.findViewById(R.id.is_gif_icon).setVisibility(isGif ? VISIBLE : GONE);
                    // 宽度为屏幕宽度减去两边各 20dp, 高度按图片比例 (没有尺寸时按 4:3)
                    int width = OtherTools.getScreenWidthPixels() - SimpleDensityTools.dpToPx(20 * 2);
                    int imageWidth = isGif ? element.getGif().getWidth() : element.getImage().getMediumImage().getWidth();
                    int imageHeight = isGif ? element.getGif().getHeight() : element.getImage().getMediumImage().getHeight();
                    imageView.getLayoutParams().width = width;
                    // The height keeps the image's aspect at the computed width, using integer
                    // division that rounds down. Example: width 1000 px and a 800x600 image give
                    // 600*1000/800 = 750. If either size is zero, width*75/100 gives 750 as well.
                    imageView.getLayoutParams().height = imageWidth != 0 && imageHeight != 0 ? imageHeight * width / imageWidth : width * 75 / 100;
                    // Glide loads the GIF's cover or the medium image's URL, fades it in over a
                    // placeholder colour and caches it on disk with DiskCacheStrategy.ALL.
                    Glide.with(getContext()).load(isGif ? element.getGif().getGifCoverImage() : element.getImage().getMediumImage().getImageUrl())
                            .crossFade().placeholder(R.color.default_images).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap that FastDoubleClickTestTools reports as a fast double click
                            // is ignored, as is any tap while no listener is set.
                            if (FastDoubleClickTestTools.isFastDoubleClick() || onImageClickListener == null) {
                                return;
                            }
                            try {
                                // The index is looked up at tap time, not at bind time. If
                                // getImageIndex throws SimpleIllegalArgumentException, the error
                                // is only printed and the tap does nothing.
                                onImageClickListener.onImageClick(postsModel.getImageIndex(element), postsModel.getImageList());
                            } catch (SimpleIllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    container.addView(rootLayout);
                    break;
                case Audio:
                    // Audio and video views are created from the context alone and bound to the
                    // element's own audio or video data.
                    playAudioView = new NewPlayAudioView(getContext());
                    playAudioView.bind(element.getAudio());
                    container.addView(playAudioView);
                    break;
                case Video:
                    playVideoView = new NewPlayVideoView(getContext());
                    playVideoView.bind(element.getVideo());
                    container.addView(playVideoView);
                    break;
            }
        }
    }

    @Override
    public void unbind() {
        // Either player can be null when the bound post had no audio or video, or when nothing has
        // been bound yet.
        if (playAudioView != null) {
            playAudioView.unbind();
        }
        if (playVideoView != null) {
            playVideoView.unbind();
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int index, List<BigPictureModel> bigPictureDataList);
    }
}
