/*
 * Shows one chat image message full screen. createInstanceWithImageMessage puts the image's local
 * path and the url of its widest server copy into the arguments. onCreate sets a full-screen theme
 * with no title, and onCreateView builds one black ImageView that Glide fills from the file if it
 * still exists, else from the url.
 */
package com.big_picture_show;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;

import com.bumptech.glide.Glide;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;

import java.io.File;

/**
 * 聊天图片的大图: the local file of an image the user sent, else the largest copy on the server;
 * a tap closes it.
 */
public class BigPictureShowForIMImageDialog extends DialogFragment {

    // The local path and the largest server copy's url go into the arguments, which the system
    // keeps when it recreates the dialog.
    private static final String ARG_PATH = "path";
    private static final String ARG_URL = "url";

    /**
     * Only the message's first element is read; a null message, or one whose element 0 is not an
     * image element, throws instead of returning.
     */
    public static BigPictureShowForIMImageDialog createInstanceWithImageMessage(TIMMessage message) throws SimpleIllegalArgumentException {
        if (message == null || !(message.getElement(0) instanceof TIMImageElem)) {
            throw new SimpleIllegalArgumentException("入参 message 不是图片消息.");
        }
        TIMImageElem imageElem = (TIMImageElem) message.getElement(0);
        TIMImage largest = null;
        // A strict comparison keeps the first of equally wide copies: with widths 200, 800, 800
        // the second one wins. An empty list leaves largest null, so the url argument is null.
        for (TIMImage image : imageElem.getImageList()) {
            if (largest == null || image.getWidth() > largest.getWidth()) {
                largest = image;
            }
        }
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PATH, imageElem.getPath());
        arguments.putString(ARG_URL, largest == null ? null : largest.getUrl());
        BigPictureShowForIMImageDialog dialog = new BigPictureShowForIMImageDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String path = getArguments().getString(ARG_PATH);
        String url = getArguments().getString(ARG_URL);
        // An empty path or a deleted file falls back to the url; when both are missing nothing is
        // loaded and only the black view shows.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            Glide.with(this).load(new File(path)).into(imageView);
        } else if (url != null) {
            Glide.with(this).load(url).into(imageView);
        }
        return imageView;
    }
}
