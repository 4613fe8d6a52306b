/*
 * Login button handler that saves the form's choices to the LoginOpt preferences and then starts
 * the login with the entered name and password.
 */
package com.elrito.health.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elrito.health.R;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        CheckBox cbSavePwd = (CheckBox) activity.findViewById(R.id.check_rememberPwd);
        CheckBox cbAutoLogin = (CheckBox) activity.findViewById(R.id.check_autoLogin);
        EditText tbLoginName = (EditText) activity.findViewById(R.id.edit_userName);
        EditText tbPassword = (EditText) activity.findViewById(R.id.edit_passWord);
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginOpt", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("islogin_cb_savepwd", cbSavePwd.isChecked());
        Boolean auto = Boolean.valueOf(sharedPreferences.getBoolean("", true));
        editor.putBoolean("islogin_cb_AutoLogin", cbAutoLogin.isChecked());
        editor.putString("LoginName", tbLoginName.getText().toString());
        // The password is stored only if remember-password or auto-login is checked. Otherwise any
        // saved password is removed, so unchecking both boxes forgets it.
        if (cbSavePwd.isChecked() || cbAutoLogin.isChecked()) {
            editor.putString("PassWord", tbPassword.getText().toString());
        } else {
            editor.remove("PassWord");
        }
        // commit writes synchronously, so the stored values are in place before login starts.
        editor.commit();
        // Name and password come straight from the fields, not from the preferences just written.
        activity.login(tbLoginName.getText().toString(), tbPassword.getText().toString());
    }
}
