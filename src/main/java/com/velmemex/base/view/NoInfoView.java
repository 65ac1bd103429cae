/*
 * Placeholder layout inflated into itself, holding its children so that public setters can switch
 * between states. setNoInfo, setNoInternet and setError show the info panel, hide the youke and
 * demand panels, then set the message text, and the last two also show the reset text and attach
 * the caller's click listener to it. setYouke swaps the info panel for the youke panel, setDemand
 * shows only the demand panel, and setDownload reveals the download panel. Every constructor
 * inflates the layout first, so the setters can rely on the child fields.
 */
package com.velmemex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.base.R;

public class NoInfoView extends LinearLayout {

	private Context mContext;
	private TextView resetTv;
	private TextView noInfoTv;
	private TextView baomingTv;
	private TextView courseTv;
	private LinearLayout infoLl;
	private LinearLayout youkeLl;
	private LinearLayout demandLl;
	private LinearLayout downloadLl;
	/**
	 * Listener attached to baomingTv by setYouke; callers have no way to replace it.
	 */
	private OnClickListener baomingClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
		}
	};

	public NoInfoView(Context context) {
		super(context);
		mContext = context;
		initView(context);
	}

	public NoInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context);
	}

	public NoInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView(context);
	}

	private void initView(Context context) {
		// With attachToRoot true, inflate returns this view itself, so lookups on v and on this
		// search the same children.
		View v = LayoutInflater.from(context).inflate(R.layout.no_info_layout, this, true);
		getView(v);
	}

	private void getView(View v) {
		resetTv = (TextView) v.findViewById(R.id.no_info_layout_reset_tv);
		noInfoTv = (TextView) findViewById(R.id.no_info_layout_no_info_tv);
		infoLl = (LinearLayout) v.findViewById(R.id.no_info_layout_wushuju_ll);
		youkeLl = (LinearLayout) v.findViewById(R.id.no_info_youke_layout_ll);
		demandLl = (LinearLayout) v.findViewById(R.id.no_info_layout_demand_wushuju_ll);
		downloadLl = (LinearLayout) v.findViewById(R.id.no_info_layout_download_ll);
		courseTv = (TextView) v.findViewById(R.id.no_info_layout_course_tv);
		baomingTv = (TextView) v.findViewById(R.id.no_info_layout_baoming_tv);
	}

	public void setNoInfo() {
		setYoukeShow(false);
		setResetTvShow(false);
		// No listener is attached here, and the reset text is hidden.
		setNoInfoTvShow(1);
	}

	public void setNoInternet(OnClickListener onClickListener) {
		setYoukeShow(false);
		setResetTvShow(true);
		setNoInfoTvShow(2);
		// The caller's listener becomes the retry action on the reset text; calling again replaces
		// it.
		setResetClick(onClickListener);
	}

	public void setError(OnClickListener onClickListener) {
		setYoukeShow(false);
		setResetTvShow(true);
		setNoInfoTvShow(3);
		setResetClick(onClickListener);
	}
	
	/**
	 * Leaves the reset text and message untouched; only the course text gets the caller's
	 * listener.
	 */
	public void setYouke(OnClickListener onClickListener){
		setYoukeShow(true);
		courseTv.setOnClickListener(onClickListener);
		baomingTv.setOnClickListener(baomingClick);
	}
	
	/**
	 * Bypasses setYoukeShow, so the demand panel is the only one left visible of the three;
	 * downloadLl is not changed.
	 */
	public void setDemand(){
		infoLl.setVisibility(View.GONE);
		youkeLl.setVisibility(View.GONE);
		demandLl.setVisibility(View.VISIBLE);
	}
	
	public void setDownload(){
		// No method here hides this panel again.
		downloadLl.setVisibility(View.VISIBLE);
	}

	private void setResetTvShow(boolean isShow) {
		if (isShow) {
			resetTv.setVisibility(View.VISIBLE);
		} else {
			resetTv.setVisibility(View.GONE);
		}
	}

	private void setResetClick(OnClickListener onClickListener) {
		resetTv.setOnClickListener(onClickListener);
	}

	/**
	 * Type 1 means no data, 2 no internet and 3 failure; other values keep the current text.
	 */
	private void setNoInfoTvShow(int type) {
		switch (type) {
		case 1:
			noInfoTv.setText(mContext.getString(R.string.no_in_info));
			break;
		case 2:
			noInfoTv.setText(mContext.getString(R.string.no_internet_info));
			break;
		case 3:
			noInfoTv.setText(mContext.getString(R.string.no_success));
			break;
		}
	}
	
	private void setYoukeShow(boolean isYouke){
		// Hidden in both branches, so any earlier setDemand is undone by the other state setters.
		demandLl.setVisibility(View.GONE);
		if(isYouke){
			infoLl.setVisibility(View.GONE);
			youkeLl.setVisibility(View.VISIBLE);
		}else{
			infoLl.setVisibility(View.VISIBLE);
			youkeLl.setVisibility(View.GONE);
		}
	}

}
