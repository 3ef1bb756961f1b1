/*
 * Lets the user pick a topic icon from any app that serves images and copies it into the cache
 * directory. It then creates the topic in two chained requests: the icon file is uploaded first,
 * and the returned image id is sent with the trimmed name, intro and type. netRequestHandle always
 * holds the request currently in use, so it both blocks a second submit while busy and is what
 * onDestroy cancels. The progress dialog is shown once before the upload and dismissed either when
 * the upload fails or when the create request ends, so it spans both steps.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import com.belriria.hzt.controls.TitleBar;
import com.tools.SimpleProgressDialogTools;

import core_lib.domainbean_model.CreateTopic.CreateTopicNetRequestBean;
import core_lib.domainbean_model.CreateTopic.CreateTopicNetRespondBean;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.project_module.SubmitPostsManageSingleton;
import core_lib.sybelia.AppNetworkEngineSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 创建话题: 图标 (从相册选一张图片, 上传后得到图片id), 名称, 简介和类型.
 */
public class CreateTopicActivity extends AppCompatActivity {

    /**
     * Request code that identifies the image picker's result in onActivityResult; results with any
     * other code are ignored there.
     */
    private static final int REQUEST_CODE_PICK_ICON = 1;

    private ImageView iconImageView;
    private EditText nameEditText;
    private EditText introEditText;
    private RadioGroup typeRadioGroup;
    /** 选中的图标 (复制到本应用的缓存目录中); 还没有选时为 null */
    private File iconFile;
    /**
     * Starts as a nil object, so isIdle and cancel can be called before any request is made
     * without a null check.
     */
    private INetRequestHandle netRequestHandle = new NetRequestHandleNilObject();

    public static Intent newActivityIntent(Context context) {
        return new Intent(context, CreateTopicActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_topic);
        iconImageView = (ImageView) findViewById(R.id.icon_imageView);
        nameEditText = (EditText) findViewById(R.id.name_editText);
        introEditText = (EditText) findViewById(R.id.intro_editText);
        typeRadioGroup = (RadioGroup) findViewById(R.id.type_radioGroup);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTopic();
            }
        });
        iconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK_ICON);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without a Uri.
        if (requestCode != REQUEST_CODE_PICK_ICON || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The file name is always the same, so choosing again overwrites the previous copy and
        // only one icon file exists.
        File file = new File(getCacheDir(), "topic_icon");
        // Copies the picked content into a local file because the upload takes a file path, not a
        // Uri. Both streams close when the block exits, including on error.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read stops returning data. A 20000-byte image takes
            // three reads of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Set only after the copy loop finishes without an exception.
            iconFile = file;
            iconImageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } catch (Exception e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in the order icon, name, intro, and only the first missing one is reported. Type
     * needs no check because an unchecked group falls back to Normal.
     */
    private void createTopic() {
        if (iconFile == null) {
            Toast.makeText(this, "请选择话题图标", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            Toast.makeText(this, "请输入话题名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(introEditText.getText().toString().trim())) {
            Toast.makeText(this, "请输入话题简介", Toast.LENGTH_SHORT).show();
        } else if (netRequestHandle.isIdle()) {
            SimpleProgressDialogTools.show(this);
            uploadIconThenCreateTopic();
        }
    }

    private void uploadIconThenCreateTopic() {
        // The handle is replaced by the upload's handle, so isIdle and cancel act on the upload
        // until the create request takes over.
        netRequestHandle = SubmitPostsManageSingleton.getInstance.uploadImage(iconFile.getAbsolutePath(),
                new SubmitPostsManageSingleton.SubmitPostsAsyncResponseListener<String>() {
                    @Override
                    public void onSuccess(String imageId) {
                        // The image id from the upload becomes the topic icon value. The dialog
                        // stays up because the second request follows.
                        requestCreateTopic(imageId);
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        // The create request never starts on this path, so the dialog is dismissed
                        // here rather than in onEnd.
                        SimpleProgressDialogTools.dismiss(CreateTopicActivity.this);
                        Toast.makeText(CreateTopicActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void requestCreateTopic(String topicIcon) {
        // Only the audio button gives Audio; any other state, including nothing checked, gives
        // Normal.
        GlobalConstant.TopicTypeEnum topicType = typeRadioGroup.getCheckedRadioButtonId() == R.id.audio_radioButton ?
                GlobalConstant.TopicTypeEnum.Audio : GlobalConstant.TopicTypeEnum.Normal;
        CreateTopicNetRequestBean netRequestBean = new CreateTopicNetRequestBean(topicIcon,
                nameEditText.getText().toString().trim(), introEditText.getText().toString().trim(), topicType);
        // Name and intro are read again here, so edits made during the upload are what gets sent.
        netRequestHandle = AppNetworkEngineSingleton.getInstance.requestDomainBean(netRequestBean, new IRespondBeanAsyncResponseListener<CreateTopicNetRespondBean>() {
            @Override
            public void onSuccess(CreateTopicNetRespondBean respondBean) {
                Toast.makeText(CreateTopicActivity.this, "话题创建成功", Toast.LENGTH_SHORT).show();
                // The page closes only on success. On failure it stays with the inputs and the
                // cached icon, so submitting again repeats both the upload and the create request.
                finish();
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                Toast.makeText(CreateTopicActivity.this, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {
                SimpleProgressDialogTools.dismiss(CreateTopicActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever of the two requests is current; if none ran, this is the nil object.
        netRequestHandle.cancel();
        SimpleProgressDialogTools.destroy(this);
    }
}
