package version_3;

import androidx.appcompat.app.AppCompatActivity;

import engine.app.adshandler.AHandler;

/** Premium is what the store says was bought. */
public class BaseActivity extends AppCompatActivity {

    public boolean isFreeUser() {
        return !AHandler.getInstance().isPurchased(this);
    }
}
