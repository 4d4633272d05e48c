// Stand-in for the sign-in service's login screen: it only says that sign-in is not available here.
package com.viterbibi.module_user.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("此处不提供登录");
        setContentView(text);
    }
}
