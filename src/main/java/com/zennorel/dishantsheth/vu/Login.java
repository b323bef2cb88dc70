/*
 * Reads regno and password and sends them as a User through ApiInterface.loginUser. On the reply
 * it either stores them in the credentials file that LoadingScreen reads and hands over, or shows
 * a toast. The stored regno is the trimmed value that was sent, so later requests repeat exactly
 * what the server accepted.
 */
package com.zennorel.dishantsheth.vu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: posts the User; a result code of 200 stores regno and password in "credentials" and
 * opens LoadingScreen, any other code shows the server's message.
 */
public class Login extends AppCompatActivity {

    /**
     * Must match the file LoadingScreen reads, or a signed-in user is sent back to this screen.
     */
    private static String shared_pref_file_name = "credentials";
    EditText regno, password;
    Button sign_in;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        regno = (EditText) findViewById(R.id.regno);
        password = (EditText) findViewById(R.id.password);
        sign_in = (Button) findViewById(R.id.sign_in);
        sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only regno is trimmed. The password is sent as typed, including any spaces.
                signIn(regno.getText().toString().trim(), password.getText().toString());
            }
        });
    }

    public void signIn(final String user_regno, final String user_password) {
        // Building the interface on each tap picks up a changed base-URL setting, because
        // ApiClient rebuilds Retrofit when the setting differs.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<LoginResponse> call = apiInterface.loginUser(new User(user_regno, user_password));
        call.enqueue(new Callback<LoginResponse>() {
            // ApiClient's executor delivers this on the main thread, so it can show toasts and
            // start activities directly.
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Status status = response.body().getResult();
                // Only code 200 counts as signed in.
                if (status.getCode() == 200) {
                    SharedPreferences.Editor editor = getSharedPreferences(shared_pref_file_name, Context.MODE_PRIVATE).edit();
                    editor.putString("regno", user_regno);
                    editor.putString("password", user_password);
                    // Both keys are written in one apply, so they are stored together.
                    editor.apply();
                    startActivity(new Intent(getApplicationContext(), LoadingScreen.class));
                    // finish() removes sign-in from the back stack.
                    finish();
                } else {
                    Toast.makeText(Login.this, status.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Covers network errors and replies that cannot be parsed. Nothing is stored, and
                // the user can tap again.
                Toast.makeText(Login.this, "Server unreachable", Toast.LENGTH_LONG).show();
            }
        });
    }
}
