/*
 * Displays one event's details. onCreate binds the text views, reads the "ID" extra and requests
 * that event with the stored username and token. When the response succeeds with data and a
 * "success" message, setUI copies the event fields into the views; a network failure shows a toast
 * instead.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.EventData;
import com.brimelio.english.API.EventDetailsResponse;
import com.brimelio.english.Session.SharedPrefrences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds its own SharedPrefrences in onCreate, and that must happen before callApi reads the user
 * data.
 */
public class EventsDetails extends AppCompatActivity {
    public SharedPrefrences prefrences;
    public TextView eventName, eventType, startDate,
            endDate, eventLocation, startTime, endTime;
    public ProgressBar progressBar;
    public ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_details);
        prefrences = new SharedPrefrences(this);
        eventName = findViewById(R.id.eventName);
        eventType = findViewById(R.id.eventType);
        progressBar = findViewById(R.id.progressBar);
        eventLocation = findViewById(R.id.eventLocation);
        startDate = findViewById(R.id.startDate);
        endDate = findViewById(R.id.endDate);
        startTime = findViewById(R.id.startTime);
        endTime = findViewById(R.id.endTime);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getExtras() must be non-null here, so this screen expects to be started with an "ID"
        // extra.
        String ID = getIntent().getExtras().getString("ID");
        // Shown before the request and hidden in onResponse, whatever the HTTP status, or in onFailure.
        progressBar.setVisibility(View.VISIBLE);
        callApi(ID);
    }

    private void callApi(String ID) {
        APIClient.getClient(this).create(ApiInterface.class)
                .getEventDetails(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(), ID)
                .enqueue(new Callback<EventDetailsResponse>() {
                    @Override
                    public void onResponse(Call<EventDetailsResponse> call, Response<EventDetailsResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        // The checks short-circuit, so the body is read only after a 2xx status. A
                        // successful response whose message is not exactly "success"
                        // (case-sensitive) leaves the views unchanged and shows no toast.
                        if (response.isSuccessful() && response.body().getData() != null && response.body().getMsg().equals("success")){
                            setUI(response.body().getData());

                        }
                    }

                    @Override
                    public void onFailure(Call<EventDetailsResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(EventsDetails.this, "Could not load event details", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Prefixing "" turns a null field into the text "null" rather than passing null to setText;
     * eventType shows the author name.
     */
    private void setUI(EventData data) {
        eventName.setText("" + data.getEvent_name());
        eventType.setText("" + data.getAuthor_name());
        eventLocation.setText("" + data.getEvent_location());
        startDate.setText("" + data.getStart_date());
        startTime.setText("" + data.getStart_time());
        endDate.setText("" + data.getEnd_date());
        endTime.setText("" + data.getEnd_time());
    }
}
