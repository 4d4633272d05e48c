// Stand-in for the sign-in service's profile screen: it shows the signed-in user's name.
package com.viterbibi.module_user.activity.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;

public class UserInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo user = UserManager.getInstance().getUserInfo();
        TextView text = new TextView(this);
        text.setText(user == null ? "" : user.display());
        setContentView(text);
    }
}
