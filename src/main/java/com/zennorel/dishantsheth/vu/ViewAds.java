/*
 * Fetches the exchange ads list from the API with an asynchronous Retrofit call and shows it in a
 * RecyclerView. getAds builds the interface, queues the call and, on a response, swaps in a new
 * adapter over the returned list and hides the progress bar and message. A failed call, or a
 * response with no body, hides the progress bar and puts an error text in the message view.
 * onStart and onResume both call getAds, so the list is fetched again each time the fragment
 * returns to the front.
 */
package com.zennorel.dishantsheth.vu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAds extends Fragment{

    RecyclerView recyclerView;
    /**
     * Replaced by the server's list on each successful response.
     */
    ArrayList<ExchangeAds> data;
    ExchangeRecyclerAdapter exchangeRecyclerAdapter;
    ProgressBar progressBar;
    TextView message;
    ApiInterface apiInterface;

    public ViewAds() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_ads, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.ads_recycler_view);
        data = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.ads_progress_bar);
        message = (TextView) view.findViewById(R.id.ads_message);
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        getAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAds();
    }

    public void getAds()
    {
        // A new interface is created from the shared client on every fetch.
        apiInterface=ApiClient.getApiClient().create(ApiInterface.class);
        Call<ExchangeResponse> call = apiInterface.getAds();
        call.enqueue(new Callback<ExchangeResponse>() {
            @Override
            public void onResponse(Call<ExchangeResponse> call, Response<ExchangeResponse> response) {

                // body() is null for a response that is not successful, which is shown as a
                // failure.
                ExchangeResponse exchangeResponse =response.body();
                if (exchangeResponse == null) {
                    // Reuses the failure path with a null Throwable, which onFailure never reads.
                    onFailure(call, null);
                    return;
                }
                data=exchangeResponse.getAds();
                recyclerView.setVisibility(View.VISIBLE);
                // A fresh adapter is built on each response, and tapping an item does nothing.
                exchangeRecyclerAdapter = new ExchangeRecyclerAdapter(getActivity(), data, new ExchangeRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ExchangeAds item) {

                    }
                });


                progressBar.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(exchangeRecyclerAdapter);

            }

            @Override
            public void onFailure(Call<ExchangeResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Only the text is set here; the message view's visibility stays as it was.
                message.setText("Could not load the ads");
            }
        });

    }
}
