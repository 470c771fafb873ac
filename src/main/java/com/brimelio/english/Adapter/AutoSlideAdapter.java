/*
 * Supplies the pages of an auto-sliding intro pager, pairing a drawable from the given list with a
 * fixed caption. Page 0 shows a round welcome picture and a second caption line instead of the
 * list's drawable. The page view itself serves as the key object, which destroyItem removes and
 * isViewFromObject matches.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class AutoSlideAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Drawable resource ids; only the list's size and its entries from index 1 up are read.
     */
    private final ArrayList<Integer> itemList;
    /**
     * Captions by page index; with three entries, itemList must hold at most three ids, or
     * textList.get throws IndexOutOfBoundsException from page 3 on.
     */
    private final ArrayList<String> textList = new ArrayList<>(Arrays.asList(
            "Most Memorable Lifetime Moments","Earn the chance to travel the world for free","Find, meet, and travel with the person you like"
    ));

    public AutoSlideAdapter(Context context, ArrayList<Integer> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.auto_slide_list_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_image);
        CircleImageView circle_imageview = itemView.findViewById(R.id.circle_imageview);
        TextView textView = itemView.findViewById(R.id.tv_text);
        TextView tv_text_2 = itemView.findViewById(R.id.tv_text_2);
        Log.d("print_pos", "getItemView: " + position);
        // Page 0 fills the circle view and tv_text_2 with caption 0 and does not load itemList
        // entry 0.
        if(position==0){
            circle_imageview.setVisibility(View.VISIBLE);
            tv_text_2.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.welcome_pic).into(circle_imageview, null);
            tv_text_2.setText(textList.get(position));
        }else{
            if(circle_imageview.getVisibility() == View.VISIBLE){
                circle_imageview.setVisibility(View.GONE);
            }
            if(tv_text_2.getVisibility() == View.VISIBLE){
                tv_text_2.setVisibility(View.GONE);
            }
            Glide.with(context)
                    .load(itemList.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            textView.setText(textList.get(position));
        }

        // A PagerAdapter must add the page to the container itself; the pager only keeps the
        // returned object.
        container.addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Comparing the page view with the key works because instantiateItem returns the view
        // itself as the key.
        return view.equals(object);
    }

}
