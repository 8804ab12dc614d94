/*
 * Caches an item's image and container views so GalleryAdapter does not repeat findViewById
 * lookups on recycled views.
 */
package com.evdevia.kuaidang.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class GalleryViewHolder {
	ImageView image;
	RelativeLayout imageContainer;
	final AppraisalFragment fragment;

	GalleryViewHolder(AppraisalFragment fragment) {
		this.fragment = fragment;
	}
}
