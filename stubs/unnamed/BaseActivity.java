package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Flutter activity: onCreate creates the engine and hands it to
 * configureFlutterEngine.
 */
public abstract class BaseActivity extends Activity {
    public FlutterEngine flutterEngine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public abstract void configureFlutterEngine(FlutterEngine flutterEngine);
}
