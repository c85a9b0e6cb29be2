// Stand-in for rxlifecycle-components 1.0's RxAppCompatActivity; that artifact extends the
// pre-AndroidX support library's AppCompatActivity.
// Why not the served artifact: com.trello:rxlifecycle-components 1.0 resolves, but it needs
// com.android.support:appcompat-v7 25.0.0 beside AndroidX appcompat, and Debian's aapt refuses the
// two libraries' resources together ("Attribute navigationMode already defined with incompatible
// format", and ten more such attributes, in either -S order), so the app could not be built with it.
// PwdBaseActivity only uses it as a base class, so it adds nothing to androidx AppCompatActivity.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
