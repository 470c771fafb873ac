/*
 * Holds the image and name views of one friend row and fills them in bind. Picasso loads the
 * profile image, with fit scaling it to the ImageView's measured size; Picasso also cancels any
 * earlier load into the same view, so a recycled row does not show a stale picture.
 */
package com.brimelio.english.postVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.AttachFriends;
import com.brimelio.english.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ContactsViewHolder extends RecyclerView.ViewHolder {

    public ImageView profileImageView;
    public TextView profileName;


    public ContactsViewHolder(@NonNull View itemView) {

        super(itemView);
        profileImageView = itemView.findViewById(R.id.image);
        profileName = itemView.findViewById(R.id.name);
    }

    public void bind(AttachFriends.Friend contact) {
        RequestCreator request = Picasso.get()
                .load(contact.getProfile());
        request.fit();
        request.into(profileImageView);

        profileName.setText(contact.getName());
    }
}
