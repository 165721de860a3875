/*
 * Activity base that takes its content view from a binding: onCreate calls getBinding once, after
 * the framework's onCreate, and sets its root; initEvent is an empty hook for subclasses.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity extends AppCompatActivity {

    /** The screen's binding; null sets no content view. */
    public abstract ViewBinding getBinding();

    public void initEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBinding binding = getBinding();
        if (binding != null) setContentView(binding.getRoot());
    }
}
