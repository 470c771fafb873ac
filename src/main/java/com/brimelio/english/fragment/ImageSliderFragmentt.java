/*
 * Shows a strip of up to six thumbnails, each in its own card with a radio button, and reports the
 * chosen one to the host activity. onCreateView binds the six image, card and button views and
 * gives every thumbnail and every button a click listener that checks that button, unchecks the
 * other five and passes the thumbnail's current drawable to PicturesActivity.setImageInActivity.
 * onViewCreated then reads six URL strings from the fragment arguments, hides the card for each
 * null or empty URL and hands all six to LoadImageIntoView, which fetches them with Picasso. The
 * host must be a PicturesActivity, since every listener casts getActivity() to it.
 */
package com.brimelio.english.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.brimelio.english.PicturesActivity;
import com.brimelio.english.R;

import com.squareup.picasso.Picasso;

public class ImageSliderFragmentt extends Fragment {
    /**
     * The image, card and button fields are parallel: the nth of each belongs to the same slot.
     */
    public ImageView img1, img2, img3, img4, img5, img6;
    public CardView slide_img1_Card, slide_img2_Card, slide_img3_Card, slide_img4_Card, slide_img5_Card,
            slide_img6_Card;

    /**
     * Check state is set entirely by the listeners below, which write all six buttons on every
     * click so exactly one stays checked.
     */
    public RadioButton select_img1, select_img2, select_img3, select_img4, select_img5, select_img6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned view is what onViewCreated receives next.
        View view = inflater.inflate(R.layout.image_slider_fragment, container, false);
        img1 = (ImageView) view.findViewById(R.id.slide_img1);
        slide_img1_Card = (CardView) view.findViewById(R.id.slide_img1_Card);
        img2 = (ImageView) view.findViewById(R.id.slide_img2);
        img3 = (ImageView) view.findViewById(R.id.slide_img3);
        img4 = (ImageView) view.findViewById(R.id.slide_img4);
        img5 = (ImageView) view.findViewById(R.id.slide_img5);
        img6 = (ImageView) view.findViewById(R.id.slide_img6);
        slide_img2_Card = (CardView) view.findViewById(R.id.slide_img2_Card);
        slide_img3_Card = (CardView) view.findViewById(R.id.slide_img3_Card);
        slide_img4_Card = (CardView) view.findViewById(R.id.slide_img4_Card);
        slide_img5_Card = (CardView) view.findViewById(R.id.slide_img5_Card);
        slide_img6_Card = (CardView) view.findViewById(R.id.slide_img6_Card);
        select_img1 = (RadioButton) view.findViewById(R.id.select_img1);
        select_img2 = (RadioButton) view.findViewById(R.id.select_img2);
        select_img3 = (RadioButton) view.findViewById(R.id.select_img3);
        select_img4 = (RadioButton) view.findViewById(R.id.select_img4);
        select_img5 = (RadioButton) view.findViewById(R.id.select_img5);
        select_img6 = (RadioButton) view.findViewById(R.id.select_img6);


