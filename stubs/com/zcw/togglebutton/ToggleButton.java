// Stand-in for the ToggleButton library (com.zcw.togglebutton.ToggleButton), which no registry serves;
// the code calls it by obfuscated names: d() turns it on and e() off without telling the listener, and
// a user's toggle calls OnToggleChanged.a(button, newState). Built on the framework's Switch.
package com.zcw.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class ToggleButton extends Switch implements CompoundButton.OnCheckedChangeListener {

    public interface OnToggleChanged {
        void a(ToggleButton toggleButton, boolean on);
    }

    private OnToggleChanged listener;
    private boolean settingQuietly;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /** Turns the toggle on. */
    public void d() {
        setQuietly(true);
    }

    /** Turns the toggle off. */
    public void e() {
        setQuietly(false);
    }

    private void setQuietly(boolean on) {
        settingQuietly = true;
        setChecked(on);
        settingQuietly = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!settingQuietly && listener != null) {
            listener.a(this, isChecked);
        }
    }
}
