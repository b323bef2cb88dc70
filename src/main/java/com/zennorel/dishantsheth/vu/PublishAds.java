/*
 * Fragment for posting an ad. It shows the user's name and registration number from the
 * 'credentials' preferences, reads a mobile number and a description, checks them, and sends them
 * to the server with Retrofit. Validation runs on every tap of the post image, and only input that
 * passes builds an ExchangeUpload and enqueues postAd. Both the success callback and the failure
 * callback show a toast and then select the first tab of exchange_tabs in the host activity.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishAds extends Fragment{

    ApiInterface apiInterface;

    TextView name_field, regno_field;
    EditText desc, mobile_field;
    ImageView post;

    /**
     * readFromLoginPreferences opens this file on every call, so every value it returns comes from
     * the same 'credentials' store.
     */
    private static String login_pref_file_name = "credentials";

    /**
     * Values sent in the upload: name and regno are filled once in onCreateView, and mobile and
     * description are read again on each tap.
     */
    String ad_desc, ad_name, ad_reg, ad_mobile;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_publish_ads, container, false);

        name_field = (TextView) view.findViewById(R.id.ad_owner_name);
        regno_field = (TextView) view.findViewById(R.id.ad_owner_regno);
        mobile_field = (EditText) view.findViewById(R.id.ad_owner_mobile);
        desc = (EditText) view.findViewById(R.id.ad_desc);
        post = (ImageView) view.findViewById(R.id.post_ad);

        // A missing key yields the empty default, so both the labels and the uploaded name and
        // regno can be empty strings.
        name_field.setText(readFromLoginPreferences(this.getActivity().getApplicationContext(), "name", ""));
        ad_name = readFromLoginPreferences(this.getActivity().getApplicationContext(), "name", "");

        regno_field.setText(readFromLoginPreferences(this.getActivity().getApplicationContext(), "regno", ""));
        ad_reg = readFromLoginPreferences(this.getActivity().getApplicationContext(), "regno", "");

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ad_mobile = mobile_field.getText().toString();
                ad_desc = desc. getText().toString();
                // The checks run in order and stop at the first failure: an empty number, then any
                // length other than exactly 10 (a 9-digit entry gets the second toast), then a
                // description over 120 characters. An empty description passes.
                if (ad_mobile.length()==0){
                    Toast.makeText(PublishAds.this.getActivity(), "Enter mobile number", Toast.LENGTH_LONG).show();
                }else if(ad_mobile.length()<10 || ad_mobile.length()>10){
                    Toast.makeText(PublishAds.this.getActivity(), "Enter valid mobile number", Toast.LENGTH_LONG).show();
                
                }else if(ad_desc.length()>120){
                    Toast.makeText(PublishAds.this.getActivity(), "120 characters limit !", Toast.LENGTH_LONG).show();
                }else{
                    ExchangeUpload exchangeUpload = new ExchangeUpload();
                    exchangeUpload.setAd_desc(ad_desc);
                    exchangeUpload.setAd_name(ad_name);
                    exchangeUpload.setAd_phone(ad_mobile);
                    exchangeUpload.setAd_regno(ad_reg);

                    // A new ApiInterface is created on each valid tap. enqueue runs the request in
                    // the background, and Retrofit delivers the callbacks back on the main thread.
                    apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
                    Call<ExchangeResponse> call = apiInterface.postAd(exchangeUpload);
                    call.enqueue(new Callback<ExchangeResponse>() {
                        @Override
                        public void onResponse(Call<ExchangeResponse> call, Response<ExchangeResponse> response) {
                            ExchangeResponse exchangeResponse = response.body();
                            // No body (a non-2xx reply) or a result other than 200 is a failure.
                            if (exchangeResponse == null || exchangeResponse.getResult().getCode() != 200) {
                                // onFailure never reads the Throwable, so passing null only routes
                                // the reply to the shared failure toast and tab switch.
                                onFailure(call, null);
                                return;
                            }

                            Toast.makeText(PublishAds.this.getActivity(), "Successful upload", Toast.LENGTH_LONG).show();
                            // Selects the first tab of exchange_tabs in the host activity.
                            // onFailure does the same after saying so, so the user lands on tab 0
                            // whether or not the post went through.
                            TabLayout exchange_tab = (TabLayout) getActivity().findViewById(R.id.exchange_tabs);
                            TabLayout.Tab tab = exchange_tab.getTabAt(0);
                            tab.select();

                        }

                        @Override
                        public void onFailure(Call<ExchangeResponse> call, Throwable t) {
                            Toast.makeText(PublishAds.this.getActivity(), "Upload failed", Toast.LENGTH_LONG).show();
                            TabLayout exchange_tab = (TabLayout) getActivity().findViewById(R.id.exchange_tabs);
                            TabLayout.Tab tab = exchange_tab.getTabAt(0);
                            tab.select();
                        }
                    });

                }


            }
        });

        return view;
    }



    /**
     * Static so that any caller with a Context can read a login value; it returns defaultValue
     * when the key has never been stored.
     */
    public static String readFromLoginPreferences(Context context, String preferenceName, String defaultValue){
        SharedPreferences sharedPreferences = context.getSharedPreferences(login_pref_file_name, Context.MODE_PRIVATE);
        return sharedPreferences.getString(preferenceName, defaultValue);
    }

}
