/*
 * Renders the header of a star's home page from a StarHomePageDetailNetRespondBean and turns taps
 * on its parts into listener callbacks. The constructor inflates the layout into this view and
 * binds the annotated fields, so bind can then fill the star and partner icons, the nickname line,
 * the send-word text, the flower total and a row of weekly flower givers. Each click handler reads
 * its listener field only when tapped, so the setters at the bottom may be called before or after
 * bind. bind may run again with new data, replacing the click handlers and rebuilding the giver
 * row each time.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvibex.AppRouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.Login.LoginNetRespondBean;
import core_lib.domainbean_model.StarHomePageDetail.StarHomePageDetailNetRespondBean;
import core_lib.project_module.LoginManageSingleton;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarHomePageHeaderView extends RelativeLayout {

    @BindView(R.id.hzt_background)
    ImageView hztBackground;
    @BindView(R.id.video_button)
    TextView videoButton;
    @BindView(R.id.footprint_button)
    TextView footprintButton;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.sendword_textView)
    TextView sendwordTextView;
    @BindView(R.id.lover_icon_imageView)
    CircleImageView loverIconImageView;
    @BindView(R.id.starIcon_imageView)
    CircleImageView starIconImageView;
    @BindView(R.id.userIcon_Layout)
    RelativeLayout userIconLayout;
    @BindView(R.id.star_and_user_nickname_textView)
    TextView starAndUserNicknameTextView;
    @BindView(R.id.want_lover_Button)
    TextView wantLoverButton;
    @BindView(R.id.flower_list_label)
    TextView flowerListLabel;
    @BindView(R.id.history_flower_total_textView)
    TextView historyFlowerTotalTextView;
    @BindView(R.id.giver_list_layout)
    LinearLayout giverListLayout;
    @BindView(R.id.flower_list_layout)
    RelativeLayout flowerListLayout;
    @BindView(R.id.mark)
    View mark;
    @BindView(R.id.flower_mark)
    View flowerMark;

    public StarHomePageHeaderView(Context context) {
        super(context);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // has to happen before ButterKnife.bind(this) so the annotated fields can be found in it.
        LayoutInflater.from(context).inflate(R.layout.control_star_home_page_headerview, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Null input returns at once and leaves whatever an earlier call showed; otherwise the bean's
     * user info and weekly flower list must be present, as they are read directly.
     */
    public void bind(final StarHomePageDetailNetRespondBean dataSource) {
        if (dataSource == null) {
            return;
        }

        //more small view bind code:

        Glide.with(getContext()).load(dataSource.getUserInfo().getUserIconUrl()).centerCrop().dontAnimate().
            placeholder(R.mipmap.defaultusericon_for_star).diskCacheStrategy(DiskCacheStrategy.ALL).into(starIconImageView);

        // With a partner, the nickname line joins the fixed star name with the partner's nickname
        // and the partner icon reports that partner's user id. Without one, only the fixed name
        // shows and the icon's handler is cleared, so a handler from an earlier bind cannot fire.
        if (dataSource.getTaoLover() != null) {
            Glide.with(getContext()).load(dataSource.getTaoLover().getUserIconUrl()).centerCrop().dontAnimate().
                placeholder(R.mipmap.defaultusericon_for_fans).diskCacheStrategy(DiskCacheStrategy.ALL).into(loverIconImageView);
            starAndUserNicknameTextView.setText("林一帆 & " + dataSource.getTaoLover().getNickname());
            loverIconImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onLoverIconClickListener != null) {
                        onLoverIconClickListener.onLoverIconClickListener(dataSource.getTaoLover().getUserId());
                    }
                }
            });
        } else {
            starAndUserNicknameTextView.setText("林一帆");
            loverIconImageView.setOnClickListener(null);
        }

        // The want-partner button is hidden when the logged-in account is the star; this is
        // decided once per bind, so a later login change shows only after bind runs again.
        wantLoverButton.setVisibility(LoginManageSingleton.getInstance.isStarLogin() ? GONE : VISIBLE);
        wantLoverButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGoToWantLoverButtonClickListener != null) {
                    onGoToWantLoverButtonClickListener.onGoToWantLoverButtonClickListener();
                }
            }
        });

        sendwordTextView.setText(dataSource.getUserInfo().getSendWord());

        // Tapping the send-word text fires the audio callback rather than any text action.
        sendwordTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioButtonClickListener!=null){
                    audioButtonClickListener.onAudioButtonClick();
                }
            }
        });


        // The all-time flower total from the weekly list is placed between a fixed prefix and
        // suffix.
        historyFlowerTotalTextView.setText("已收到" + dataSource.getFlowerListThisWeek().getHistoryTotal() + "朵");
        videoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoButtonClickListener != null) {
                    // The star's video value from user info is passed as the listener's URL
                    // argument, read from the bean captured by this bind call.
                    videoButtonClickListener.onVideoButtonClick(dataSource.getUserInfo().getVideo());
                }
            }
        });

        historyFlowerTotalTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time: when the star is logged in, a toast is shown and
                // the giver-flower callback is skipped.
                if (LoginManageSingleton.getInstance.isStarLogin()){
                    Toast.makeText(getContext(),"不能给自己送花",Toast.LENGTH_SHORT).show();
                }else {
                    if (onGiverFlowerButtonClickListener!=null){
                        onGiverFlowerButtonClickListener.onGiverFlowerButtonClickListener();
                    }
                }
            }
        });

        footprintButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGotoFootprintListButtonClickListener != null) {
                    onGotoFootprintListButtonClickListener.onGotoFootprintListButtonClickListener();
                }
            }
        });


        //flower giver list bind code:
        giverListLayout.removeAllViews();
        // The row is emptied just before this loop so repeated binds don't stack cells, and then
        // exactly eight cells are added whatever the list size. Example: with three givers, cell 0
        // shows the crown and a wider border, cells 1 and 2 show an icon and a count, and cells 3
        // to 7 keep only the placeholder icon.
        for (int i = 0; i < 8; i++) {


            View flowerViewGiver = LayoutInflater.from(getContext()).inflate(R.layout.cell_flower_giver, giverListLayout, false);

            ImageView crownIconImageView = (ImageView) flowerViewGiver.findViewById(R.id.crown_icon);

            CircleImageView userIconImageView = (CircleImageView) flowerViewGiver.findViewById(R.id.user_icon);
            TextView flowerNumberTextView = (TextView) flowerViewGiver.findViewById(R.id.flower_number_textView);

            // Each cell starts with crown, border and count hidden, since only cells backed by a
            // giver turn them back on.
            crownIconImageView.setVisibility(GONE);
            userIconImageView.setBorderWidth(0);//赋予边框宽度
            flowerNumberTextView.setVisibility(GONE);


            if (i < dataSource.getFlowerListThisWeek().getGiverTopListThisWeek().size()) {

                // Held in a final local so the cell's click handler can open this giver's home
                // page by user id.
                final LoginNetRespondBean giverInfo = dataSource.getFlowerListThisWeek().getGiverTopListThisWeek().get(i).getGiverInfo();

                // Only the first-ranked giver gets the crown and a 4-pixel border.
                if (i == 0) {
                    crownIconImageView.setVisibility(VISIBLE);
                    userIconImageView.setBorderWidth(4);
                }


                Glide.with(getContext()).load(giverInfo.getUserIconUrl()).centerCrop().crossFade().
                    placeholder(R.mipmap.defaultusericon_for_commentcell).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(userIconImageView);
                flowerNumberTextView.setVisibility(VISIBLE);
                // Prepending an empty string turns the flower number into text; passing the int
                // straight to setText would be taken as a string resource id.
                flowerNumberTextView.setText("" + dataSource.getFlowerListThisWeek().getGiverTopListThisWeek().get(i).getFlowerNumberThisWeek());
                flowerViewGiver.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppRouter.gotoUserHomepage().withUserId(giverInfo.getUserId()).navigation(getContext());
                    }
                });
            } else {
                // Cells past the end of the list show the default icon and get no click handler.
                userIconImageView.setImageResource(R.mipmap.defaultusericon_for_commentcell);
            }


            giverListLayout.addView(flowerViewGiver);

        }
        // When the week's giver total is eight or more, a ninth cell with a more icon is appended
        // after the eight giver cells. Its handler sits on the icon, not the whole cell, and fires
        // the flower-list callback.
        if (dataSource.getFlowerListThisWeek().getGiverTotalThisWeek() >= 8) {
            View flowerViewGiver = LayoutInflater.from(getContext()).inflate(R.layout.cell_flower_giver, giverListLayout, false);

            ImageView crownIconImageView = (ImageView) flowerViewGiver.findViewById(R.id.crown_icon);

            CircleImageView userIconImageView = (CircleImageView) flowerViewGiver.findViewById(R.id.user_icon);
            TextView flowerNumberTextView = (TextView) flowerViewGiver.findViewById(R.id.flower_number_textView);

            crownIconImageView.setVisibility(GONE);
            userIconImageView.setBorderWidth(0);//赋予边框宽度
            flowerNumberTextView.setVisibility(GONE);

            userIconImageView.setImageResource(R.mipmap.ic_star_home_more);
            userIconImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onGotoFlowerListButtonClickListener != null) {
                        onGotoFlowerListButtonClickListener.onGotoFlowerListButtonClickListener();
                    }
                }
            });
            giverListLayout.addView(flowerViewGiver);

        }
    }

    //interface region:
    public interface OnAudioButtonClickListener{
        /**
         * Fired when the send-word text is tapped.
         */
        void onAudioButtonClick();
    }

    public interface OnVideoButtonClickListener {
        /**
         * Receives the video value from the star's user info.
         */
        void onVideoButtonClick(String videoUrl);
    }

    public interface OnGiverFlowerButtonClickListener{
        /**
         * Fired from a tap on the flower total, and only when the star is not the logged-in
         * account.
         */
        void onGiverFlowerButtonClickListener();
    }

    public interface OnGotoFlowerListButtonClickListener {
        /**
         * Fired from the more icon that appears once the week has eight or more givers.
         */
        void onGotoFlowerListButtonClickListener();
    }

    public interface OnGotoFootprintListButtonClickListener {
        /**
         * Fired from the footprint button.
         */
        void onGotoFootprintListButtonClickListener();
    }

    public interface OnGoToWantLoverButtonClickListener {
        /**
         * Fired from the want-partner button, which bind hides while the star is logged in.
         */
        void onGoToWantLoverButtonClickListener();
    }

    public interface OnLoverIconClickListener {
        /**
         * Receives the partner's user id.
         */
        void onLoverIconClickListener(String loverUserId);
    }

    //listener region:
    private OnAudioButtonClickListener audioButtonClickListener;
    /**
     * Each setter only stores its listener, and passing null turns that callback off because every
     * handler checks for null before calling.
     */
    public void setOnAudioButtonClickListener(OnAudioButtonClickListener listener){
        this.audioButtonClickListener=listener;
    }

    private OnVideoButtonClickListener videoButtonClickListener;

    public void setOnVideoButtonClickListener(OnVideoButtonClickListener listener) {
        this.videoButtonClickListener = listener;
    }

    private OnGiverFlowerButtonClickListener onGiverFlowerButtonClickListener;

    public void setOnGiverFlowerButtonClickListener(OnGiverFlowerButtonClickListener listener){
        this.onGiverFlowerButtonClickListener=listener;
    }

    private OnGotoFlowerListButtonClickListener onGotoFlowerListButtonClickListener;

    public void setOnGotoFlowerListButtonClickListener(OnGotoFlowerListButtonClickListener listener) {
        this.onGotoFlowerListButtonClickListener = listener;
    }

    private OnGotoFootprintListButtonClickListener onGotoFootprintListButtonClickListener;

    public void setOnGotoFootprintListButtonClickListener(OnGotoFootprintListButtonClickListener listener) {
        this.onGotoFootprintListButtonClickListener = listener;
    }

    private OnGoToWantLoverButtonClickListener onGoToWantLoverButtonClickListener;

    public void setOnGoToWantLoverButtonClickListener(OnGoToWantLoverButtonClickListener listener) {
        this.onGoToWantLoverButtonClickListener = listener;
    }

    private OnLoverIconClickListener onLoverIconClickListener;

    public void setOnLoverIconClickListener(OnLoverIconClickListener listener){
        this.onLoverIconClickListener = listener;
    }

}
