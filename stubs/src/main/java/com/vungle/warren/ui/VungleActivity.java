// Stand-in for Vungle's ad screen (com.vungle.warren.ui), Vungle not being served: no ad is ever
// played, so if it is opened it closes at once.
package com.vungle.warren.ui;

import android.app.Activity;
import android.os.Bundle;

public class VungleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
