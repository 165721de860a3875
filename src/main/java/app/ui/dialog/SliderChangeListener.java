/*
 * Forwards every Slider value change, with the slider, value and user flag, to
 * SettingsDialog.onSliderChanged along with the owning SettingsDialog.
 */
package app.ui.dialog;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SettingsDialog owner;

    public SliderChangeListener(SettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean isFromUser) {
        SettingsDialog.onSliderChanged(owner, slider, value, isFromUser);
    }
}
