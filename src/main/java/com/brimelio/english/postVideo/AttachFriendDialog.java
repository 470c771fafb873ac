/*
 * Shows a full-screen dialog that loads the user's friends from the server, lets the user narrow
 * them with a search box, and passes the tapped friend to a callback before closing. The static
 * show method stores the user in a shared static field, which makeNetworkCall later reads for the
 * username and token, so show must run before the view is created. onViewCreated starts the
 * request, builds a ContactsAdapter with this dialog as its click listener, and wires the search
 * text to the adapter's filter. A successful, non-empty response becomes both the adapter's
 * unfiltered source and its displayed list.
 */
package com.brimelio.english.postVideo;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AttachFriends;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachFriendDialog extends DialogFragment implements ContactsAdapter.ItemClicked{

    /**
     * Fragment tag passed to the fragment manager when the dialog is shown.
     */
    public static final String TAG = AttachFriendDialog.class.getSimpleName();
    public ContactsAdapter contactsAdapter;
    private static final String USER_DATA = "UserData";

    /**
     * Static, so every instance shares it and sees the last user passed to show.
     */
    public static User userDatas;
    /**
     * Stays null when the no-argument constructor is used, which is why viewClicked checks it.
     */
    public FriendSelected selectedFriend;

    /**
     * The fragment framework needs a no-argument constructor to recreate the dialog; a dialog
     * built this way has no selection callback.
     */
    public AttachFriendDialog() {
    }

    public AttachFriendDialog(FriendSelected selectedFriend) {
        this.selectedFriend = selectedFriend;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View atFriend = inflater.inflate(R.layout.attch_friend_dialog, container, false);
        return atFriend;
    }

    /**
     * Requests the friend list with the stored user's username and token and null as the third
     * argument; on Android, Retrofit runs the callbacks on the main thread.
     */
    private void makeNetworkCall() {
        APIClient.getClient(getContext()).create(ApiInterface.class).
                searchHashFriends(userDatas.getUsername(), userDatas.getToken(), null)
                .enqueue(new Callback<AttachFriends>() {
                    @Override
                    public void onResponse(Call<AttachFriends> call, Response<AttachFriends> response) {
                        // An unsuccessful response or a null body is ignored, leaving the list as
                        // it was.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<AttachFriends.Friend> friends = response.body().getList();
                                // An empty list is not submitted, so the adapter keeps whatever it
                                // already shows.
                                if(!friends.isEmpty()) {
                                    Log.e("sizeOFresponse", String.valueOf(friends.size()));
                                    // The source list is set first so later filtering works on it;
                                    // submitList then shows the full list.
                                    contactsAdapter.submitFriendList(friends);
                                    contactsAdapter.submitList(friends);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AttachFriends> call, Throwable t) {
                        // A network failure only shows a toast; the list stays empty.
                        Toast.makeText(getContext(), "Error Loading your Friend List", Toast.LENGTH_LONG).show();
                    }
                });
    }

    public static AttachFriendDialog show(AppCompatActivity activity, User user, FriendSelected friendSelected) {
        AttachFriendDialog attachFriendDialog = new AttachFriendDialog(friendSelected);
        // Must be set before show, because the network call reads it once the view exists.
        userDatas = user;
        attachFriendDialog.show(activity.getSupportFragmentManager(), TAG);
        return attachFriendDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is sized in onStart because the dialog's window exists by then; MATCH_PARENT
        // on both sides makes it full screen.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The response is delivered on the main thread after this method returns, by which time
        // contactsAdapter below has been assigned.
        makeNetworkCall();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        contactsAdapter = new ContactsAdapter(this);
        RecyclerView friendsRecycler = view.findViewById(R.id.friendsList);
        toolbar.setNavigationOnClickListener(v -> AttachFriendDialog.this.dismiss());
        friendsRecycler.setAdapter(contactsAdapter);
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; clearing the text restores the full list.
                contactsAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    @Override
    public void viewClicked(AttachFriends.Friend feed) {
        // The dialog closes after a tap whether or not a callback was given.
        if (selectedFriend != null) {
            selectedFriend.attachFriends(feed);
        }
        AttachFriendDialog.this.dismiss();
    }

    /**
     * Implemented by the caller to receive the chosen friend.
     */
    public interface FriendSelected {
        void attachFriends(AttachFriends.Friend friend);
    }
}