        // Slot 1 starts checked, so a selection is shown before the user taps anything.
        select_img1.setChecked(true);
        // Tapping button 1 checks it, clears buttons 2 to 6 and sends image 1's drawable to the
        // host; the cast throws ClassCastException if the host is not a PicturesActivity.
        select_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(true);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img1.getDrawable());
            }
        });
        // Tapping the thumbnail does exactly what tapping its button does, so either target
        // selects slot 1.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(true);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img1.getDrawable());
            }
        });
        // Slot 2 via its button; the drawable sent is whatever img2 holds at the moment of the
        // click, which may not yet be the fetched image if Picasso is still loading it.
        select_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(true);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img2.getDrawable());
            }
        });
        // Slot 2 via the thumbnail, same effect as button 2.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(true);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img2.getDrawable());
            }
        });
        // Slot 3 via its button; all six setChecked calls run before the host is told, so the
        // strip already shows the new choice.
        select_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(true);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img3.getDrawable());
            }
        });
        // Slot 3 via the thumbnail, same effect as button 3.
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(true);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img3.getDrawable());
            }
        });
        // Slot 4 via its button; buttons 1 to 3, 5 and 6 are cleared.
        select_img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(true);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img4.getDrawable());
            }
        });
        // Slot 4 via the thumbnail, same effect as button 4.
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(true);
                select_img5.setChecked(false);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img4.getDrawable());
            }
        });
        // Slot 5 via its button; buttons 1 to 4 and 6 are cleared.
        select_img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(true);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img5.getDrawable());
            }
        });
        // Slot 5 via the thumbnail, same effect as button 5.
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(true);
                select_img6.setChecked(false);

                ((PicturesActivity) getActivity()).setImageInActivity(img5.getDrawable());
            }
        });
        // Slot 6 via its button; buttons 1 to 5 are cleared.
        select_img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(true);

                ((PicturesActivity) getActivity()).setImageInActivity(img6.getDrawable());
            }
        });
        // Slot 6 via the thumbnail, same effect as button 6.
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_img1.setChecked(false);
                select_img2.setChecked(false);
                select_img3.setChecked(false);
                select_img4.setChecked(false);
                select_img5.setChecked(false);
                select_img6.setChecked(true);

                ((PicturesActivity) getActivity()).setImageInActivity(img6.getDrawable());
            }
        });

        // Every listener is in place before onViewCreated fills the slots with data.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception in this block, such as getArguments() returning null, is caught below and
        // ends the method, so the remaining cards keep their inflated visibility and no image is
        // requested.
        try {

            // The keys must match the caller's exactly; the fourth and sixth are spelled
            // "fourthtUrl" and "sixthtUrl".
            String firstUrl = getArguments().getString("firstUrl");
            String secondUrl = getArguments().getString("secondUrl");
            String thirdUrl = getArguments().getString("thirdUrl");
            String fourthUrl = getArguments().getString("fourthtUrl");
            String fifthUrl = getArguments().getString("fifthUrl");
            String sixthUrl = getArguments().getString("sixthtUrl");


            // A card is shown only for a non-null, non-empty URL: null or "" hides card 1, while "
            // " keeps it visible, because equalsIgnoreCase("") is true only for the empty string.
            if (firstUrl != null && !firstUrl.equalsIgnoreCase("")) {
                slide_img1_Card.setVisibility(View.VISIBLE);
            } else {
                slide_img1_Card.setVisibility(View.GONE);
            }
            // Same rule for slot 2; a GONE card takes no space, so the visible cards close up in
            // the strip.
            if (secondUrl != null && !secondUrl.equalsIgnoreCase("")) {
                slide_img2_Card.setVisibility(View.VISIBLE);
            } else {
                slide_img2_Card.setVisibility(View.GONE);
            }

            // Same rule for slot 3.
            if (thirdUrl != null && !thirdUrl.equalsIgnoreCase("")) {
                slide_img3_Card.setVisibility(View.VISIBLE);
            } else {
                slide_img3_Card.setVisibility(View.GONE);
            }
            // Same rule for slot 4, using the value read under "fourthtUrl".
            if (fourthUrl != null && !fourthUrl.equalsIgnoreCase("")) {
                slide_img4_Card.setVisibility(View.VISIBLE);
            } else {
                slide_img4_Card.setVisibility(View.GONE);
            }
            // Same rule for slot 5.
            if (fifthUrl != null && !fifthUrl.equalsIgnoreCase("")) {
                slide_img5_Card.setVisibility(View.VISIBLE);
            } else {
                slide_img5_Card.setVisibility(View.GONE);
            }
            // Same rule for slot 6, using the value read under "sixthtUrl".
            if (sixthUrl != null && !sixthUrl.equalsIgnoreCase("")) {
                slide_img6_Card.setVisibility(View.VISIBLE);
            } else {
                slide_img6_Card.setVisibility(View.GONE);
            }


//************************* Image Data *********************************************
            LoadImageIntoView(firstUrl, secondUrl, thirdUrl, fourthUrl,fifthUrl,sixthUrl);
        } catch (Exception e) {

        }
    }

    /**
     * Starts one Picasso request per slot, including slots whose card was hidden; each request
     * runs in the background and sets its image into the matching view when done, and
     * Picasso.get() returns the same shared instance each time.
     */
    private void LoadImageIntoView(String firstUrl, String secondUrl, String thirdUrl, String fourthUrl, String fifthUrl,String sixthUrl) {
        Picasso.get().load(firstUrl).into(img1);
        Picasso.get().load(secondUrl).into(img2);
        Picasso.get().load(thirdUrl).into(img3);
        Picasso.get().load(fourthUrl).into(img4);
        Picasso.get().load(fifthUrl).into(img5);
        Picasso.get().load(sixthUrl).into(img6);
    }

}
