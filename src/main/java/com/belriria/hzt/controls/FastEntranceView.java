/*
 * Renders the homepage's function banners as a horizontal row of icon-and-text entries, each
 * opening its own jump target when tapped. The control inflates control_function_entrance into
 * itself when constructed. bind() rebuilds the whole row every time it receives a homepage
 * response, and unbind() does nothing.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.views.BaseControl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;
import com.tools.AppLayerTools;

import core_lib.domainbean_model.Homepage.FunctionBanner;
import core_lib.domainbean_model.Homepage.HomepageNetRespondBean;

/**
 * 功能入口的Controls
 */
public class FastEntranceView extends BaseControl<HomepageNetRespondBean> {
	@BindView(R.id.fast_entrance_container)
	LinearLayout fastEntranceContainer;

	/**
	 * Passes null attributes, so construction from code and from XML end in the same setup.
	 */
	public FastEntranceView(Context context) {
		  this(context, null);
	}

	public FastEntranceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Inflating with this as root attaches the layout's children directly to the control.
		// Binding afterwards resolves fastEntranceContainer from that tree.
		LayoutInflater.from(getContext()).inflate(R.layout.control_function_entrance, this);
		ButterKnife.bind(this);
	}

	@Override
	public void bind(HomepageNetRespondBean data) {
		// Clearing first stops repeated bind calls from stacking old cells and spacers. Both data
		// and its banner list must be non-null.
		fastEntranceContainer.removeAllViews();
		for (int i = 0; i < data.getFunctionBanners().size(); i++) {
			// Declared final so each click listener captures the banner from its own iteration.
			final FunctionBanner functionBanner = data.getFunctionBanners().get(i);
			// With attachToRoot false, the cell gets layout params suited to the container but is
			// not added yet. It is added below, after its spacer.
			final View cell = LayoutInflater.from(getContext()).inflate(R.layout.function_entrance_cell, fastEntranceContainer, false);
			// The tag is the banner's index in the list, not its position among the container's
			// children, which include spacers. For example, banner 2 is child 4.
			cell.setTag(i);
			ImageView iconImageView = (ImageView) cell.findViewById(R.id.function_icon);
			TextView titleTextView = (TextView) cell.findViewById(R.id.title_textView);
			TextView labelTextView = (TextView) cell.findViewById(R.id.label_textView);
			titleTextView.setText(functionBanner.getName());
			labelTextView.setText(functionBanner.getDescript());
			Glide.with(getContext())
				   .load(functionBanner.getIconUrl())
					.centerCrop()
					.dontAnimate()
					.placeholder(R.color.default_images)
				   .diskCacheStrategy(DiskCacheStrategy.ALL)
				   .into(iconImageView);
			// 入口之间插入等宽的空白间隔
			if(i != 0) {
				// For n banners this adds n-1 spacers of zero width and weight 1, so they share
				// the leftover width equally; each goes before its cell, and the first adds none.
				View view = new View(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				params.weight = 1;
				view.setLayoutParams(params);
				fastEntranceContainer.addView(view);
			}
			fastEntranceContainer.addView(cell);

			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Returns early when the shared double-click check reports a rapid repeat tap,
					// so only the first tap navigates.
					if (FastDoubleClickTestTools.isFastDoubleClick()) {return;}
					AppLayerTools.bannerJump(getContext(), functionBanner.getJump());
				}
			});
		}
	}

	@Override
	public void unbind() {

	}
}
