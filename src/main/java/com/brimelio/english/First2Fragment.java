/*
 * Fragment that inflates its own layout in onCreateView and, in onViewCreated once the button
 * exists, makes its first button follow the navigation action to the second fragment.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public class First2Fragment extends Fragment {

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.button_first).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                NavHostFragment.findNavController(First2Fragment.this)
                    .navigate(R.id.action_First2Fragment_to_SecondFragment, null);
            }
        });
    }

    @Override
    public View onCreateView (
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first2, container, false);
    }
}
