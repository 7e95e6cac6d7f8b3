/*
 * One numeric EditText, filling the row's width, holds the code. getFullCode returns its text as
 * typed, so an empty field gives an empty string.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.inputs;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Field for a verification code sent to the player. */
public class VerificationCodeWidget extends LinearLayout {
    public final EditText input;

    public VerificationCodeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * No trimming or length check is made here.
     */
    public String getFullCode() {
        return input.getText().toString();
    }
}
