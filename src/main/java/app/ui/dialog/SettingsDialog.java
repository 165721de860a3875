/*
 * Bottom sheet whose four sliders edit the danmaku settings. setupViews loads each stored value
 * into its slider and label, and onSliderChanged writes every later change back. A slider, its
 * label and its Hawk key are matched by their position in sliders(), texts() and KEYS.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.orhanobut.hawk.Hawk;

import ui.binding.DanmuDialogBinding;

/**
 * Danmaku settings sheet: size, speed, alpha and line sliders, each with its value beside it and
 * kept in Hawk under its key.
 */
public class SettingsDialog extends ViewBindingFragment {

    /** Hawk keys, in the order of sliders(). */
    public static final String[] KEYS = {"danmu_size", "danmu_speed", "danmu_alpha", "danmu_line"};

    public DanmuDialogBinding binding;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DanmuDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void setupViews() {
        Slider[] sliders = sliders();
        for (int i = 0; i < sliders.length; i++) {
            // The layout's value stands until one is stored.
            sliders[i].setValue(Hawk.get(KEYS[i], sliders[i].getValue()));
            // Labels show the value truncated to an int, e.g. 12.7 is shown as 12.
            texts()[i].setText(String.valueOf((int) sliders[i].getValue()));
            // The listener is added after the stored value is set, so loading does not write the
            // value back.
            sliders[i].addOnChangeListener(new SliderChangeListener(this));
        }
    }

    /**
     * Builds a new array on each call and needs binding, so it only works after createBinding.
     */
    public final Slider[] sliders() {
        return new Slider[]{binding.size, binding.speed, binding.alpha, binding.line};
    }

    public final TextView[] texts() {
        return new TextView[]{binding.sizeText, binding.speedText, binding.alphaText, binding.lineText};
    }

    /**
     * Finds the changed slider's index to pick its label and key. fromUser is ignored, so changes
     * made by code are stored too, and a slider not in the array changes nothing.
     */
    public static void onSliderChanged(SettingsDialog owner, Slider slider, float value, boolean fromUser) {
        Slider[] sliders = owner.sliders();
        for (int i = 0; i < sliders.length; i++) {
            if (sliders[i] == slider) {
                owner.texts()[i].setText(String.valueOf((int) value));
                Hawk.put(KEYS[i], value);
            }
        }
    }
}
