package com.elrito.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrito.health.R;

/**
 * ListView with pull-to-refresh (a header row, so data rows start at position 1) and load-more
 * (a footer row, shown once load-more is enabled).
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Pull distance in px past which releasing starts a refresh or load-more. */
	private static final int PULL_DISTANCE = 50;

	private IXListViewListener listener;
	private LinearLayout header;
	private TextView headerHint, headerTime;
	private TextView footer;
	private boolean refreshEnabled = true, loadEnabled = false, refreshing = false, loading = false;
	private float lastY = -1, pulled = 0;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerTime = new TextView(context);
		header.addView(headerHint);
		header.addView(headerTime);
		// Not selectable, and it shifts every data row's position by one.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setText(R.string.xlistview_footer_hint_normal);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The header is sized by its top padding; 0 hides it until a pull.
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		header.setPadding(0, height, 0, 0);
		// The hint and time stay shown at height 0 while a refresh runs.
		headerHint.setVisibility(height > 0 || refreshing ? View.VISIBLE : View.GONE);
		headerTime.setVisibility(headerHint.getVisibility());
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		// Adds or removes only on a change, so the footer is never added twice.
		if (enable && !loadEnabled) {
			addFooterView(footer);
		} else if (!enable && loadEnabled) {
			removeFooterView(footer);
		}
		loadEnabled = enable;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText(R.string.xlistview_footer_hint_normal);
	}

	private void startRefresh() {
		refreshing = true;
		headerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Blocks a second load until stopLoadMore; the footer tap comes through here too.
		if (!loadEnabled || loading) {
			return;
		}
		loading = true;
		footer.setText(R.string.xlistview_footer_hint_ready);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// -1 means no point yet, e.g. after a release or when the down never reached this
			// view; the first move then counts as 0.
			if (lastY == -1) {
				lastY = ev.getY();
			}
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			// pulled is positive for a pull down at the top and negative for a pull up at the
			// bottom; each branch clamps it so it never crosses 0.
			if (getFirstVisiblePosition() == 0 && (dy > 0 || pulled > 0)) {
				// Pulling down at the top shows the header.
				pulled = Math.max(0, pulled + dy);
				if (refreshEnabled && !refreshing) {
					headerHint.setText(pulled > PULL_DISTANCE ? R.string.xlistview_header_hint_ready
							: R.string.xlistview_header_hint_normal);
					// The header shows half the drag: a 120 px pull gives 60 px, and since 120 is
					// past 50 a release refreshes.
					setHeaderHeight((int) pulled / 2);
				}
			} else if (getLastVisiblePosition() == getCount() - 1 && (dy < 0 || pulled < 0)) {
				// Pulling up at the bottom arms load-more.
				pulled = Math.min(0, pulled + dy);
			}
			break;
		default:
			lastY = -1;
			if (pulled > PULL_DISTANCE && refreshEnabled && !refreshing) {
				startRefresh();
			} else if (pulled < -PULL_DISTANCE) {
				startLoadMore();
			}
			// While refreshing, the header keeps its pulled height until stopRefresh.
			if (!refreshing) {
				setHeaderHeight(0);
			}
			pulled = 0;
			break;
		}
		// The list still scrolls and clicks as usual; the pull only adds to it.
		return super.onTouchEvent(ev);
	}
}
