/*
 * Displays one comment string in a cell by setting it as the text of content_textView.
 */
package com.lorrenex.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.belriria.core.views.BaseControl;

import com.belriria.hzt.R;

public class RichMediaCommentCell extends BaseControl<String> {

	public RichMediaCommentCell(Context context) {
		super(context);
		// Only this constructor inflates cell_rich_media_comment into the cell.
		LayoutInflater.from(context).inflate(R.layout.cell_rich_media_comment, this);
	}

	public RichMediaCommentCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void bind(String data) {
		((TextView) findViewById(R.id.content_textView)).setText(data);
	}

	@Override
	public void unbind() {

	}
}
