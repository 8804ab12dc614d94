/*
 * Feeds the appraisal gallery one image per drawable in the list. Item views are reused through a
 * GalleryViewHolder stored as each view's tag. Each getView call compares its position with the
 * fragment's selectedIndex, so the selected image is drawn larger and nearly opaque and the others
 * smaller and faded. AppraisalItemSelectListener calls notifyDataSetChanged after changing the
 * index, which triggers this redraw.
 */
package com.evdevia.kuaidang.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdevia.util.CommonUtil;
import com.evdevia.kuaidang.R;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {
  public List<Drawable> images = null;
  public Context context = null;
  final AppraisalFragment fragment;

  public GalleryAdapter(AppraisalFragment fragment, Context context, List<Drawable> images) {
      super();
      this.fragment = fragment;
      this.images = images;
      this.context = context;
  }

  public int getCount(){
    // The count comes straight from the list, so the list must not be null.
    return this.images.size();
  }

  public Object getItem(int position){
    return this.images.get(position);
  }

  public long getItemId(int position){
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent){
    // Only new views are inflated and tagged; a recycled convertView already carries its holder.
    if (convertView == null){
        GalleryViewHolder holder = new GalleryViewHolder(fragment);
      convertView = View.inflate(this.context, R.layout.gallery_image_item, null);
      holder.image = ((ImageView)convertView.findViewById(R.id.image));
      holder.imageContainer = ((RelativeLayout)convertView.findViewById(R.id.image_rel));
      convertView.setTag(holder);
    }
      GalleryViewHolder viewHolder = (GalleryViewHolder)convertView.getTag();
    viewHolder.image.setImageDrawable(this.images.get(position));
    // Size and alpha are reset on every call because a recycled view may still carry the other
    // state. Example: with selectedIndex 1, position 1 gets 210 by 210 through CommonUtil.dpToPx
    // and alpha 250, while position 0 gets 150 by 150 and alpha 180, on the 0 to 255 alpha scale.
    if (this.fragment.selectedIndex == position) {
        viewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams((int)CommonUtil.dpToPx(this.fragment.getActivity(), 210), (int)CommonUtil.dpToPx(this.fragment.getActivity(), 210)));
      viewHolder.image.setAlpha(250);
    } else {
        viewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams((int)CommonUtil.dpToPx(this.fragment.getActivity(), 150), (int)CommonUtil.dpToPx(this.fragment.getActivity(), 150)));
      viewHolder.image.setAlpha(180);
    }
    return convertView;
  }
}
