/*
 * Per-row tag for MessageSlideAdapter that holds the row's SlideView.
 */
package com.elrito.health.activity;

import com.elrito.health.view.SlideView;

class SlideViewHolder {
	SlideView slideView;
}
