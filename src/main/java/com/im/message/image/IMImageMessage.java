/*
 * Wraps a chat SDK message that carries one image element and draws it into a chat row's bubble. A
 * message is built either from a received TIMMessage or from a local file path for sending.
 * showMessage empties the bubble and branches on send status. While sending, it shows a thumbnail
 * decoded from the local file by getThumb. Once sent, it sizes a view from the server thumbnail,
 * loads it with Glide and makes the bubble open a full-size picture dialog on click.
 */
package com.im.message.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.utils.ApplicationSingleton;
import cn.belriria.core.utils.SimpleDensityTools;

import com.big_picture_show.BigPictureShowForIMImageDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.im.chat.adapter.IMChatAdapter;
import com.im.message.IMMessage;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;

import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class IMImageMessage extends IMMessage {

    private static final String TAG = "ImageMessage";
    // 描述一条图片消息

    public IMImageMessage(TIMMessage message){
        this.message = message;
    }

    /**
     * Builds an outgoing message around a local file; isOri true sets the element level to 0,
     * false to 1. The image is the message's only element, which showMessage relies on when it
     * reads element 0.
     */
    public IMImageMessage(String path, boolean isOri){
        message = new TIMMessage();
        TIMImageElem image = new TIMImageElem();
        image.setPath(path);
        image.setLevel(isOri? 0:1);

        message.addElement(image);
    }

    /**
     * The holder may still hold views from an earlier bind, so the bubble's children, click
     * listener and background are cleared before anything is added.
     */
    @Override
    public void showMessage(final IMChatAdapter.ViewHolder viewHolder, final Context context) {
        RelativeLayout bubbleContainer = getBubbleView(viewHolder);
        bubbleContainer.removeAllViews();
        bubbleContainer.setOnClickListener(null);
        bubbleContainer.setBackground(null);
        TIMImageElem elem = (TIMImageElem) message.getElement(0);

        // Only Sending and SendSucc add content; for any other status the bubble stays empty and
        // has no click listener.
        switch (message.status()) {
            case Sending: {
                ImageView imageView = new ImageView(context);

                imageView.setImageBitmap(getThumb(elem.getPath()));

                // Messages from other users get 7dp of top padding; own messages get none.
                if(!message.isSelf()){
                    imageView.setPadding(0, SimpleDensityTools.dpToPx(7),0,0);
                }

                bubbleContainer.addView(imageView);
                break;
            }

            case SendSucc: {
                List<TIMImage> timImages = elem.getImageList();
                // Only the first Thumb entry is used; the break after the Glide call leaves the
                // loop once it is shown.
                for(TIMImage image:timImages){
                    if(image.getType() == TIMImageType.Thumb){
                        ImageView imageView = new ImageView(context);

                        int width = (int) image.getWidth();
                        int height = (int) image.getHeight();

                        int newWidth = 0;
                        int newHeight = 0;
                        // Fits the thumbnail into a 160dp box by pinning the longer side and
                        // scaling the other, multiplying before dividing. Example with 160dp as
                        // 480px: a 1200x800 thumb gives 480x320, and an 800x1200 one gives
                        // 320x480. A square image takes the else branch.
                        if(width > height){
                            newWidth = SimpleDensityTools.dpToPx(160);
                            newHeight = newWidth * height / width;
                        } else {
                            newHeight = SimpleDensityTools.dpToPx(160);
                            newWidth = newHeight * width / height;
                        }

                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(newWidth, newHeight));

                        imageView.setImageResource(R.drawable.shape_im_chat_image_placeholder);

                        if(!message.isSelf()){
                            imageView.setPadding(0, SimpleDensityTools.dpToPx(7),0,0);
                        }

                        bubbleContainer.addView(imageView);

                        // Center-crops the thumbnail URL into the box sized above and rounds all
                        // four corners with radius 30 and margin 0. The placeholder stays visible
                        // until this load replaces it.
                        Glide.with(context)
                                .load(image.getUrl())
                                .centerCrop()
                                .bitmapTransform(new RoundedCornersTransformation(context, 30, 0,
                                        RoundedCornersTransformation.CornerType.ALL))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                        break;
                    }
                }

                // 大图
                bubbleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The dialog factory may throw SimpleIllegalArgumentException for this
                            // message; its text is then shown as a short toast. The context is
                            // cast to FragmentActivity, so a non-activity context makes the click
                            // throw ClassCastException.
                            BigPictureShowForIMImageDialog.createInstanceWithImageMessage(message)
                                    .show(((FragmentActivity)context).getFragmentManager(), "BigPictureShowForIMImageDialog");
                        } catch (SimpleIllegalArgumentException e) {
                            Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            }
        }
        viewHolder.unreadMessageicon.setVisibility(View.GONE);
        showStatus(viewHolder);
        // Cleared once more as the last step, so the bubble has no background when this method
        // returns, whatever showStatus did.
        bubbleContainer.setBackground(null);
    }


    @Override
    public String getSummary() {
        return "[图片]";
    }

    @Override
    public void save() {

    }

    /**
     * Decodes the local image downsampled toward a 160dp box and rotated by its EXIF tag. Returns
     * null if the file can't be decoded or reading EXIF throws IOException.
     */
    private Bitmap getThumb(String path){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; decodeFile returns null and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        int width = options.outWidth;
        int height = options.outHeight;

        int newWidth = 0;
        int newHeight = 0;
        if(width > height){
            newWidth = SimpleDensityTools.dpToPx(160);
            newHeight = newWidth * height / width;
        } else {
            newHeight = SimpleDensityTools.dpToPx(160);
            newWidth = newHeight * width / height;
        }
        // 压缩到缩略图要求大小
        int scale = 1;
        // Doubles the sample size while both half-dimensions divided by it still exceed the box,
        // so the decode stays at least box-sized. Example with a 480x360 box and a 4000x3000 file:
        // the halves are 2000 and 1500, and scale goes 1, 2, 4, 8. It stops when 1500/8 = 187 is
        // no longer above 360, giving a 500x375 decode.
        if(height > newHeight || width > newWidth){
            int heightRatio = height / 2;
            int widthRatio = width / 2;
            while(heightRatio / scale > newHeight && widthRatio / scale > newWidth){
                scale *= 2;
            }
        }
        // Reset here so that an IOException from reading EXIF ends in a null return.
        bitmap = null;
        try {
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();

            Bitmap decoded = BitmapFactory.decodeFile(path, options);
            if (decoded == null) {
                return null;
            }

            ExifInterface exif = new ExifInterface(path);

            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            // Only the 90 and 180 degree tags add a rotation; any other orientation value leaves
            // the matrix as identity.
            switch (ori){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
            }

            bitmap = Bitmap.createBitmap(decoded,0,0,decoded.getWidth(),decoded.getHeight(),matrix,true);
        } catch (IOException e){
        }
        return  bitmap;
    }

    /**
     * Appends a bitmap view to the bubble without clearing it first, creating the view with the
     * application context rather than the row's context.
     */
    private void showThumb(final IMChatAdapter.ViewHolder viewHolder, Bitmap bitmap){
        ImageView imageView = new ImageView(ApplicationSingleton.getInstance.getApplication());
        imageView.setImageBitmap(bitmap);
        getBubbleView(viewHolder).addView(imageView);
    }
}
